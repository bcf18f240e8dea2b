/*
 * Declares one mutable hasBlock flag that implementing types must provide.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models

interface TradingAccountBlock {
    var hasBlock: Boolean
}
