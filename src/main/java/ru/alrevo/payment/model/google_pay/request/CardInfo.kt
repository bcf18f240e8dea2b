/*
 * Carries the card details of a Google Pay payment as strings, each mapped by Gson to the JSON key
 * of the same name.
 */
package ru.alrevo.payment.model.google_pay.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and any key missing from the
 * JSON leaves its field as an empty string.
 */
@Suppress("unused")
data class CardInfo(
    @Expose
    @SerializedName("cardNetwork")
    var cardNetwork: String = "",
    @Expose
    @SerializedName("cardDetails")
    var cardDetails: String = "",
    @Expose
    @SerializedName("cardImageUri")
    var cardImageUri: String = "",
    @Expose
    @SerializedName("cardDescription")
    var cardDescription: String = "",
    @Expose
    @SerializedName("cardClass")
    var cardClass: String = ""
)
