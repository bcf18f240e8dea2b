package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import ru.alrevo.mobile.tradingplatform.network.response.TradingAccountsResponse
import ru.alrevo.mobile.tradingplatform.network.response.isMt5

/**
 * Выбираем первый реальный аккаунт с положительным балансом,
 * затем реальный с нулевым балансом, затем демо с положительным балансом,
 * затем любой демо; MT5-аккаунты в приоритете
 */
fun List<TradingAccountsResponse.Account>.findDefaultAccount(): TradingAccountsResponse.Account? {
    // sortedBy is stable, so MT5 accounts (key false) come first and the order is otherwise kept.
    // A null balance never matches the zero-balance step, and a null isDemo matches no step.
    return sortedBy { account -> !account.isMt5() }
        .let { accounts ->
            accounts.firstOrNull { it.isDemo == false && (it.balance ?: 0.0) > 0.0 }
                ?: accounts.firstOrNull { it.isDemo == false && it.balance == 0.0 }
                ?: accounts.firstOrNull { it.isDemo == true && (it.balance ?: 0.0) > 0.0 }
                ?: accounts.firstOrNull { it.isDemo == true }
        }
}
