/*
 * Stores feature flags as booleans in the app's default shared preferences, using the feature key
 * directly as the preference key.
 */
package ru.alrevo.mobile.tradingplatform.storage.featureToggles

import android.content.Context

import androidx.core.content.edit
import androidx.preference.PreferenceManager

import javax.inject.Inject

import ru.alrevo.mobile.tradingplatform.di.ApplicationContext

class FeatureTogglesPersistenceImpl @Inject constructor(@ApplicationContext context: Context) :
    FeatureTogglesPersistence {

    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)


    override fun setEnabled(featureKey: String, isEnabled: Boolean) {
        prefs.edit { putBoolean(featureKey, isEnabled) }
    }

    override fun isEnabled(featureKey: String): Boolean? {
        // The contains check lets null mean the flag was never written, so callers can tell an
        // unset flag from false.
        return if (prefs.contains(featureKey)) prefs.getBoolean(featureKey, true) else null
    }

}
