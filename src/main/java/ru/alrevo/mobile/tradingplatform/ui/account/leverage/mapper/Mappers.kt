/*
 * Converts leverage values and account platforms into the forms used by the leverage screen and
 * its confirmation payloads.
 */
package ru.alrevo.mobile.tradingplatform.ui.account.leverage.mapper

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.domain.entity.Account
import ru.alrevo.mobile.tradingplatform.ui.account.leverage.view.LeverageItemView
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

/**
 * formattedValue comes from a string resource with the number as its argument.
 */
fun Int.toLeverageUiModel(resourceReader: ResourceReader, isSelected: Boolean) = LeverageItemView.Props(
    value = this,
    formattedValue = this.let { resourceReader.getString(R.string.leverage_select_list_formated_leverage, it) },
    isSelected = isSelected
)

/**
 * Mt4 and Mt5 get fixed codes; Other passes its own code through unchanged.
 */
fun Account.Platform.toStringCode(): String {
    return when(this) {
        is Account.Platform.Mt4 -> "mt4"
        is Account.Platform.Mt5 -> "mt5"
        is Account.Platform.Other -> this.code
    }
}
