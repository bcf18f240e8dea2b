/*
 * Maps the JSON key "activated" onto the mutable, non-null isActivated flag.
 */
package ru.alrevo.mobile.content.pages.personalAccount.network.model.response.trading

import com.google.gson.annotations.SerializedName

data class AccountActivationStatus(
    @SerializedName("activated")
    var isActivated: Boolean
)
