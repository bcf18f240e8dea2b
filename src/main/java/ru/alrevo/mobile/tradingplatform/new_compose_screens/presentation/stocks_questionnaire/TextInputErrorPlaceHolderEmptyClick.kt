package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stocks_questionnaire

/**
 * Single shared instance whose click does nothing.
 */
private object TextInputErrorPlaceHolderEmptyClick : () -> Unit {
    override fun invoke() {
        // No Op object for click action
    }
}
