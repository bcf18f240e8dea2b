/*
 * Mutable account block holding login and password, empty by default, with hasBlock false.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models

data class PasswordBlock(
    override var hasBlock: Boolean = false,
    var login: String = "",
    var password: String = "",
) : TradingAccountBlock
