/*
 * Bundles the inputs for a transfer calculation: the transfer type, a payment token, the amount,
 * and the same five details for both the source and the destination account.
 */
package ru.alrevo.payment.model.network.request

/**
 * Every field is a required String, so the amount is passed as text.
 */
data class CalcRequest(
    val transferType: String,
    val paymentToken: String,
    val srcAccType: String,
    val srcAccNumber: String,
    val srcAccCurrencyId: String,
    val srcAccTypeDisplayName: String,
    val srcAccDataMethodId: String,
    val dstAccType: String,
    val dstAccNumber: String,
    val dstAccCurrencyId: String,
    val dstAccTypeDisplayName: String,
    val dstAccDataMethodId: String,
    val amount: String
)
