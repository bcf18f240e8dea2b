/*
 * Maps a list index to an item key by passing the array element at that index to the key function.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

class ItemKeyLambda(
    private val key: (Any?) -> Any,
    private val items: Array<Any?>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
