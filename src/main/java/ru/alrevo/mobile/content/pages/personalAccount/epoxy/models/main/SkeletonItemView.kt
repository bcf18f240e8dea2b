/*
 * A placeholder view that inflates a skeleton layout and paints its background with the theme's
 * skeletonBackgroundColor attribute.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.main

import android.content.Context
import android.widget.FrameLayout
import ru.alrevo.mobile.R
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledColor

class SkeletonItemView(context: Context) : FrameLayout(context) {
    init {
        inflate(context, R.layout.skeleton_personal_main, this)
        setBackgroundColor(styledColor(R.attr.skeletonBackgroundColor))
    }
}
