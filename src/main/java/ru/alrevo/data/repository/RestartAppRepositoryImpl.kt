/*
 * Keeps that restart flag in the app's default shared preferences under one fixed key.
 */
package ru.alrevo.data.repository

import android.content.Context
import android.preference.PreferenceManager
import androidx.core.content.edit

class RestartAppRepositoryImpl(
    context: Context
) : RestartAppRepository {

    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)


    override fun isFindHostAutoRestartInvoke(): Boolean {
        // Yields false when the flag was never written.
        return prefs.getBoolean(PREF_KEY_IS_FIND_HOST_AUTO_RESTART_TRIGGERED, false)
    }

    override fun setFindHostAutoRestartInvoke(isTriggered: Boolean) {
        // commit = true writes synchronously, so the value is persisted before this call returns
        // rather than in the background.
        prefs.edit(commit = true) { putBoolean(PREF_KEY_IS_FIND_HOST_AUTO_RESTART_TRIGGERED, isTriggered) }
    }
}
