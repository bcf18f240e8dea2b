/*
 * Data value for one payment method with read-only fields; number, imageUri, expireTs and comment
 * are nullable, and comment defaults to null.
 */
package ru.alrevo.new_compose_screens.payment_methods.domain.model

data class PaymentMethod(
    val id: Long,
    val type: PaymentMethodType,
    val name: String,
    val number: String?,
    val imageUri: String?,
    val uploadTs: Long,
    val expireTs: Long?,
    val isExpiringSoon: Boolean,
    val status: PaymentMethodStatus,
    val comment: String? = null,
)
