/*
 * Holds a profile error's error value and text, each left as an empty string when its key is
 * missing.
 */
package ru.alrevo.payment.model.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Suppress("unused")
data class ProfileError(
    @Expose
    @SerializedName("error")
    var error: String = "",
    @Expose
    @SerializedName("text")
    var text: String = ""
)
