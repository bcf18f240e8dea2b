package ru.alrevo.common.injection.components

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import ru.alrevo.AlrevoSdk
import ru.alrevo.common.utils.postUI

/**
 * Performs safe start of external activity with callback on fail.
 *
 * @param intent - Intent for external app.
 * @param failureCallback - Callback on fail.
 */
fun Context.safeStartActivity(intent: Intent, failureCallback: (() -> Unit)? = null): Unit =
    with(intent) {
        // When no app can handle the intent, the failure callback runs at once.
        if (this.resolveActivity(packageManager) != null) {
            // The start goes through postUI, while the failure path runs synchronously.
            postUI { ContextCompat.startActivity(this@safeStartActivity, this, null) }
        } else {
            failureCallback?.invoke()
        }
    }

/**
 * Closes keyboard
 */
fun Activity.closeKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Does nothing when no view has focus.
    currentFocus?.let { imm.hideSoftInputFromWindow(it.windowToken, 0) }
}

/**
 * Opens keyboard
 */
fun Activity.openKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // This toggles, so it may hide a keyboard that is already shown.
    imm.toggleSoftInputFromWindow(
        window.decorView.rootView.applicationWindowToken,
        InputMethodManager.SHOW_FORCED,
        0
    )
}

/**
 * Sets window layout direction as ltr
 */
fun Activity.setupLtr() {
    val language = AlrevoSdk.instance.appConfig.localeApp
    // Only "en" forces LTR; other locales keep the current direction.
    if (language == "en") {
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
    }
}
