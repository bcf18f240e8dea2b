/*
 * Carries the data object of an order reply: server warnings plus the server fields block.
 */
package ru.alrevo.payment.model.network.response.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderData(

    @Expose
    @SerializedName("warnings")
    var warnings: List<Any>,

    @Expose
    @SerializedName("serverFields")
    var serverFields: ServerFields,
)
