/*
 * Gson model of the flags that describe how a fee relates to the amount.
 */
package ru.alrevo.payment.model.network.response.calc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * isFeeFromAmount is read as a boolean, while isFeeAddedToAmount is read as an integer.
 */
data class CommissionAttributes(
    @Expose
    @SerializedName("isFeeFromAmount")
    var isFeeFromAmount: Boolean,

    @Expose
    @SerializedName("isFeeAddedToAmount")
    var isFeeAddedToAmount: Int
)
