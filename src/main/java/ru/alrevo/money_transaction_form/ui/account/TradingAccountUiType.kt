/*
 * Trading account platform groups, each paired with a lowercase string value.
 */
package ru.alrevo.money_transaction_form.ui.account

enum class TradingAccountUiType(val type: String) {
    MT4("mt4"),
    MT5("mt5"),
    OTHER("other")
}
