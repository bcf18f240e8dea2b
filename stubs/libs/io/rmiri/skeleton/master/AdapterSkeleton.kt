// Stand-in for Skeleton (not served by any registry): a RecyclerView adapter that shows placeholder rows
// (skeletonConfig) until its data arrives.
package io.rmiri.skeleton.master

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

abstract class AdapterSkeleton<D, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    class SkeletonConfig {
        private var numberItemShow = 1
        private var skeletonIsOn = true

        fun setNumberItemShow(count: Int) {
            numberItemShow = count
        }

        fun getNumberItemShow() = numberItemShow

        fun isSkeletonIsOn() = skeletonIsOn

        fun setSkeletonIsOn(on: Boolean) {
            skeletonIsOn = on
        }
    }

    lateinit var context: Context
    var items: ArrayList<D> = ArrayList()
    val skeletonConfig = SkeletonConfig()

    /** Called once the placeholder count is known; the adapter may then be attached. */
    var isCanSetAdapterListener: (() -> Unit)? = null

    override fun getItemCount() = if (skeletonConfig.isSkeletonIsOn()) skeletonConfig.getNumberItemShow() else items.size

    /** Once the list is laid out, reports that the adapter can be set; the placeholder count is the app's. */
    fun measureHeightRecyclerViewAndItem(recyclerView: RecyclerView, layoutId: Int) {
        recyclerView.post { isCanSetAdapterListener?.invoke() }
    }

    /** Appends the data and turns the placeholders off. */
    fun addMoreDataAndSkeletonFinish(dataObjects: ArrayList<D>) {
        items.addAll(dataObjects)
        skeletonConfig.setSkeletonIsOn(false)
        notifyDataSetChanged()
    }
}
