package ru.alrevo.mobile.tradingplatform.ui.components

private const val BUTTONS_SIDE_ID_RIGHT = 0
private const val BUTTONS_SIDE_ID_BOTTOM = 1
private const val BUTTONS_SIDE_ID_LEFT = 2

/**
 * Maps a stored side id to its enum. Any id other than 0, 1 or 2 throws IllegalStateException.
 */
private fun Int.toButtonsSide(): ValueInputView.ButtonsSide {
    return when (this) {
        BUTTONS_SIDE_ID_RIGHT -> ValueInputView.ButtonsSide.Right
        BUTTONS_SIDE_ID_BOTTOM -> ValueInputView.ButtonsSide.Bottom
        BUTTONS_SIDE_ID_LEFT -> ValueInputView.ButtonsSide.Left
        else -> throw IllegalStateException("Unknown buttons side id")
    }
}
