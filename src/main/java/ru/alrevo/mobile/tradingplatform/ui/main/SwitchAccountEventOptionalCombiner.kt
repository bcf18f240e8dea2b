/*
 * RxJava BiFunction that pairs an Event of any type with an Optional, event first, so both reach
 * downstream as one Pair.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import base.Event
import com.gojuno.koptional.Optional
import io.reactivex.functions.BiFunction

internal object SwitchAccountEventOptionalCombiner :
    BiFunction<Event<*>, Optional<*>, Pair<Event<*>, Optional<*>>> {

    override fun apply(
        event: Event<*>,
        signInStateOptional: Optional<*>
    ): Pair<Event<*>, Optional<*>> {
        return event to signInStateOptional
    }
}
