/*
 * Jumps the lazy list back to its first item without animation.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import androidx.compose.foundation.lazy.LazyListState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollListToTopAction(
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
): () -> Unit {
    override fun invoke() {
        // scrollToItem suspends, so it runs in a coroutine launched from the given scope.
        coroutineScope.launch {
            listState.scrollToItem(0)
        }
    }
}
