/*
 * Converts trading and transitory account responses into Account entities for the repository. A
 * missing data block or list gives an empty list, and a missing number or text field gives an
 * empty string. Each balance is built with the scale of the currency found from the account's
 * currency code.
 */
package ru.alrevo.money_transaction_form.repository.account

import ru.alrevo.common.utils.Currency
import ru.alrevo.core.DecimalFactory
import ru.alrevo.money_transaction_form.network.response.TradingAccountsResponse
import ru.alrevo.money_transaction_form.network.response.TransitoryAccountsResponse
import ru.alrevo.money_transaction_form.repository.account.entity.Account
import ru.alrevo.money_transaction_form.repository.account.entity.TransitoryAccounts

internal fun TradingAccountsResponse.toStorageAccounts(): List<Account> =
    data?.items?.map {
        // The raw balance and the currency's scale both go to DecimalFactory.valueOf.
        val currency = Currency.fromCode(it.currency)
        val scale = currency.scale
        Account(
            number = it.number ?: "",
            balance = DecimalFactory.valueOf(it.balance, scale),
            currency = it.currency,
            platformType = it.platformType ?: "",
            accountTypeDisplayName = it.accountTypeDisplayName ?: ""
        )
    } ?: emptyList()

internal fun TransitoryAccountsResponse.toStorageAccounts(): TransitoryAccounts {
    val standardAccounts = data?.standard?.map {
        val currency = Currency.fromCode(it.currency)
        // Transitory accounts set only number, balance and currency, so platformType and
        // accountTypeDisplayName take Account's default values.
        Account(
            number = it.number ?: "",
            balance = DecimalFactory.valueOf(it.balance, currency.scale),
            currency = it.currency
        )
    } ?: emptyList()

    val specialAccounts = data?.special?.map {
        val currency = Currency.fromCode(it.currency)
        Account(
            number = it.number ?: "",
            balance = DecimalFactory.valueOf(it.balance, currency.scale),
            currency = it.currency
        )
    } ?: emptyList()

    // Standard and special accounts stay in separate lists, so a lookup can search one group
    // before the other.
    return TransitoryAccounts(
        standardAccounts = standardAccounts,
        specialAccounts = specialAccounts
    )
}
