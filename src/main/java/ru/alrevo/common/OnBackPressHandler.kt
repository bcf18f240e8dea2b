package ru.alrevo.common

/**
 * Returns true when it has handled the back press itself.
 */
interface OnBackPressHandler {
    fun onBackPressed(): Boolean
}
