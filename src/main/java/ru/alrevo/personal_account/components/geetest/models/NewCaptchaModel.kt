/*
 * Gson maps each JSON key onto the property of the same name, parsing gt and challenge as strings
 * and new_captcha and offline as booleans.
 */
package ru.alrevo.personal_account.components.geetest.models

import com.google.gson.annotations.SerializedName

data class NewCaptchaModel(
    @SerializedName("gt")
    val gt: String,
    @SerializedName("challenge")
    val challenge: String,
    @SerializedName("new_captcha")
    val new_captcha: Boolean,
    @SerializedName("offline")
    val offline: Boolean
)
