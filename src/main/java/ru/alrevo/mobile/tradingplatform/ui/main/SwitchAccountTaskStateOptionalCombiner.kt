/*
 * RxJava BiFunction that pairs a TaskState with an Optional of any type, state first, so a
 * combining operator can deliver both downstream as one Pair.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import com.gojuno.koptional.Optional
import io.reactivex.functions.BiFunction
import ru.alrevo.mobile.tradingplatform.domain.entity.TaskState

internal object SwitchAccountTaskStateOptionalCombiner :
    BiFunction<TaskState, Optional<*>, Pair<TaskState, Optional<*>>> {

    override fun apply(
        state: TaskState,
        signInStateOptional: Optional<*>
    ): Pair<TaskState, Optional<*>> {
        return state to signInStateOptional
    }
}
