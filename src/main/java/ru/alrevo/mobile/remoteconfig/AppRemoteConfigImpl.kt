/*
 * Wraps Firebase Remote Config: initialize gets the instance, sets a 10-second fetch timeout and
 * the defaults, then starts fetchAndActivate. When that completes, onFetchSuccessResult or
 * onFetchFailureResult is called. The callbacks are read at completion, so they must be assigned
 * before the fetch finishes. Getters fall back to defaultConfig only while the instance is null.
 */
package ru.alrevo.mobile.remoteconfig

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import javax.inject.Inject
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.AppRemoteConfig
import timber.log.Timber

class AppRemoteConfigImpl @Inject constructor(): AppRemoteConfig {

    /**
     * Stays null if Firebase.remoteConfig throws, leaving fetchAndActivate a no-op and getters on
     * defaults.
     */
    private var remoteConfig: FirebaseRemoteConfig? = null

    override var onFetchSuccessResult: () -> Unit = {}
    override var onFetchFailureResult: (error: Throwable?) -> Unit = {}

    override fun initialize() {
        try {
            remoteConfig = Firebase.remoteConfig
            remoteConfig?.setConfigSettingsAsync(remoteConfigSettings {
                fetchTimeoutInSeconds = 10L
            })
            remoteConfig?.setDefaultsAsync(defaultConfig)
            fetchAndActivate()
            Timber.d("firebase remote config is successfully initialised")
        } catch (ex: Exception) {
            // Failures are only logged, so the caller never learns initialization failed.
            Timber.d(ex,"firebase remote config initialisation failed")
        }
    }

    override fun fetchAndActivate() {
        remoteConfig?.fetchAndActivate()?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Timber.d("remote config fetch and activate succeeded")
                remoteConfig?.getAll()
                onFetchSuccessResult()
            } else {
                Timber.d(task.exception,"remote config fetch failed")
                // Passes the exception's cause rather than the exception, so this can be null even
                // when the fetch failed with an exception.
                onFetchFailureResult(task.exception?.cause)
            }
        }
    }

    /**
     * Firebase getters return a value for missing keys, so the default map is consulted only
     * before initialization.
     */
    override fun boolean(key: String): Boolean? =
        remoteConfig?.getBoolean(key) ?: defaultConfig[key]?.toBoolean()

    override fun long(key: String): Long? =
        remoteConfig?.getLong(key) ?: defaultConfig[key]?.toLongOrNull()

    override fun string(key: String): String? = remoteConfig?.getString(key) ?: defaultConfig[key]

    /**
     * Empty before initialization.
     */
    override fun getAllConfigKeys(): List<String> = remoteConfig?.getAll()?.keys?.toList() ?: emptyList()

}
