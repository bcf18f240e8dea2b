/*
 * Holds the payment values nested under ServerFields; every property is nullable, so Gson can
 * leave any missing key null.
 */
package ru.alrevo.payment.model.network.response.eCommOrder

import com.google.gson.annotations.SerializedName

/**
 * Snake_case JSON keys map to camelCase properties through each SerializedName annotation.
 */
data class Fields (

    @SerializedName("customer_id")
    var customerId : String?,

    @SerializedName("payment_amount")
    var paymentAmount : Long?,

    @SerializedName("payment_currency")
    var paymentCurrency : String?,

    @SerializedName("payment_description")
    var paymentDescription : String?,

    @SerializedName("payment_id")
    var paymentId : Int?,

    @SerializedName("project_id")
    var projectId : Int?,

    @SerializedName("signature")
    var signature : String?
)
