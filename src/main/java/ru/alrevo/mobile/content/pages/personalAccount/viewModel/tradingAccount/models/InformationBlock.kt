/*
 * Mutable account block with server name and leverage text; all fields default to false or empty.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models

data class InformationBlock(
    override var hasBlock: Boolean = false,
    var isShownAtMainPage: Boolean = false,
    var serverDisplayName: String = "",
    var leverage: String = "",
) : TradingAccountBlock
