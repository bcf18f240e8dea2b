/*
 * Bundles an Account with the ActiveTradeAccount singleton, the only value that field's type
 * admits.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import com.lanralor.cpp.mobile.v2.Account
import ru.alrevo.mobile.tradingplatform.ui.main.ActiveTradeAccount

data class AccountData(
    val account: Account,
    val activeTradeAccount: ActiveTradeAccount
)
