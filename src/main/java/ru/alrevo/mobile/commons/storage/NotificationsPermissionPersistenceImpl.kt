/*
 * Records in the default SharedPreferences that the notification permission dialog has been shown.
 * permissionsDialogShown only ever writes true, so once set the flag stays true, and
 * isPermissionsDialogShown reads false until that first call.
 */
package ru.alrevo.mobile.commons.storage

import android.content.Context
import androidx.preference.PreferenceManager
import ru.alrevo.mobile.tradingplatform.di.ApplicationContext

class NotificationsPermissionPersistenceImpl(@ApplicationContext context: Context) : NotificationsPermissionPersistence {

    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Saved with apply, so a read right after this call returns true even before the disk write
     * finishes.
     */
    override fun permissionsDialogShown() {
        val editor = prefs.edit()
        editor.putBoolean(PREF_KEY_NOTIFICATION_PERMISSION_DIALOG_SHOWN, true)
        editor.apply()
    }

    override fun isPermissionsDialogShown(): Boolean = prefs.getBoolean(PREF_KEY_NOTIFICATION_PERMISSION_DIALOG_SHOWN, false)
}

private const val PREF_KEY_NOTIFICATION_PERMISSION_DIALOG_SHOWN = "PREF_KEY_NOTIFICATION_PERMISSION_DIALOG_SHOWN"
