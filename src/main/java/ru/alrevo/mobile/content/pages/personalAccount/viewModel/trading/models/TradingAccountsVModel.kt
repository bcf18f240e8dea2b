/*
 * Bundles one account type's accounts with their load state for a trading tab. The active account
 * and error message default to null when they are not supplied.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.trading.models

import ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.AccountType
import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.trading.TradingAcc

data class TradingAccountsVModel(
    val accType: AccountType,
    val list: List<TradingAcc>,
    val state: AccountsState,
    val activeAccVModel: ActiveAccountVModel? = null,
    val errorMessage: String? = null
)
