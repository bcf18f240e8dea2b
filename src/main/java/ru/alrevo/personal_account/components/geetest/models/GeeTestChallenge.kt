/*
 * Holds the GeeTest challenge, seccode and validate strings, plus an optional hash that defaults
 * to null.
 */
package ru.alrevo.personal_account.components.geetest.models

data class GeeTestChallenge (
    val captchaChallenge: String,
    val captchaSeccode: String,
    val captchaValidate: String,
    val captchaHash: String? = null
)
