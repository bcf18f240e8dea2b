/*
 * Holds nullable remaining and block times and a text, read from the timer object.
 */
package ru.alrevo.new_compose_screens.authorization.data.models

import com.squareup.moshi.Json

data class Timer(
    @Json(name = "remainingTime") val remainingTime: Int?,
    @Json(name = "blockTime") val blockTime: Int?,
    @Json(name = "text") val text: String?
)
