package ru.alrevo.money_transaction_form.network.response

import com.google.gson.annotations.SerializedName

/**
 * Networking response entity for calculated amount of commission, sent and received correspondingly
 *
 * @property srcAmount amount that will be taken from the account
 * @property dstAmount amount received by destination account
 * @property convertRateAmount value of exchange rate
 * @property commission list of commissions
 *
 * @see Commission
 */
data class CalculatedDetailsResponse(
        @SerializedName("srcAmount")
        val srcAmount: Double?,

        @SerializedName("dstAmount")
        val dstAmount: Double?,

        @SerializedName("convertRateAmount")
        val convertRateAmount: Double?,

        @SerializedName("comissions")
        val commission: List<Commission>?)
{
    /**
     * @property commissionValue value customer should pay
     */
    data class Commission(
            @SerializedName("comissionValue")
            val commissionValue: Double?,

            @SerializedName("comissionValueCurrencyId")
            val commissionCurrencyID: Int?,

            @SerializedName("comissionDescription")
            val commissionDescription: String?,

            @SerializedName("commissionAttributes")
            val commissionAttributes: CommissionAttributes?
    )

    /**
     * Flags telling how the commission relates to the transfer amount. Both are nullable because
     * Gson leaves a field null when its key is absent from the JSON, so callers must handle null
     * separately from false rather than assume a default.
     */
    data class CommissionAttributes(
            @SerializedName("isFeeFromAmount")
            val isFeeFromAmount: Boolean?,

            @SerializedName("isFeeAddedToAmount")
            val isFeeAddedToAmount: Boolean?
    )
}
