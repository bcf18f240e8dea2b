/*
 * Carries the single success flag that Gson reads from the JSON reply.
 */
package ru.alrevo.payment.model.network.response.card

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CardDeleteResponse(

        @Expose
        @SerializedName("success")
        var success: Boolean
)
