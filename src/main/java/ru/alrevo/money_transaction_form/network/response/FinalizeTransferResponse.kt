package ru.alrevo.money_transaction_form.network.response

import com.google.gson.annotations.SerializedName

/**
 * Answer of multiform/session/finalize: the finished transfer's id and its note.
 */
data class FinalizeTransferResponse(
    @SerializedName("success") val success: Boolean?,
    @SerializedName("data") val data: Data?
) {
    data class Data(
        @SerializedName("transferId") val transferId: String?,
        @SerializedName("transferNote") val transferNote: String?
    )
}
