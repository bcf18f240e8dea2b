/*
 * Holds the calculated payload: source and destination amounts, conversion rates, a boolean flag
 * and the list of Commission entries for the operation.
 */
package ru.alrevo.payment.model.network.response.calc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Amounts and rates are kept as strings exactly as they arrive in the JSON, and no conversion to
 * numbers is done here.
 */
data class Calculation(
    @Expose
    @SerializedName("srcAmount")
    var srcAmount: String,

    @Expose
    @SerializedName("dstAmount")
    var dstAmount: String,

    @Expose
    @SerializedName("isExternalExists")
    var isExternalExists: Boolean,

    @Expose
    @SerializedName("convertRateAmount")
    var convertRateAmount: String,

    @Expose
    @SerializedName("convertRateAmountPair")
    var convertRateAmountPair: String,

    @Expose
    @SerializedName("commissions")
    var commissions: MutableList<Commission>
)
