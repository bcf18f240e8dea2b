/*
 * Detects whether the soft keyboard is visible by comparing the root view's height with the
 * window's visible frame on each global layout pass. registerEventListener installs a listener on
 * the activity's first content child. That listener reports show or hidden to the callback on
 * every layout pass, not only when the state changes. unregister removes the most recently stored
 * listener and does nothing if none was ever registered.
 */
package ru.alrevo.personal_account.common.keyboard

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import ru.alrevo.common.injection.components.dpToPx

internal class KeyboardEventHandler {

    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    // Minimal hidden height (in dp) to treat the keyboard as shown
    private val KEYBOARD_VISIBLE_THRESHOLD_DP = 100f

    fun registerEventListener(activity: Activity, listener: OnKeyboardVisibilityListener) {

        val activityRoot = getActivityRoot(activity)

        globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {

            private val r = Rect()
            // Converted to pixels once per registration and rounded to the nearest int; for
            // example, if dpToPx gives 262.5, the threshold is 263.
            private val visibleThreshold =
                Math.round(dpToPx(activity, KEYBOARD_VISIBLE_THRESHOLD_DP))
            private var wasOpened = false

            override fun onGlobalLayout() {

                activityRoot.getWindowVisibleDisplayFrame(r)

                // Height hidden from the window. For example, a 2000 px root with a 1200 px
                // visible frame gives 800, which is above a 263 px threshold, so the keyboard
                // counts as open.
                val heightDiff = activityRoot.rootView.height - r.height()

                val isOpen = heightDiff > visibleThreshold

                wasOpened = isOpen

                // Called on every layout pass, so the listener can receive the same show or hidden
                // call several times in a row.
                if (isOpen) listener.onKeyboardShow()
                else listener.onKeyboardHidden()
            }
        }

        activityRoot
            .viewTreeObserver
            .addOnGlobalLayoutListener(globalLayoutListener)
    }

    fun unregister(activity: Activity) {
        if (globalLayoutListener == null) {
            return
        }
        val activityRoot = getActivityRoot(activity)
        // removeOnGlobalLayoutListener exists from API 16; older versions use the deprecated
        // method name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activityRoot
                .viewTreeObserver
                .removeOnGlobalLayoutListener(globalLayoutListener)
        } else {
            activityRoot
                .viewTreeObserver
                .removeGlobalOnLayoutListener(globalLayoutListener)
        }
    }

    private fun getActivityRoot(activity: Activity): View {
        // The activity's own root layout is the first child of the android.R.id.content frame.
        return (activity.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
    }
}
