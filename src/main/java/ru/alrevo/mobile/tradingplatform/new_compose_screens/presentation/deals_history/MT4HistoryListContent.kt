/*
 * Fills a lazy list with MT4 history rows grouped under sticky date headers, followed by one
 * trailing item. Each row opens the deal details screen for its order id.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.navigation.fragment.findNavController
import ru.alrevo.mobile.tradingplatform.OrdersMt5NavGraphDirections

class MT4HistoryListContent(private val mt4HistoryModels: List<MT4HistoryModel>, private val fragment: DealsHistoryFragment) : (LazyListScope) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.run {
            for (i in mt4HistoryModels.indices) {
                // Each item's click lambda captures its own model, so a row navigates with its own
                // order id.
                val model = mt4HistoryModels[i]
                // A date header opens each run of items that share the same date
                if (i == 0) {
                    stickyHeader {
                        DateHeader(text = model.date)
                    }
                } else {
                    // Compares each date only with the item before it. For dates A, A, B, headers
                    // come before indices 0 and 2. The list must be ordered so equal dates sit
                    // together, or a date gets repeated headers.
                    if (mt4HistoryModels[i - 1].date != model.date) {
                        stickyHeader {
                            DateHeader(text = model.date)
                        }
                    }
                }
                item {
                    MT4HistoryItem(modifier = Modifier.clickable {
                        // The fragment must still be attached to a navigation host when the row is
                        // clicked.
                        fragment.findNavController().navigate(
                            OrdersMt5NavGraphDirections.actionOpenDealHistoryDetails(
                                model.orderId
                            )
                        )
                    }, mT4HistoryModel = model)
                }
            }

            // This is added once, after the loop, so it is the only item when the list is empty.
            item(content = ComposableSingletonsDealsHistoryFragmentKt.`lambda-2`)
        }
    }
}
