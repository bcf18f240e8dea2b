/*
 * Groups the account type items for one mode: app and MT4 items, MT5 items, and an MT5-enabled
 * flag.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.selectType.entity

import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.OpenAccNameListItem

data class AccountTypeListData(
    val appAndMt4Accounts: List<OpenAccNameListItem>,
    val mt5AccountTypes: List<OpenAccNameListItem>,
    val isEnabledMt5Trading: Boolean,
)
