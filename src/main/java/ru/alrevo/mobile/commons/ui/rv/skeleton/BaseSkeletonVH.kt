/*
 * Base holder for rows that start as skeletons; subclasses supply the skeleton view group.
 */
package ru.alrevo.mobile.commons.ui.rv.skeleton

import android.view.View

import io.rmiri.skeleton.SkeletonViewGroup

import ru.alrevo.mobile.arch.adapter_views.recycler.vh.RvBaseViewHolder
import ru.alrevo.mobile.commons.extenstions.shimmer

abstract class BaseSkeletonVH<D>(view: View) : RvBaseViewHolder<D>(view) {

    abstract val skeletonViewGroup: SkeletonViewGroup

    /**
     * Turns off the placeholder look and shimmer before binding, so the real content is not
     * covered.
     */
    internal fun bindSkeleton(instrument: D) {
        skeletonViewGroup.isShowSkeleton = false
        skeletonViewGroup.shimmer(false)
        bind(instrument)
    }
}
