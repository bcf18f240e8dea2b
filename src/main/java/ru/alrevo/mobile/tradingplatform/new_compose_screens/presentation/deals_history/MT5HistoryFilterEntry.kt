/*
 * Entry-direction choices for the history filter, IN and OUT, each paired with a label resource.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

import ru.alrevo.mobile.tradingplatform.R

enum class MT5HistoryFilterEntry(val nameResId: Int) {

	IN(R.string.deals_in),
	OUT(R.string.deals_out),

}
