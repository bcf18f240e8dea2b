/*
 * Holds a parsed captcha response: a success flag, optional error and text, and nullable nested
 * captcha data.
 */
package ru.alrevo.personal_account.components.geetest.models

import com.google.gson.annotations.SerializedName

data class NewCaptchaResponse(

    @SerializedName("success")
    val success: Boolean,
    @SerializedName("error")
    val error: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("captcha")
    val captcha: NewCaptchaModel?
)
{
    fun toJsonString(): String {
        // success becomes 1 or 0, and a null captcha makes challenge, gt and new_captcha a bare
        // null.
        return "{\"success\":${ if (success) 1 else 0 },\"challenge\":${ captcha?.challenge?.let { "\"$it\"" } },\"gt\":${ captcha?.gt?.let { "\"$it\"" } },\"new_captcha\":${ captcha?.new_captcha }}"
    }
}
