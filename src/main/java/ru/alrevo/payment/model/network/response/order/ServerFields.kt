/*
 * Groups the gateway fields with the redirect target and method, plus an optional callback URL.
 */
package ru.alrevo.payment.model.network.response.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson leaves a member null when its key is absent, even if the type is non-null.
 */
data class ServerFields(

    @Expose
    @SerializedName("fields")
    var fields: Fields,

    @Expose
    @SerializedName("redirectUrl")
    var redirectUrl: String,

    @Expose
    @SerializedName("redirectMethod")
    var redirectMethod: String,

    @Expose
    @SerializedName("callbackUrl")
    var callbackUrl: String?,
)
