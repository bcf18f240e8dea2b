/*
 * Does the same index-to-item adaptation for Confidence lists: it looks up the item at the
 * position and returns that item's content type.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.signals_main

private class FilterContentTypeAtIndex(
    private val contentType: (Confidence) -> Any?,
    private val items: List<Confidence>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
