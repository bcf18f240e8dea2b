/*
 * Pairs an instrument id with an account, for use as a combining function over two inputs.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import ru.alrevo.mobile.tradingplatform.domain.entity.Account

private object TradingMainViewModelPendingOrderMarkers1 : (String, Account) -> Pair<String, Account> {
    override fun invoke(
            instrumentId: String,
            account: Account
    ): Pair<String, Account> = instrumentId to account
}
