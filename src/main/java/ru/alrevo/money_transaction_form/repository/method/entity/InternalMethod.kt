package ru.alrevo.money_transaction_form.repository.method.entity

/**
 * Represents an internal pay method
 */
data class InternalMethod(
    val id: String,
    val name: String,
    val alias: String,
    val type: String?,
    val typeDisplayName: String,
    val balance: String,
    val currencyId: Int,
    val currency: String,
    val purseTypeId: Int?,
    val accountTypeId: Int?
)
