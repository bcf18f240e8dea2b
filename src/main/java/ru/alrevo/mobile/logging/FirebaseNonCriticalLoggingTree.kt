/*
 * Timber tree that forwards only error-priority logs carrying a throwable to Crashlytics as
 * non-fatal exceptions, and drops every other log.
 */
package ru.alrevo.mobile.logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class FirebaseNonCriticalLoggingTree : Timber.Tree() {
    private var crashlytics: FirebaseCrashlytics? = null

    init {
        try {
            // If getInstance throws, crashlytics stays null and log does nothing.
            crashlytics = FirebaseCrashlytics.getInstance()
        } catch (e: Exception) {
            Timber.e(e, "Error while FirebaseCrashlytics initialising")
        }
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.ERROR && t != null) {
            crashlytics?.recordException(t)
        }
    }
}
