/*
 * Maps a leverage error response in which every field is nullable, so any key may be absent.
 */
package ru.alrevo.payment.model.network

import com.google.gson.annotations.SerializedName

data class LeverageError(
    @SerializedName("errorCode")
    var errorCode: String?,
    @SerializedName("module")
    var module: String?,
    @SerializedName("success")
    var success: Boolean?,
    @SerializedName("text")
    var text: String?
)
