package ru.alrevo.money_transaction_form.ui.account

/**
 * The trading platform of an account, by the name the account's type text carries.
 */
enum class PlatformType(val platformTypeName: String) {
    MT4("MT4"),
    MT5("MT5")
}
