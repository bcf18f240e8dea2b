/*
 * Adapts a mutable list to Android's BaseAdapter. getView reuses the recycled row or inflates the
 * layoutId, casts it to V, and passes it with the item at that position to bindView, which
 * subclasses implement.
 */
package ru.alrevo.common.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import ru.alrevo.common.LayoutHolder

abstract class BaseListAdapter<V : View, D>(
    protected val itemList: MutableList<D> = mutableListOf()
) : BaseAdapter(), LayoutHolder {

    /**
     * Refills the same list instance in place. Nothing here notifies the attached view of the
     * change.
     */
    fun setItemList(newItemList: List<D>) {
        itemList.clear()
        newItemList.forEach { itemList.add(it) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        (convertView ?: LayoutInflater.from(parent.context)
            .inflate(layoutId, parent, false))
            .also { bindView(it as V, itemList[position]) }

    override fun getItem(position: Int): D =
        itemList[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = itemList.size

    abstract fun bindView(view: V, item: D)
}
