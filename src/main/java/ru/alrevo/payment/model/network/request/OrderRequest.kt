/*
 * Holds one transfer order as an immutable value: a transfer type and payment token, then paired
 * source and destination account fields, then both amounts.
 */
package ru.alrevo.payment.model.network.request

/**
 * Amounts are kept as strings, so nothing here parses or rounds them.
 */
data class OrderRequest(
    val transferType: String,
    val paymentToken: String,

    val srcAccType: String,
    val srcAccNumber: String,
    val srcAccCurrencyId: String,
    val srcAccTypeDisplayName: String,
    val srcAccDataMethodId: Int,
    val srcAccDataSystemAccNumber: String,

    val dstAccType: String,
    val dstAccNumber: String,
    val dstAccCurrencyId: String,
    val dstAccTypeDisplayName: String,
    val dstAccDataMethodId: String,

    val srcAmount: String,
    val dstAmount: String
)
