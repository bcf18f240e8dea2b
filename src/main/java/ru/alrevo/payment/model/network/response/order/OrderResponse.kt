/*
 * Top-level Gson model of an order reply, pairing the success flag with its data payload.
 */
package ru.alrevo.payment.model.network.response.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderResponse(

    @Expose
    @SerializedName("success")
    var success: Boolean,

    @Expose
    @SerializedName("data")
    var data: OrderData,
)
