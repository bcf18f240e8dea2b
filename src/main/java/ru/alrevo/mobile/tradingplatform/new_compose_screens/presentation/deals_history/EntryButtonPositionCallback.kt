/*
 * Stores a laid-out element's horizontal offset in shared Compose state, for use as an
 * onGloballyPositioned callback.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent

internal class EntryButtonPositionCallback(
    private val entryButtonXPosition: MutableState<Float>,
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        // The x value is measured from the parent's origin, in pixels.
        entryButtonXPosition.value = coordinates.positionInParent().x
    }
}
