/*
 * Combines a UI error with a content load state into a Pair. The load state may be null, and both
 * values pass through unchanged.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import ru.alrevo.mobile.tradingplatform.ui.core.error.UiError
import ru.alrevo.mobile.tradingplatform.ui.main.entity.ContentLoadState

private object UiErrorLoadStatePairFirst : (UiError, ContentLoadState?) -> Pair<UiError, ContentLoadState?> {
	override fun invoke(t1: UiError, t2: ContentLoadState?) = Pair(t1, t2)
}
