/*
 * Reads the JSON string array under check_transfer into the fieldsDesc list.
 */
package ru.alrevo.payment.model.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Messages(
    @Expose
    @SerializedName("check_transfer")
    var fieldsDesc: List<String>
)
