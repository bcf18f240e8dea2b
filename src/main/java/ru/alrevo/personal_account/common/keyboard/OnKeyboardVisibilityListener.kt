package ru.alrevo.personal_account.common.keyboard

/**
 * Told when the soft keyboard is found shown or hidden.
 */
interface OnKeyboardVisibilityListener {

    fun onKeyboardShow()

    fun onKeyboardHidden()
}
