package ru.alrevo.common.widget.pincode_keyboard

/**
 * Receives the key pressed on a [KeyboardView].
 */
interface KeyboardButtonClickedListener {
    fun onKeyboardClick(view: KeyboardButtonView, buttonCode: KeyboardButtonEnum, value: Any)
}
