/*
 * Kotlin extensions that shorten listener setup. Each one wraps a lambda in the full ViewPager or
 * TabLayout listener and forwards only the selection event. The swipe-refresh helper sets the
 * spinner colour and its background from resource ids.
 */
package ru.alrevo.mobile.commons.extenstions

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

fun ViewPager.addChangeListeners(pageSelected: (Int) -> Unit) {
    // Listeners are added, not replaced, so calling this twice runs both lambdas. The page-scroll
    // callbacks of SimpleOnPageChangeListener stay empty.
    addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            pageSelected(position)
        }
    })
}

fun TabLayout.addChangeListener(tabSelected: (TabLayout.Tab) -> Unit) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            tabSelected(tab)
        }

        // Leaving a tab or tapping the current tab again does nothing; only a newly selected tab
        // reaches tabSelected.
        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {}
    })
}

/**
 * The spinner is drawn in the first colour on a disc of the second.
 */
fun SwipeRefreshLayout.changeColors(progressColorId: Int, backgroundColorId: Int) {
    setColorSchemeResources(progressColorId)
    setProgressBackgroundColorSchemeResource(backgroundColorId)
}
