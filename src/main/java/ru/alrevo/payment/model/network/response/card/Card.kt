/*
 * Holds one card entry parsed by Gson from a JSON response; each property reads the JSON key named
 * in its SerializedName annotation.
 */
package ru.alrevo.payment.model.network.response.card

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Card(

        @Expose
        @SerializedName("cardId")
        var cardId: String,

        @Expose
        @SerializedName("cardMask")
        var cardMask: String,

        @Expose
        @SerializedName("cardHolder")
        var cardHolder: String,

        @Expose
        @SerializedName("isExpired")
        var isExpired: Boolean
)
