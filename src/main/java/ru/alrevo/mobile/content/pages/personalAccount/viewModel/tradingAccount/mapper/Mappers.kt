/*
 * Turns a platform string into platform or account type values by substring checks, with different
 * case rules.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.mapper

import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models.TradingPlatform
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType

/**
 * Case-sensitive, and the first match wins: "MT5" gives Unknown.
 */
fun String.toTradingPlatform() = when {
    this.contains("mt4") -> TradingPlatform.Mt4(this)
    this.contains("mt5") -> TradingPlatform.Mt5(this)
    this.contains("bali") -> TradingPlatform.FixContracts(this)
    else -> TradingPlatform.Unknown(this)
}
/**
 * Ignores case, so "MT5" gives MT5; any other string gives null.
 */
fun String.toAccountType(): TradingAccountType? {
    return when {
        this.contains("mt4", ignoreCase = true) -> TradingAccountType.MT4
        this.contains("mt5", ignoreCase = true) -> TradingAccountType.MT5
        else -> null
    }
}
