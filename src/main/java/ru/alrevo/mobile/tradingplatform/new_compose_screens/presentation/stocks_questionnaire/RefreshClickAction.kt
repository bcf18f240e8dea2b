/*
 * Click handler that asks the fragment's view model to refresh.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stocks_questionnaire

internal class RefreshClickAction(private val fragment: StocksQuestionnaireFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.onRefreshClicked()
    }
}
