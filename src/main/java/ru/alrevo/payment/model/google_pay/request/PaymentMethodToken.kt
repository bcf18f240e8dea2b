/*
 * Holds a payment method's tokenization type and token string; both are required and map to JSON
 * keys of the same name.
 */
package ru.alrevo.payment.model.google_pay.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentMethodToken(
    @Expose
    @SerializedName("tokenizationType")
    var tokenizationType: String,
    @Expose
    @SerializedName("token")
    var token: String
)
