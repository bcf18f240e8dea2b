/*
 * Pairs an order filter with the string resource ID of its title.
 */
package ru.alrevo.mobile.tradingplatform.ui.main.entity

import androidx.annotation.StringRes

data class OrderFilterItem(@StringRes val titleRes: Int, val type: OrderFilter)
