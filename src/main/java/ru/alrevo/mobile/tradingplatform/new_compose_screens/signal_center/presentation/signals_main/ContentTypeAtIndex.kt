/*
 * Turns a per-signal content-type function into one that takes a position in the captured list.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.signals_main

import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.data.SignalsResponse

private class ContentTypeAtIndex(
    private val contentType: (SignalsResponse.Signal) -> Any?,
    private val items: List<SignalsResponse.Signal>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside items throws IndexOutOfBoundsException.
        return contentType(items[index])
    }
}
