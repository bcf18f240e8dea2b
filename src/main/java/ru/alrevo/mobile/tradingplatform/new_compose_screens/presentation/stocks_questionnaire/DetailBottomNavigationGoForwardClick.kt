/*
 * Wraps the forward-navigation callback as a plain function value; invoking it just calls
 * onGoForwardClick.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stocks_questionnaire

private class DetailBottomNavigationGoForwardClick(
    private val onGoForwardClick: () -> Unit
) : () -> Unit {
    override fun invoke() =
        onGoForwardClick()
}
