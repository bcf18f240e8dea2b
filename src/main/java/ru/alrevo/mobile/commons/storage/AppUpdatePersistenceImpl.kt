/*
 * Persists the update dialog's last-shown time as a Long in the app's default SharedPreferences.
 * Each property access reads or writes that stored value directly, and 0 is returned until
 * something is first written.
 */
package ru.alrevo.mobile.commons.storage

import android.content.Context
import androidx.preference.PreferenceManager
import ru.alrevo.mobile.tradingplatform.di.ApplicationContext

class AppUpdatePersistenceImpl(@ApplicationContext context: Context) : AppUpdatePersistence {

    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * The getter returns 0 when nothing is stored. The setter saves with apply, so the new value
     * is readable in memory at once and reaches disk later.
     */
    override var lastTimeTheDialogWasShown: Long
        get() = prefs.getLong(PREF_KEY_LAST_TIME_DIALOG_SHOWN, 0)
        set(value) {
            val editor = prefs.edit()
            editor.putLong(PREF_KEY_LAST_TIME_DIALOG_SHOWN, value)
            editor.apply()
        }
}

private const val PREF_KEY_LAST_TIME_DIALOG_SHOWN = "PREF_KEY_LAST_TIME_DIALOG_SHOWN"
