/*
 * Maps a domain Account to the props for the active-account view, formatting the amount in the
 * account's currency.
 */
package ru.alrevo.mobile.tradingplatform.ui.main.mapper

import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.domain.entity.Account
import ru.alrevo.mobile.tradingplatform.ui.components.ActiveAccountView
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.format
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

fun Account.toActiveAccountProps(
    resourceReader: ResourceReader,
    customBalance: Decimal<*>? = null
): ActiveAccountView.Props {
    return ActiveAccountView.Props(
        id = id,
        number = number,
        isDemo = this is Account.Demo,
        amount = (customBalance ?: balance).format(currency),
        leverage = leverage?.takeIf { it > 0L }?.let { leverage ->
            resourceReader.getString(R.string.active_account_leverage, leverage)
        },
    )
}
