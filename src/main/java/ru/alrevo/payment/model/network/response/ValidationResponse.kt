/*
 * Reads only a success flag, defaulting to false when constructed without arguments.
 */
package ru.alrevo.payment.model.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ValidationResponse(
    @Expose @SerializedName("success") var success: Boolean = false
)
