/*
 * Result of pinging one PingUrl: Success holds the measured time and an optional response body,
 * and Failure holds the thrown error. The shared getters forward url, host, protocol and version
 * from pingUrl.
 */
package ru.alrevo.mobile.content.a_splash

import okhttp3.ResponseBody

sealed class PingResult {

    abstract val pingUrl: PingUrl

    val url: String get() = pingUrl.url
    val host: String get() = pingUrl.host
    val protocol: String get() = pingUrl.protocol
    val version: String get() = pingUrl.version

    data class Success(
        override val pingUrl: PingUrl,
        val measuredTime: Long,
        val response : ResponseBody? = null
    ) : PingResult()

    data class Failure(
        override val pingUrl: PingUrl,
        val error: Throwable
    ) : PingResult()

    /**
     * Because the class is sealed, this when needs no else branch, and a new subclass must add its
     * own case here.
     */
    val debugString get() = when(this)  {
        is Success -> "Success : $measuredTime ms."
        is Failure -> "Error : ${error.message}"
    }
}
