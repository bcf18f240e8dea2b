/*
 * Holds a date string with its timezone name and numeric type; Gson maps the snake_case key
 * timezone_type to timezoneType.
 */
package ru.alrevo.mobile.content.pages.personalAccount.network.model.response.trading

import com.google.gson.annotations.SerializedName

data class RegistrationDate(
    @SerializedName("date")
    var date: String?,
    @SerializedName("timezone_type")
    var timezoneType: Int?,
    @SerializedName("timezone")
    var timezone: String?
)
