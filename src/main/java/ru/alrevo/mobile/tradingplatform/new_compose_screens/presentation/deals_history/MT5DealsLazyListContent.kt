/*
 * Fills a lazy column with MT5 deals grouped under sticky date headers, then adds a footer item
 * and one more trailing item. Deals are walked in list order, so a date group forms only where
 * equal dates sit next to each other. Composing the last deal asks the view model for the next
 * batch, and the footer shows a loader while an append is in progress.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class MT5DealsLazyListContent(
    private val mt5Deals: List<MT5DealModel>,
    private val viewModel: DealsHistoryViewModel?,
    private val fragment: DealsHistoryFragment,
    private val isAppendLoading: Boolean,
) : (LazyListScope) -> Unit {

    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyColumn: LazyListScope) {
        mt5Deals.forEachIndexed { index, deal ->
            when {
                index == 0 -> {
                    // Sticky header for first
                    lazyColumn.stickyHeader { with(MT5FirstDateHeader(deal)) { Header() } }
                }
                // This branch is only reached from index 1 on, because index 0 is caught first, so
                // index - 1 is always valid. For example, dates A, A, B give headers before deals
                // 0 and 2.
                mt5Deals[index - 1].date != deal.date -> {
                    // Sticky date header for other date changes
                    lazyColumn.stickyHeader { with(MT5NextDateHeader(deal)) { Header() } }
                }
            }
            
            lazyColumn.item {
                // Showing the last deal requests the next batch
                if (index == mt5Deals.size - 1) {
                    // This runs while the last item is being composed, so scrolling to the end of
                    // the list triggers paging. A null view model skips it.
                    viewModel?.loadNextBatchOfDeals()
                }
                MT5HistoryItem(
                    modifier = Modifier.clickable(
                        onClick = MT5DealDetailsClickHandler(fragment, deal)
                    ),
                    deal
                )
            }
        }
        
        lazyColumn.item {
            if (isAppendLoading) {
                LoaderItem()
            } else {
                Spacer(Modifier.height(76.dp))
            }
        }
        
        // Adds one more fixed item after the footer, built from a shared content lambda.
        lazyColumn.item(content = ComposableSingletonsDealsHistoryFragmentKt.`lambda-3`)
    }
}
