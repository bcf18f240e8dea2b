/*
 * Maps a list position to the key of the Confidence at that position; positions out of range
 * throw.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.signals_main

private class FilterKeyAtIndex(
    private val key: (Confidence) -> Any,
    private val items: List<Confidence>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
