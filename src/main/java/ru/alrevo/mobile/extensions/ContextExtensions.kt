/*
 * Extension helpers over Android context, assets and the bottom navigation bar, each standing
 * alone with no shared state. They cover service lookup, layout direction, drawable lookup by
 * name, asset reading and tooltip suppression.
 */
package ru.alrevo.mobile.extensions

import android.app.NotificationManager
import android.content.Context
import android.content.res.AssetManager
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomnavigation.BottomNavigationView

val Context.notificationManager: NotificationManager
    get() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

inline val Context.isLayoutDirectionRtl: Boolean
    get() = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

fun Context.resDrawableIdByName(resIdName: String): Int {
    // getIdentifier returns 0 when no drawable has this name, so callers must check for 0 before
    // use.
    return resources.getIdentifier(resIdName, "drawable", packageName)
}

/**
 * use closes the reader even if reading throws, and the whole asset is held in memory.
 */
fun AssetManager.readAssetsFile(fileName : String): String =  open(fileName).bufferedReader().use{it.readText()}


fun BottomNavigationView.disableTooltip() {
    val bottomMenu = this

    // Remove Tooltips from BottomMenuItems

    val navigationBarMenu = bottomMenu.getChildAt(0)

    // If the first child is not a ViewGroup, the method returns and nothing is changed.
    if (navigationBarMenu !is ViewGroup) return

    val countMenuItems = navigationBarMenu.childCount

    for (itemIndex in 0 until countMenuItems) {
        val navigationBarView = navigationBarMenu.getChildAt(itemIndex)

        // Returning true consumes the long click, so the default tooltip is not shown.
        navigationBarView.setOnLongClickListener { // long click is not supposed to perform
            true
        }

        navigationBarView.isHapticFeedbackEnabled = false // no vibration on long click
    }
}
