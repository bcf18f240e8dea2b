/*
 * Groups a payment method with two tokens; each field has a default, so any argument can be
 * omitted.
 */
package ru.alrevo.payment.model.network.request

data class TransferRequest(
    val paymentMethod: String = "",
    val paymentToken: String = "",
    val transactionToken: String = ""
)
