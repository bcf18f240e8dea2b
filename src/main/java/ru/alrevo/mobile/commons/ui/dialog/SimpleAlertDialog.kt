package ru.alrevo.mobile.commons.ui.dialog

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * An alert with a title and up to two buttons; each button closes it after running its action.
 */
class SimpleAlertDialog(context: Context, @StringRes titleId: Int) {

    private val builder = AlertDialog.Builder(context).setTitle(titleId)

    fun setPositive(@StringRes textId: Int, action: () -> Unit) {
        builder.setPositiveButton(textId) { _, _ -> action() }
    }

    fun setNegative(@StringRes textId: Int, action: () -> Unit) {
        builder.setNegativeButton(textId) { _, _ -> action() }
    }

    /**
     * Runs when the alert is dismissed without a button, by back or a touch outside.
     */
    fun setOnCancelCallback(callback: () -> Unit) {
        builder.setOnCancelListener { callback() }
    }

    fun show() {
        builder.show()
    }
}
