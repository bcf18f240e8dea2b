package ru.alrevo.common.startupDataUpdater.model

/**
 * Outcome of pinging one host url.
 */
sealed class RequestResult {

    data class Success(val url: String) : RequestResult()

    data class Failure(val url: String, val message: String) : RequestResult()
}
