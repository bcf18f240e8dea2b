/*
 * Runs when a row swipe completes. It starts the settle animation back to anchor 0 in the given
 * scope and, without waiting for it, calls the remove or add callback with the instrument's name.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Действие свайпа InstrumentItem: возвращает элемент на место и добавляет/удаляет инструмент в избранном.
@OptIn(ExperimentalMaterialApi::class)
internal class InstrumentItemFavoriteSwipeAction(
    private val coroutineScope: CoroutineScope,
    private val swipeableState: SwipeableState<Int>,
    private val isItemInFavorites: Boolean,
    private val instrument: InstrumentListUiState.Instrument,
    private val onRemoveFromFavoritesClicked: (String) -> Unit,
    private val onAddToFavoritesClicked: (String) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        coroutineScope.launch { swipeableState.animateTo(0) }
        // The flag is captured at construction, so the branch follows the favourites state from
        // when this action was created.
        if (isItemInFavorites) {
            onRemoveFromFavoritesClicked(instrument.name)
        } else {
            onAddToFavoritesClicked(instrument.name)
        }
    }
}
