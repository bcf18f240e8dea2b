/*
 * Immutable request body for validating a transfer, holding its type, payment token, and the
 * source and destination account details and amounts.
 */
package ru.alrevo.payment.model.network.request

data class ValidationRequest(

    val transferType: String,
    val paymentToken: String,

    val srcAccType: String,
    val srcAccNumber: String,
    val srcAccCurrencyId: String,
    val srcAccTypeDisplayName: String,
    val srcAccDataMethodId: Int,

    val dstAccType: String,
    val dstAccNumber: String,
    val dstAccCurrencyId: String,
    val dstAccTypeDisplayName: String,
    val dstAccDataMethodId: String,

    val srcAmount: String,
    val dstAmount: String

)
