/*
 * Models a platform as one of four variants, each carrying a name.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models

/**
 * Being sealed, a when over these subclasses needs no else branch.
 */
sealed class TradingPlatform {
    abstract val name: String

    data class Mt4(override val name: String) : TradingPlatform()
    data class Mt5(override val name: String) : TradingPlatform()
    data class FixContracts(override val name: String) : TradingPlatform()
    data class Unknown(override val name: String) : TradingPlatform()
}
