/*
 * Carries one password string that Gson reads from the JSON key password.
 */
package ru.alrevo.payment.model.network.response.card

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CardSettings(

        @Expose
        @SerializedName("password")
        var password: String
)
