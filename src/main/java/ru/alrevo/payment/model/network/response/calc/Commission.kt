/*
 * Describes one fee from the commissions list: its float value, its currency, an optional rate and
 * description, and nested CommissionAttributes.
 */
package ru.alrevo.payment.model.network.response.calc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only convertRateCommission and commissionDescription are declared nullable, so a reply may leave
 * them null while the other fields are typed non-null.
 */
data class Commission(
    @Expose
    @SerializedName("commissionValue")
    var commissionValue: Float,

    @Expose
    @SerializedName("commissionCurrency")
    var commissionCurrency: String,

    @Expose
    @SerializedName("convertRateCommission")
    var convertRateCommission: Int?,

    @Expose
    @SerializedName("commissionDescription")
    var commissionDescription: String?,

    @Expose
    @SerializedName("commissionAttributes")
    var commissionAttributes: CommissionAttributes
)
