/*
 * Gson model of one payment history entry. @SerializedName binds each constructor property to its
 * JSON key, and @Expose keeps it in Gson setups that read only exposed fields. Amounts and all
 * dates stay as raw strings, so callers must parse them.
 */
package ru.alrevo.payment.model.network.response.history

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties reflectively, so a key missing from the response can leave a
 * property null or zero despite its non-null type.
 */
data class HistoryItem (
        @SerializedName("id") @Expose var id: Int,
        @SerializedName("isPamm") @Expose var isPamm: Boolean,
        @SerializedName("dateCreate") @Expose var dateCreate: String,
        @SerializedName("datePayment") @Expose var datePayment: String,
        @SerializedName("dateModified") @Expose var dateModified: String,
        @SerializedName("amount") @Expose var amount: String,
        @SerializedName("currencyCode") @Expose var currencyCode: String,
        @SerializedName("srcType") @Expose var srcType: String,
        @SerializedName("srcName") @Expose var srcName: String,
        @SerializedName("srcNumber") @Expose var srcNumber: String,
        @SerializedName("dstType") @Expose var dstType: String,
        @SerializedName("dstName") @Expose var dstName: String,
        @SerializedName("dstNumber") @Expose var dstNumber: String,
        @SerializedName("status") @Expose var status: String,
        @SerializedName("transferType") @Expose var transferType: String,
        @SerializedName("isTransferRepeatable") @Expose var isTransferRepeatable: Boolean
)
