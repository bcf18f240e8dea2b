/*
 * Gson model of the reply's timer: remainingTime, blockTime and text, each null when absent.
 */
package ru.alrevo.common.toolsFragments.network.model.confirmCode.response

import com.google.gson.annotations.SerializedName

data class Timer(
    @SerializedName("remainingTime") var remainingTime: Int?,
    @SerializedName("blockTime") var blockTime: Int?,
    @SerializedName("text") var text: String?
)
