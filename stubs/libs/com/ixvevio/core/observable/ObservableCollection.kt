// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.core.observable

/** A list that tells its owner about the items added to and removed from it. */
open class ObservableCollection<T> : ArrayList<T>() {

    interface CollectionObserver<T> {
        fun onAdded(item: T)
        fun onRemoved(item: T)
    }

    var observer: CollectionObserver<T>? = null

    override fun add(element: T): Boolean = super.add(element).also { observer?.onAdded(element) }

    override fun add(index: Int, element: T) {
        super.add(index, element)
        observer?.onAdded(element)
    }

    override fun addAll(elements: Collection<T>): Boolean {
        elements.toList().forEach { add(it) }
        return elements.isNotEmpty()
    }

    override fun remove(element: T): Boolean = super.remove(element).also { if (it) observer?.onRemoved(element) }

    override fun removeAt(index: Int): T = super.removeAt(index).also { observer?.onRemoved(it) }

    override fun removeAll(elements: Collection<T>): Boolean {
        var changed = false
        elements.toList().forEach { changed = remove(it) or changed }
        return changed
    }

    override fun clear() {
        toList().forEach { remove(it) }
    }
}
