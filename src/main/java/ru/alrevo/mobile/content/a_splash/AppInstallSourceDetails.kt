/*
 * Holds where the app was installed from, null by default.
 */
package ru.alrevo.mobile.content.a_splash

data class AppInstallSourceDetails(
    val appSource: String? = null
)
