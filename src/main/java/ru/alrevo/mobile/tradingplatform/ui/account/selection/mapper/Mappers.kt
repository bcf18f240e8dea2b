/*
 * Maps a domain Account to row Props. The balance is formatted with the account currency, Demo
 * accounts are flagged, and the caller supplies isActive.
 */
package ru.alrevo.mobile.tradingplatform.ui.account.selection.mapper

import ru.alrevo.mobile.tradingplatform.domain.entity.Account
import ru.alrevo.mobile.tradingplatform.ui.account.selection.view.AccountItemView
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.format

internal fun Account.toUiModel(isActive: Boolean): AccountItemView.Props =
    AccountItemView.Props(
        id,
        name,
        accountTypeName,
        number,
        balance.format(currency, true),
        isActive,
        this is Account.Demo
    )
