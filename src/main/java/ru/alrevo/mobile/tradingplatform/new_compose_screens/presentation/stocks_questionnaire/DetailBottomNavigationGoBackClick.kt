/*
 * Wraps the back-navigation callback as a plain function value; invoking it just calls
 * onGoBackClick.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stocks_questionnaire

private class DetailBottomNavigationGoBackClick(
    private val onGoBackClick: () -> Unit
) : () -> Unit {
    override fun invoke() =
        onGoBackClick()
}
