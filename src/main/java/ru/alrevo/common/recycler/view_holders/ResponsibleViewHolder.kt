package ru.alrevo.common.recycler.view_holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.alrevo.common.OnItemClickListener

/**
 * A view holder that keeps the item it shows and reports clicks on its row to [listener].
 */
abstract class ResponsibleViewHolder<T : Any>(
    open val containerView: View,
    protected val listener: OnItemClickListener<T>?
) : RecyclerView.ViewHolder(containerView), View.OnClickListener {

    protected lateinit var itemData: T

    open fun bindData(data: T) {
        itemData = data
        itemView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        listener?.onItemClick(itemData)
    }
}
