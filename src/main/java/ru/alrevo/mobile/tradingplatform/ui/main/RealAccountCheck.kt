/*
 * Predicate telling real accounts apart from every other Account subtype.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import ru.alrevo.mobile.tradingplatform.domain.entity.Account

internal object RealAccountCheck : (Account) -> Boolean {
    override fun invoke(it: Account): Boolean = it is Account.Real
}
