/*
 * A predicate over child views that accepts every view except the trade session time and spread
 * views.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import android.view.View
import ru.alrevo.mobile.tradingplatform.R

private object ContentVisibilityFilter : (View) -> Boolean {
	override fun invoke(child: View) = with(child) {
		id != R.id.instrument_trade_session_time && id != R.id.instrument_spread
	}
}
