/*
 * Pairs a CardInfo with a PaymentMethodToken as one JSON object; neither has a default, so both
 * must be supplied.
 */
package ru.alrevo.payment.model.google_pay.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GooglePayDataForRbk(
    @Expose
    @SerializedName("cardInfo")
    var cardInfo: CardInfo,
    @Expose
    @SerializedName("paymentMethodToken")
    var paymentMethodToken: PaymentMethodToken
)
