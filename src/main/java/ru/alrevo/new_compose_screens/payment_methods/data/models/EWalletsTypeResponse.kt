/*
 * One wallet type read from JSON; image is the only field that may be null or absent.
 */
package ru.alrevo.new_compose_screens.payment_methods.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EWalletsTypeResponse(
    val externalMethodId: Int,
    val name: String,
    val image: String?,
    val documentDescription: String
)
