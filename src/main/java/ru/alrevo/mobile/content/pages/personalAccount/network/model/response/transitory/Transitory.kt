/*
 * Gson response model holding a success flag and a map from string keys to lists of TransitoryAcc.
 */
package ru.alrevo.mobile.content.pages.personalAccount.network.model.response.transitory

import com.google.gson.annotations.SerializedName

data class Transitory (
    @SerializedName("success") var success : Boolean?,
    @SerializedName("data") var data : Map<String,ArrayList<TransitoryAcc>>?
)
