/*
 * Models the sum screen's whole content as exactly one of loading, ready-with-optional-warning,
 * general error or no-connection states.
 */
package ru.alrevo.money_transaction_form.ui.sum.entity

sealed class ScreenContentState {

    object Loading : ScreenContentState()

    data class Ready(
        val hasWarning: Boolean,
        val warning: String?,
    ) : ScreenContentState()

    object Error : ScreenContentState()

    object NoConnectionError : ScreenContentState()
}
