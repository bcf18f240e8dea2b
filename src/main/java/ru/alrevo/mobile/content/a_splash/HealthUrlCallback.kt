/*
 * Connects OkHttp's asynchronous callback to a suspended coroutine by resuming its continuation
 * exactly once per call. The result is a Failure carrying the exception or a Success carrying the
 * timing and body.
 */
package ru.alrevo.mobile.content.a_splash

import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class HealthUrlCallback internal constructor(
    private val continuation: CancellableContinuation<PingResult>,
    private val pingUrl: PingUrl
) : Callback {
    /**
     * Only transport-level IOExceptions arrive here; HTTP error statuses go to onResponse and
     * become Success.
     */
    override fun onFailure(call: Call, e: IOException) {
        continuation.resume(PingResult.Failure(pingUrl, e))
    }

    override fun onResponse(call: Call, response: Response) {
        // Round-trip time of the request is passed as the ping duration
        continuation.resume(
            PingResult.Success(
                pingUrl,
                response.receivedResponseAtMillis - response.sentRequestAtMillis,
                response.body
            )
        )
    }
}
