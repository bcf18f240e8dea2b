/*
 * Splits accounts into standard and special lists, each empty by default.
 */
package ru.alrevo.money_transaction_form.repository.account.entity

data class TransitoryAccounts(
    val standardAccounts: List<Account> = listOf(),
    val specialAccounts: List<Account> = listOf()
)
