/*
 * Holds the optional info text that Gson reads from the info key.
 */
package ru.alrevo.money_transaction_form.network.response

import com.google.gson.annotations.SerializedName

data class TransactionImportantInfoResponse(
    @SerializedName("info")
    val info: String?
)
