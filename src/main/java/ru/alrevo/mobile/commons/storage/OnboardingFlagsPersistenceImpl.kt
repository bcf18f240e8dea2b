/*
 * Stores the onboarding shown flag as a boolean under a short key in the default
 * SharedPreferences. Unlike the notification flag, setIsShown can write false as well as true.
 */
package ru.alrevo.mobile.commons.storage

import android.content.Context
import androidx.preference.PreferenceManager
import ru.alrevo.mobile.tradingplatform.di.ApplicationContext

/**
 * This class stores the values of onboarding flags.
 */
class OnboardingFlagsPersistenceImpl(@ApplicationContext context: Context) :
    OnboardingFlagsPersistence {

    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Overwrites any earlier value, and apply saves it to disk asynchronously.
     */
    override fun setIsShown(isShown: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean(PREF_KEY_IS_SHOWN, isShown)
        editor.apply()
    }

    /**
     * Returns false if setIsShown has never been called.
     */
    override fun isShownForUser(): Boolean {
        return prefs.getBoolean(PREF_KEY_IS_SHOWN, false)
    }
}

private const val PREF_KEY_IS_SHOWN = "is_shown"
