/*
 * Describes one source payment method as Gson decodes it, including the currency ids it lists.
 */
package ru.alrevo.payment.model.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SrcMethod(
    @Expose @SerializedName("id") var id: Int,
    @Expose @SerializedName("name") var name: String,
    @Expose @SerializedName("alias") var alias: String,
    @Expose @SerializedName("frontName") var frontName: String?,
    @Expose @SerializedName("balance") var balance: Any,
    @Expose @SerializedName("comment") var comment: String,
    @Expose @SerializedName("description") var description: String?,
    @Expose @SerializedName("currencyIds") var currencyIds: List<Int>,
    @Expose @SerializedName("accounts") var accounts: List<Account>
)
