/*
 * Picks the active instrument for use as an RxJava BiFunction. It takes the instrument list and an
 * optional selected id.
 */
package ru.alrevo.mobile.tradingplatform.repository

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional

import io.reactivex.functions.BiFunction

import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument

class ActiveInstrumentCombiner : BiFunction<List<Instrument>, Optional<String>, Optional<Instrument>> {

    override fun apply(t1: List<Instrument>, t2: Optional<String>): Optional<Instrument> {
        return when(t2) {
            is Some -> {
                val id = t2.value
                // find returns the first match or null, and toOptional maps null to None. So an id
                // missing from the list also gives None, while id B over ids [A, B] gives Some(B).
                t1.find { it.id == id}.toOptional()
            }
            is None -> None
        }
    }
}
