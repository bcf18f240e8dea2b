/*
 * Top-level reply wrapping Data and a success flag, both read by Gson.
 */
package ru.alrevo.payment.model.network.response.eCommOrder

import com.google.gson.annotations.SerializedName

data class ECommOrder (

    @SerializedName("data")
    var data : Data,

    @SerializedName("success")
    var success : Boolean
)
