/*
 * Groups redirect settings, a transfer id and nested Fields under serverFields; callbackUrl is
 * typed Any, so Gson keeps whatever JSON value arrives.
 */
package ru.alrevo.payment.model.network.response.eCommOrder

import com.google.gson.annotations.SerializedName

data class ServerFields (

    @SerializedName("callbackUrl")
    var callbackUrl : Any?,

    @SerializedName("fields")
    var fields : Fields?,

    @SerializedName("redirectMethod")
    var redirectMethod : String?,

    @SerializedName("redirectUrl")
    var redirectUrl : String?,

    @SerializedName("transferId")
    var transferId : Int?
)
