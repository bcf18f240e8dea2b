/*
 * Holds the method id nested under an account's data key, defaulting to zero.
 */
package ru.alrevo.payment.model.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AccountMethod(
    @Expose
    @SerializedName("methodId")
    var methodId: Int = 0
)
