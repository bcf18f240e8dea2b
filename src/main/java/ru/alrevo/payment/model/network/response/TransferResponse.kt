/*
 * Pairs a success flag with the transfer data found under JSON key data.
 */
package ru.alrevo.payment.model.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TransferResponse(
    @Expose @SerializedName("success") var success: Boolean,
    @Expose @SerializedName("data") var data: TransferData
)
