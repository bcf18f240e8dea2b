/*
 * Shows skvItemCount placeholder rows in a RecyclerView while skeleton mode is on, and the real
 * items once it is off. The constructor binds to the list and sizes rows from layoutId.
 * getItemCount and onBindViewHolder branch on the same flag, and setItems supplies the data.
 */
package ru.alrevo.mobile.commons.ui.rv.skeleton

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.rmiri.skeleton.master.AdapterSkeleton

import ru.alrevo.common.LayoutHolder

abstract class BaseSkeletonAdapter<D, VH : BaseSkeletonVH<D>>(
    recyclerView: RecyclerView,
    skvItemCount: Int = 1,
) : AdapterSkeleton<D, VH>(), LayoutHolder {

    /**
     * getItemCount reads this value, so change it only through setSkvItemCount, which keeps
     * skeletonConfig in step.
     */
    private var skvItemCount: Int = skvItemCount

    init {
        context = recyclerView.context
        isCanSetAdapterListener = { recyclerView.adapter = this }
        measureHeightRecyclerViewAndItem(recyclerView, layoutId)
        skeletonConfig.setNumberItemShow(this.skvItemCount)
    }

    fun setSkvItemCount(count: Int) {
        this.skvItemCount = count
        skeletonConfig.setNumberItemShow(this.skvItemCount)
    }

    override fun getItemCount() =
        if (skeletonConfig.isSkeletonIsOn()) this.skvItemCount else super.getItemCount()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return getViewHolder(view, viewType)
    }

    abstract fun getViewHolder(itemView: View, viewType: Int): VH

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Placeholder positions get no data, since position can run past the end of items while
        // skvItemCount rows show.
        if (skeletonConfig.isSkeletonIsOn()) {
            holder.skeletonViewGroup.isAutoPlay = true
            return
        }
        holder.bindSkeleton(items[position])
    }

    fun setItems(dataList: List<D>) {
        // The list is copied first, so later changes to the caller's list do not reach the
        // adapter.
        addMoreDataAndSkeletonFinish(ArrayList(dataList))
        notifyDataSetChanged()
    }

}
