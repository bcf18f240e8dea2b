/*
 * Predicate that is true only for the two ready states, update and replace; every other state
 * gives false.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import ru.alrevo.mobile.tradingplatform.ui.components.entity.UpdatePointsState

internal object ReadyUpdateStateCheck : (UpdatePointsState) -> Boolean {
    override fun invoke(it: UpdatePointsState) =
        it == UpdatePointsState.ReadyUpdate || it == UpdatePointsState.ReadyReplace
}
