/*
 * Holds the payment-gateway parameters that Gson reads from the order response's fields object,
 * leaving tokenizationType and the lists untyped.
 */
package ru.alrevo.payment.model.network.response.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Untyped members take Gson's default shapes: JSON arrays become ArrayList, objects LinkedTreeMap,
 * numbers Double.
 */
data class Fields(

    @Expose
    @SerializedName("transfer_id")
    var transferId: Int,

    @Expose
    @SerializedName("gateway")
    var gateway: String?,

    @Expose
    @SerializedName("gatewayMerchantId")
    var gatewayMerchantId: String?,

    @Expose
    @SerializedName("tokenizationType")
    var tokenizationType: Any?,

    @Expose
    @SerializedName("cardClass")
    var cardClassList: ArrayList<*>?,

    @Expose
    @SerializedName("allowedPaymentMethods")
    var allowedPaymentMethodsList: ArrayList<*>?,

    @Expose
    @SerializedName("allowedCardNetworks")
    var allowedCardNetworks: ArrayList<*>?,
)
