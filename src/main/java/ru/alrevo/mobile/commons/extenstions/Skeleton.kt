package ru.alrevo.mobile.commons.extenstions

import io.rmiri.skeleton.SkeletonViewGroup

/**
 * Shows or hides the skeleton with its pulsing placeholders; onFinish runs once the change is applied.
 */
fun SkeletonViewGroup.shimmer(isShimmering: Boolean, onFinish: () -> Unit = {}) {
    isShowSkeleton = isShimmering
    isAutoPlay = isShimmering
    onFinish()
}

fun shimmer(skeletonViewGroup: SkeletonViewGroup, isShimmering: Boolean) = skeletonViewGroup.shimmer(isShimmering)
