/*
 * Maps a list position to the key of the signal there, so a per-signal key function can serve
 * lookups by index; positions out of range throw.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.signals_main

import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.data.SignalsResponse

private class KeyAtIndex(
    private val key: (SignalsResponse.Signal) -> Any,
    private val items: List<SignalsResponse.Signal>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
