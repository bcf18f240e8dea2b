/*
 * Sends an authorization request over the socket from getSocket and suspends the caller until the
 * matching reply comes back. authorize stores the request id and the continuation in fields.
 * Incoming replies must then be passed to handleAuthResponse, which resumes the caller with the
 * reply's status.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data

import com.lanralor.cpp.mobile.v2.AuthorizeRequest
import com.lanralor.cpp.mobile.v2.AuthorizeResponse
import com.lanralor.cpp.mobile.v2.Message
import com.google.protobuf.ByteString
import extensions.safeResume
import okhttp3.WebSocket
import okio.ByteString.Companion.toByteString
import timber.log.Timber
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

class AuthorizeUseCase(
    private val getSocket: () -> WebSocket?
) {

    private val authRequestType = "AuthorizeRequest"
    val authResponseType = "AuthorizeResponse"
    private var authRequestId: Long = -1L
    private var authContinuation: Continuation<Boolean>? = null

    /**
     * Each Int in token is cut to its low byte by toByte, so 300 is sent as 44.
     */
    suspend fun authorize(token: List<Int>): Boolean = suspendCoroutine { continuation ->
        authRequestId = generateRandomLong()
        authContinuation = continuation

        val authRequest = AuthorizeRequest.newBuilder()
            .apply { setToken(ByteString.copyFrom(token.map(Int::toByte).toByteArray())) }
            .build()
            .toByteString()
        val frame = Message.newBuilder()
            .apply {
                clientRequestId = authRequestId
                innerType = authRequestType
                innerMessage = authRequest
            }
            .build()
            .toByteArray().toByteString()

        Timber.d("MT5 socket : authorizing")
        // A null socket, or a send that returns false, resumes the caller with false at once.
        // Clearing the stored continuation first means no later reply can resume it.
        if (getSocket()?.send(frame) != true) {
            authContinuation = null
            continuation.safeResume(false)
        }
    }

    fun handleAuthResponse(clientRequestId: Long, innerMessage: ByteString) {
        // Replies carrying any other id are ignored, so the caller stays suspended.
        if (clientRequestId != authRequestId) return
        val status = AuthorizeResponse.parseFrom(innerMessage).status
        Timber.d("MT5 socket : authorized, status = $status")
        authContinuation?.safeResume(status)
    }

}
