/*
 * Groups card number, holder and date as three immutable strings.
 */
package ru.alrevo.payment.model.view_model

data class ScanCardModel(
    val cardNumber: String,
    val cardHolder: String,
    val cardDate: String
)
