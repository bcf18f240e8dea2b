package ru.alrevo.common.startupDataUpdater.model

/**
 * What the version check tells the app to do.
 */
sealed class AppVersion {

    object PassUpdate : AppVersion()

    data class MayUpdate(
        val body: String,
        val message: String,
        val postText: String,
        val url: String
    ) : AppVersion()

    data class ForceUpdate(
        val body: String,
        val message: String,
        val postText: String,
        val url: String
    ) : AppVersion()
}
