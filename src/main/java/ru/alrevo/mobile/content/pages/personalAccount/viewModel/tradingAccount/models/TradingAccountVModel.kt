/*
 * Holds one trading account's figures, display text, password and information blocks, and feature
 * flags in a mutable data class.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models

import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType

data class TradingAccountVModel(
    var number: String,
    var typeDisplayName: String,
    var equity: Double,
    var balance: Double,
    var currency: String,
    var passBlock: PasswordBlock,
    var infoBlock: InformationBlock,
    var isDemo: Boolean,
    var minDeposit: Double,
    var isLeverageEnabled: Boolean,
    var isChangePasswordEnabled: Boolean,
    var isActiveMt5: Boolean,
    val accountType: TradingAccountType?,
    val isBaliType: Boolean,
    var isCFDTradingEnabled: Boolean? = null,
    var isNativeSubscriptionsEnabled: Boolean = false
)
