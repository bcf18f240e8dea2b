/*
 * String handler that does nothing with the text it receives.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stocks_questionnaire

private object TextInputErrorPlaceHolderNoOp : (String) -> Unit {
    override fun invoke(it: String) {
        // No Op function
    }
}
