/*
 * Predicate that is true only when the given TaskState equals TaskState.Idle, and false for every
 * other state.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import ru.alrevo.mobile.tradingplatform.domain.entity.TaskState

internal object IsAuthTaskStateIdle : Function1<TaskState, Boolean> {

    override fun invoke(state: TaskState): Boolean {
        return state == TaskState.Idle
    }
}
