/*
 * Ties keyboard visibility to the activity lifecycle. From onResume until onStop it listens for
 * keyboard changes and runs the stored open or hide action. The activity is held weakly, so these
 * lifecycle calls do nothing once it has been collected.
 */
package ru.alrevo.personal_account.common.keyboard

import android.app.Activity

import java.lang.ref.WeakReference

import ru.alrevo.common.ActivityLifecycle

class KeyboardPopupAction(activity: Activity) : ActivityLifecycle,
    OnKeyboardVisibilityListener {

    private val weakActivity = WeakReference<Activity>(activity)

    private val keyboardEventHandler = KeyboardEventHandler()
    private var openAction: (() -> Unit)? = null
    private var hideAction: (() -> Unit)? = null

    override fun onDestroy() {}

    /**
     * Registers on every resume; the matching removal happens in onStop, not in onPause.
     */
    override fun onResume() {
        val activity = weakActivity.get()
        if (activity != null) {
            keyboardEventHandler.registerEventListener(activity, this)
        }
    }

    override fun onStart() {}

    override fun onPause() {}

    override fun onStop() {
        val activity = weakActivity.get()
        if (activity != null) {
            keyboardEventHandler.unregister(activity)
        }
    }

    /**
     * Either action may be null, and that event is then ignored. Actions are read on each event,
     * so replacing them takes effect at once.
     */
    fun setPopupActions(open: (() -> Unit)?, hide: (() -> Unit)?) {
        openAction = open
        hideAction = hide
    }

    override fun onKeyboardShow() {
        openAction?.invoke()
    }

    override fun onKeyboardHidden() {
        hideAction?.invoke()
    }
}
