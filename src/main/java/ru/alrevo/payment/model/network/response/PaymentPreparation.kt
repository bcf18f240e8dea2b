/*
 * Wraps a success flag and the payment data nested under the JSON key data.
 */
package ru.alrevo.payment.model.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentPreparation(
    @Expose @SerializedName("success") var success: Boolean,
    @Expose @SerializedName("data") var paymentData: PaymentData
)
