/*
 * Holds a websocket URL string alongside a Parts breakdown of connection fields.
 */
package ru.alrevo.mobile.commons.model.rates

import ru.alrevo.mobile.commons.model.Dto

data class SubscriberWs(
    val url: String,
    val parts: Parts
) : Dto
