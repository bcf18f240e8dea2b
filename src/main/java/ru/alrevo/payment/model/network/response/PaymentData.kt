/*
 * Carries a payment token with the source and destination method lists decoded from one response.
 */
package ru.alrevo.payment.model.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentData(
    @Expose @SerializedName("paymentToken") var paymentToken: String,
    @Expose @SerializedName("srcMethodList") var srcMethodList: List<SrcMethod>,
    @Expose @SerializedName("dstMethodList") var dstMethodList: List<DstMethod>,
    @Expose @SerializedName("dstMethodName") var dstMethod: String
)
