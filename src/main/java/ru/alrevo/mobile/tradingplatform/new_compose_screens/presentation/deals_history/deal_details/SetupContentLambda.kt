/*
 * Wraps the fragment as a suspend callback that reinitialises its MT5 trading view model for the
 * given account id.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details

class SetupContentLambda(
    private val fragment: DealDetailsFragment
) : suspend (String) -> Unit {

    override suspend fun invoke(
        accountId: String
    ) {
        fragment.tradingMT5ViewModel.initScreenAfterSwitchTradingAccount(accountId)
    }
}
