/*
 * Gson fills these nullable fields from the JSON keys date, timezone_type and timezone; an absent
 * key leaves null.
 */
package ru.alrevo.personal_account.components.registration.common.network.response

import com.google.gson.annotations.SerializedName

data class RegistrationDate(
        @SerializedName("date")
        var date: String?,
        @SerializedName("timezone_type")
        var timezoneType: Int?,
        @SerializedName("timezone")
        var timezone: String?)
