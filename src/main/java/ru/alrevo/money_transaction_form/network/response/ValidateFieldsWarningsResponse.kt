/*
 * Gson-mapped reply holding an optional list of warning strings.
 */
package ru.alrevo.money_transaction_form.network.response

import com.google.gson.annotations.SerializedName

data class ValidateFieldsWarningsResponse(
    @SerializedName("warnings")
    val warnings: List<String>?
)
