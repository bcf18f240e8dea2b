/*
 * Returns false while item 0 is the first visible list item and true once scrolled past it.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details

import androidx.compose.foundation.lazy.LazyListState

internal class IsTopBarTextVisibleLambda(
  private val lazyListScrollState: LazyListState,
) : () -> Boolean {
  override fun invoke() = lazyListScrollState.firstVisibleItemIndex != 0
}
