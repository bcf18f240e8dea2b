/*
 * Bundles an account id, its platform, server display name and trading flag.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models

data class AnotherAppRequest(
    val accountId: String,
    val platform: TradingPlatform,
    val serverDisplayName: String,
    val tradingIsEnabled: Boolean,
)
