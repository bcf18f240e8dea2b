/*
 * Holds one account's number, currency and balance as parsed by Gson; each field is nullable and
 * has a Kotlin default.
 */
package ru.alrevo.mobile.content.pages.personalAccount.network.model.response.transitory

import com.google.gson.annotations.SerializedName

data class TransitoryAcc (
    @SerializedName("number") var number: String? = "",
    @SerializedName("currency") var currency: String? = "",
    @SerializedName("balance") var balance: Double? = 0.0

)
