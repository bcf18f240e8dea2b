/*
 * Wraps nullable serverFields and warnings, which Gson leaves null when keys are absent.
 */
package ru.alrevo.payment.model.network.response.eCommOrder

import com.google.gson.annotations.SerializedName

data class Data(

    @SerializedName("serverFields")
    var serverFields: ServerFields?,

    @SerializedName("warnings")
    var warnings : List<Any>?
)
