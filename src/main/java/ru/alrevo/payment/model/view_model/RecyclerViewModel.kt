/*
 * Pairs a payment type with a checked flag; both can be reassigned.
 */
package ru.alrevo.payment.model.view_model

data class RecyclerViewModel(
    var isChecked: Boolean,
    var type: PaymentType
)
