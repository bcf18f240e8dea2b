package ru.alrevo.personal_account.components.authorization.captcha

/**
 * Receives the result of a dialog step such as the captcha: the entered value, or a cancel.
 */
interface OnSubmitListener {

    fun onPositive(value: String)

    fun onNegative()
}
