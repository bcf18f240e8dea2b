package ru.alrevo.money_transaction_form.repository.transaction

import com.google.gson.Gson

import ru.alrevo.money_transaction_form.network.response.CreateTransferResponse

/**
 * A fresh default Gson drops null fields from the JSON output.
 */
private fun CreateTransferResponse.toRedirectDataFormat(): String {
    return Gson().toJson(this).toString()
}
