/*
 * Holds the parsed activation flag, which may be null when absent.
 */
package ru.alrevo.mobile.tradingplatform.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountActivationStateResponse(val activated: Boolean?)
