/*
 * RxJava BiFunction that pairs a TaskState with an Optional of any type, state first, so a
 * combining operator can emit both together as one Pair.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import com.gojuno.koptional.Optional
import io.reactivex.functions.BiFunction
import ru.alrevo.mobile.tradingplatform.domain.entity.TaskState

internal object SwitchAccountSubscriptionsTaskStateCombiner :
    BiFunction<TaskState, Optional<*>, Pair<TaskState, Optional<*>>> {

    override fun apply(
        state: TaskState,
        instrumentIdsOptional: Optional<*>
    ): Pair<TaskState, Optional<*>> {
        return state to instrumentIdsOptional
    }
}
