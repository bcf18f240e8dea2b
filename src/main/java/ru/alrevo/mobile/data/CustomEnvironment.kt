/*
 * Holds a user-supplied set of ten endpoint settings and copies them, one field per key, into a
 * map shaped like the fixed environment tables.
 */
package ru.alrevo.mobile.data

data class CustomEnvironment(
    val webViewUrl: String = "",
    val personalAccountUrl: String = "",
    val mobStatProtocol: String = "",
    val mobStatHost: String = "",
    val mobStatVersion: String = "",
    val backProtocol: String = "",
    val backHost: String = "",
    val backApiVersion: String = "",
    val notifyApiUrl: String = "",
    val notifyApiVersion: String = "",
) {

    /**
     * Writes all ten keys, even fields left at their empty default, so an earlier value in the map
     * is replaced by an empty string rather than kept; other keys are untouched.
     */
    fun applyUrlsFor(custom: MutableMap<EnvironmentConstants.EnvironmentUrl, String>) {
        custom[EnvironmentConstants.EnvironmentUrl.WEB_VIEW_URL] = webViewUrl
        custom[EnvironmentConstants.EnvironmentUrl.PERSONAL_ACCOUNT_URL] = personalAccountUrl
        custom[EnvironmentConstants.EnvironmentUrl.MOB_STAT_PROTOCOL] = mobStatProtocol
        custom[EnvironmentConstants.EnvironmentUrl.MOB_STAT_HOST] = mobStatHost
        custom[EnvironmentConstants.EnvironmentUrl.MOB_STAT_VERSION] = mobStatVersion
        custom[EnvironmentConstants.EnvironmentUrl.BACK_PROTOCOL] = backProtocol
        custom[EnvironmentConstants.EnvironmentUrl.BACK_HOST] = backHost
        custom[EnvironmentConstants.EnvironmentUrl.BACK_API_VERSION] = backApiVersion
        custom[EnvironmentConstants.EnvironmentUrl.NOTIFY_API_URL] = notifyApiUrl
        custom[EnvironmentConstants.EnvironmentUrl.NOTIFY_API_VERSION] = notifyApiVersion
    }
}
