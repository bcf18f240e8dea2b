package ru.alrevo.money_transaction_form.ui.account

/**
 * The kind of the client's accounts a transfer is made from or to: trading accounts, or the
 * transitory (wallet) accounts.
 */
enum class AccountType {
    Trading,
    Transitory
}
