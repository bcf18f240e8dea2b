package ru.alrevo.common.startupDataUpdater.model

/**
 * Outcome of the start-up version check: go on, offer an update, or require one.
 */
sealed class AppVersion {

    object PassUpdate : AppVersion()

    data class MayUpdate(
        val title: String,
        val desc: String,
        val btnTitle: String,
        val url: String
    ) : AppVersion()

    data class ForceUpdate(
        val title: String,
        val desc: String,
        val btnTitle: String,
        val url: String
    ) : AppVersion()
}
