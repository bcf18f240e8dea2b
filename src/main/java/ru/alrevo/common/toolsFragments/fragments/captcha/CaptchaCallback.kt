package ru.alrevo.common.toolsFragments.fragments.captcha

/**
 * Receives the code the user typed into the captcha dialog.
 */
interface CaptchaCallback {
    fun codeReceived(code: String)
}
