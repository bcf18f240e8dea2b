/*
 * Gson model of the calculation reply, with a success flag and the Calculation payload read from
 * the "data" key.
 */
package ru.alrevo.payment.model.network.response.calc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CalcResponse(

    @Expose
    @SerializedName("success")
    var success: Boolean,

    @Expose
    @SerializedName("data")
    var data: Calculation
)
