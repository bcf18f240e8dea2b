/*
 * One payment method from JSON; id, type, name, dateUpload and status are non-null, and the rest
 * are nullable.
 */
package ru.alrevo.new_compose_screens.payment_methods.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMethodResponse(
    val id: Long,
    val type: String,
    val name: String,
    val number: String?,
    val image: String?,
    val dateUpload: Long,
    val dateExpire: Long?,
    val status: String,
    val comment: String?
)
