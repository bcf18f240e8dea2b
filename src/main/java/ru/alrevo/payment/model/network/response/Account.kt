/*
 * Account parsed from a Gson response, with each property read from the JSON key named in its
 * annotation.
 */
package ru.alrevo.payment.model.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Defaults allow building it without arguments; number and typeDisplayName may be null, and data
 * holds a nested method.
 */
data class Account(
    @Expose
    @SerializedName("type")
    var type: String = "",
    @Expose
    @SerializedName("number")
    var number: String? = "",
    @Expose
    @SerializedName("currencyId")
    var currencyId: Int = 0,
    @Expose
    @SerializedName("typeDisplayName")
    var typeDisplayName: String? = null,
    @Expose
    @SerializedName("data")
    var data: AccountMethod? = null
)
