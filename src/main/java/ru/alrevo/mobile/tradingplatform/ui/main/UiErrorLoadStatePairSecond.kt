/*
 * Pairs a UI error with its content load state, which may be null, and returns both values exactly
 * as received.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import ru.alrevo.mobile.tradingplatform.ui.core.error.UiError
import ru.alrevo.mobile.tradingplatform.ui.main.entity.ContentLoadState

private object UiErrorLoadStatePairSecond : (UiError, ContentLoadState?) -> Pair<UiError, ContentLoadState?> {
	override fun invoke(t1: UiError, t2: ContentLoadState?) = Pair(t1, t2)
}
