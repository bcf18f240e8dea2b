/*
 * Extension predicates classify internal-method accounts by cent currency, matched against three
 * Currency ids, and by one of three type strings.
 */
package ru.alrevo.money_transaction_form.repository.method

import ru.alrevo.money_transaction_form.network.response.InternalMethodsResponse
import ru.alrevo.money_transaction_form.repository.method.mapper.Currency

private const val BALI_TYPE = "bali"
private const val BINARI_TYPE = "binari"
private const val FIX_CONTRACT_TYPE = "fix-contract"

fun InternalMethodsResponse.CurrentAccount.isCurrentAccountCurrencyCent(isFrom: Boolean): Boolean{
    // Only the source side is checked: isFrom false always yields true, while a source with a null
    // currencyId yields false.
    return if (isFrom) currencyId?.let { it.isCurrencyCent() } ?: false else true
}
fun Int.isCurrencyCent() = this == Currency.EUC.currencyId ||
        this == Currency.USC.currencyId ||
        this == Currency.GBC.currencyId
fun String.isCurrencyCent() = Currency.valueOf(this).currencyId.isCurrencyCent()

/**
 * A null type counts as the bali type.
 */
fun InternalMethodsResponse.CurrentAccount.isCurrentAccountBaliType() =
    type?.let { it.isBaliMethodType() } ?: true

fun String.isBaliMethodType() = this == FIX_CONTRACT_TYPE || this == BINARI_TYPE || this == BALI_TYPE
