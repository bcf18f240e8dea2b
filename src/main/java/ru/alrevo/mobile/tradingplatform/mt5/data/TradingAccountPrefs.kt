package ru.alrevo.mobile.tradingplatform.mt5.data

import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType

/**
 * Repository of iterations with trading account prefs
 */
interface TradingAccountPrefs {

    /**
     * Trading account number
     */
    val accountNumber: String

    /**
     * Type of trading account
     */
    var accountType: TradingAccountType
        /**
         * Setting accountType alone is deprecated. saveTradingAccountParams writes it together
         * with the other account fields.
         */
        @Deprecated(message = "All account parameters save in prefs at AuthorizeTradingAccountUseCase when trading account authorized successfully")
        set

    /**
     * Name of trading account
     */
    val accountName: String

    val accountCurrencyCode: String

    val isDemo: Boolean

    /**
     * Trading account number for authorization.
     *
     * This number can be other than [accountNumber].
     */
    var accountNumberForAuthorization: String?

    var additionalInstrumentIds: Set<String>

    fun clearTradingAccountPrefs()

    /**
     * Saves trading account params
     */
    fun saveTradingAccountParams(
        accountType: TradingAccountType,
        accountName: String,
        accountNumber: String,
        accountCurrencyCode: String,
        isDemo: Boolean,
        tradingAccountNumberForAuthorization: String?
    )
}
