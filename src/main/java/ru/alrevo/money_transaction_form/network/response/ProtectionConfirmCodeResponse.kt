/*
 * Maps a JSON reply, through Gson's SerializedName keys, into nested data classes: the top level
 * holds success, error and text, and info leads through Code and DeliveryProtection down to a
 * Timer. Every property is nullable, so any absent key stays null and callers must check each
 * level.
 */
package ru.alrevo.money_transaction_form.network.response

import com.google.gson.annotations.SerializedName

data class ProtectionConfirmCodeResponse(
    @SerializedName("success") val success: Boolean?,
    @SerializedName("error") val error: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("info") val info: Info?
) {
    data class Info(
        @SerializedName("infoPath") val infoPath: String?,
        @SerializedName("code") val code: Code?
    )

    data class Code(
        @SerializedName("codeAvailable") val codeAvailable: Boolean?,
        @SerializedName("availableOptions") val availableOptions: List<String>?,
        @SerializedName("deliveryPath") val deliveryPath: String?,
        @SerializedName("deliveryProtection") val deliveryProtection: DeliveryProtection?
    )

    data class DeliveryProtection(
        @SerializedName("infoPath") val infoPath: String?,
        @SerializedName("timer") val timer: Timer?
    )

    /**
     * Unlike the other classes, both fields are var, so they can be changed after parsing.
     */
    data class Timer(
        @SerializedName("remainingTime") var remainingTime: Int?,
        @SerializedName("blockTime")var blockTime: Int?
    )
}
