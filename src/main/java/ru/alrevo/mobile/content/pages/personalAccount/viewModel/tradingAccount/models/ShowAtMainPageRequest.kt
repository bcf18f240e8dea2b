/*
 * Bundles a trading platform, an account number and an integer show value.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models

data class ShowAtMainPageRequest(
    var platform: TradingPlatform,
    var accountNumber: String,
    var show: Int
)
