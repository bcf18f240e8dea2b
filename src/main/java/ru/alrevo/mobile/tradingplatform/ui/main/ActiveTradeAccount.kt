/*
 * Process-wide mutable holder for the chosen account's kind, demo flag, switch flag and
 * identifiers.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

/**
 * Store selected account
 */
object ActiveTradeAccount {

    enum class Type {
        MT4, MT5
    }

    var isDemo = false
    var accountSwitched = true
    var type = Type.MT4
    var accountName = ""
    var accountNumber = ""
}
