/*
 * Keeps the chosen server environment in the default SharedPreferences and turns it into a map of
 * server URLs. Each read of currentEnvironment goes back to preferences. It falls back first to
 * the single "prod" environment and then to PROD. For CUSTOM, JSON saved by saveCustomEnvironment
 * is loaded into the shared EnvironmentConstants.custom map before the URL lookup, but only while
 * its back host is still blank.
 */
package ru.alrevo.mobile.content.pages.personalAccount.environments

import android.content.Context

import androidx.preference.PreferenceManager

import com.google.gson.Gson

import ru.alrevo.mobile.data.CustomEnvironment
import ru.alrevo.mobile.data.EnvironmentConstants
import ru.alrevo.mobile.data.EnvironmentConstants.Environment
import ru.alrevo.mobile.data.EnvironmentConstants.EnvironmentUrl

import timber.log.Timber

class EnvironmentManager(val context: Context) {
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Получение текущего окружения приложения
     *
     * @return текущий [Environment] приложения, сохранённый [applyNewEnvironment], иначе [Environment.PROD]
     */
    val currentEnvironment: Environment
        get() = preferences.getString(KEY_CURRENT_ENVIRONMENT, getDefaultEnvironment())
            .let { value -> Environment.values().firstOrNull { it.value == value } } ?: Environment.PROD

    /**
     * Получение URL для взаимодействия с сервером для текущего окружения
     *
     * @return [Map] с URL текущего окружения
     */
    val currentEnvironmentUrls: Map<EnvironmentUrl, String>
        get() {
            // Read once into a local, so the check and the lookup below use the same value even if
            // preferences change in between.
            val currentEnvironment = currentEnvironment
            //Патч для случая когда кастомные URLы незаполнены
            if (Environment.CUSTOM == currentEnvironment) {
                val backUrl =
                    EnvironmentConstants.custom[EnvironmentUrl.BACK_HOST]
                if (backUrl.isNullOrBlank()) {
                    // Fills EnvironmentConstants.custom from the saved JSON before the lookup.
                    // Once a back host is set, later saves are not reloaded here.
                    applyCustomEnvironmentUrls()
                }
            }

            // Throws if the map has no entry for the environment, because there is no fallback.
            return EnvironmentConstants.environments[currentEnvironment]!!
        }

    /**
     * Сохранение нового [Environment], выбранного пользователем для приложения
     *
     * @see currentEnvironment
     * @see currentEnvironmentUrls
     */
    fun applyNewEnvironment(environment: Environment) {
        val editor = preferences.edit()
        editor.putString(KEY_CURRENT_ENVIRONMENT, environment.value)
        // apply() updates the in-memory preferences at once and writes to disk later, so the next
        // currentEnvironment read already sees the new value.
        editor.apply()
    }

    val isProdEnvSelected: Boolean
        get() = Environment.PROD == currentEnvironment

    private fun getDefaultEnvironment(): String {
        var defaultEnv: Environment? = null
        var found = false

        // Only a single environment named "prod" is accepted, otherwise PROD is used
        for (env in Environment.values()) {
            // Example: if the values "prod" and "PROD" both match, the second sets defaultEnv to
            // null, and PROD.value is returned.
            if (env.value.equals("prod", ignoreCase = true)) {
                if (found) {
                    defaultEnv = null
                    break
                }
                defaultEnv = env
                found = true
            }
        }

        return defaultEnv?.value ?: Environment.PROD.value
    }

    fun saveCustomEnvironment(custom: CustomEnvironment) {
        // Only stored here. EnvironmentConstants.custom is updated from this JSON by
        // applyCustomEnvironmentUrls, not by this call.
        val jsonString = Gson().toJson(custom, CustomEnvironment::class.java)
        val editor = preferences.edit()
        editor.putString(EnvironmentConstants.PREF_CUSTOM_ENVIRONMENT_URLS, jsonString)
        editor.apply()
    }

    private fun applyCustomEnvironmentUrls() {
        if (preferences.contains(EnvironmentConstants.PREF_CUSTOM_ENVIRONMENT_URLS)) {
            // Malformed JSON is caught below and logged, leaving the custom URLs as they were.
            try {
                val savedUrlsJson =
                    preferences.getString(EnvironmentConstants.PREF_CUSTOM_ENVIRONMENT_URLS, null)
                val custom = Gson().fromJson(
                    savedUrlsJson,
                    CustomEnvironment::class.java
                )
                custom.applyUrlsFor(EnvironmentConstants.custom)
            } catch (t: Exception) {
                Timber.e(t, "Error on mapping to CustomEnvironment")
            }
        }
    }

    companion object {
        private const val KEY_CURRENT_ENVIRONMENT = "key_current_environment"
    }
}
