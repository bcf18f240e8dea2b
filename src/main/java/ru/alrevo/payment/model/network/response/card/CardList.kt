package ru.alrevo.payment.model.network.response.card

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The client's saved cards; data is empty when there are none.
 */
class CardList {

    @Expose
    @SerializedName("success")
    var success: Boolean = false

    @Expose
    @SerializedName("data")
    var data: List<Card> = emptyList()
}
