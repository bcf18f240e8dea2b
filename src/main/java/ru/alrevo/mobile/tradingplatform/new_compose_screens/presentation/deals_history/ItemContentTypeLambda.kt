/*
 * Maps a list index to a content type by applying the given function to the array element at that
 * index.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

class ItemContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: Array<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // An index outside the array's bounds throws ArrayIndexOutOfBoundsException.
        return contentType(items[index])
    }
}
