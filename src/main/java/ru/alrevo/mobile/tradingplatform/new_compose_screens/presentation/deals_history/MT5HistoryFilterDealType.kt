/*
 * Deal-type choices for the history filter, each paired with the string resource that labels it.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

import ru.alrevo.mobile.tradingplatform.R

enum class MT5HistoryFilterDealType(val nameResId: Int) {

	SELL(R.string.deals_sell),
	BUY(R.string.deals_buy),
	BALANCE_ORDER(R.string.deals_balance_order),
	OTHER(R.string.deals_other),

}
