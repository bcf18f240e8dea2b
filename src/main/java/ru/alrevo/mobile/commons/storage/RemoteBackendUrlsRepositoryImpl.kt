/*
 * Keeps one boolean flag in the app's default shared preferences under a fixed key, and reads
 * false when it was never written.
 */
package ru.alrevo.mobile.commons.storage

import android.content.Context

import androidx.core.content.edit
import androidx.preference.PreferenceManager

import ru.alrevo.mobile.tradingplatform.di.ApplicationContext

private const val PREF_KEY_IS_AUTO_RESTART_TRIGGERED = "is_auto_restart_triggered"

class RemoteBackendUrlsRepositoryImpl(
    @ApplicationContext context: Context
) : RemoteBackendUrlsRepository {

    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    override fun isAutoRestartInvoke(): Boolean =
        prefs.getBoolean(PREF_KEY_IS_AUTO_RESTART_TRIGGERED, false)

    override fun setIsAutoRestartInvoke(isTriggered: Boolean) {
        // commit = true writes synchronously, so the value is stored before the setter returns.
        prefs.edit(commit = true) { putBoolean(PREF_KEY_IS_AUTO_RESTART_TRIGGERED, isTriggered) }
    }
}
