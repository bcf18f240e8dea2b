package ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases

import com.lanralor.cpp.mobile.v2.AuthorizeRequest
import com.lanralor.cpp.mobile.v2.AuthorizeResponse
import com.lanralor.cpp.mobile.v2.Message
import com.google.protobuf.ByteString

import extensions.safeResume

import java.util.concurrent.ConcurrentHashMap

import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

import okhttp3.WebSocket
import okio.ByteString.Companion.toByteString

import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.generateNextLong

import timber.log.Timber

class AuthorizeUseCase {

    private var authContinuation: Continuation<WebSocket?>? = null
    private var hostsAmount = 0
    /** The sockets of the current call that have neither rejected nor failed yet. */
    private val waitingHosts = ConcurrentHashMap.newKeySet<WebSocket>()
    private val authRequestType = AuthorizeRequest::class.java.simpleName
    val authResponseType = AuthorizeResponse::class.java.simpleName

    /**
     * Sends the same request to every socket. Resumes with the first socket whose response has
     * status true, and with null only once every host has rejected or failed.
     */
    suspend fun authorizeOnFastestHost(webSockets: List<WebSocket>, token: List<Int>): WebSocket? {
        return suspendCoroutine { cont ->
            waitingHosts.clear()
            hostsAmount = webSockets.size
            authContinuation = cont
            // Added after the continuation is set, so a socket failing from here on resumes this call.
            waitingHosts.addAll(webSockets)
            webSockets.forEach { sendAuthorizeRequest(it, token) }
        }
    }

    private fun sendAuthorizeRequest(webSocket: WebSocket, token: List<Int>) {
        val data = AuthorizeRequest.newBuilder()
            .setToken(ByteString.copyFrom(token.map { it.toByte() }.toByteArray()))
            .build()
            .toByteString()

        val message = Message.newBuilder()
            .setClientRequestId(generateNextLong())
            .setInnerType(authRequestType)
            .setInnerMessage(data)
            .build()
            .toByteArray().toByteString()

        Timber.d("MT5 socket tag ${webSocket.request().tag()} send : $authRequestType url ${webSocket.request().url}")

        // A socket that has failed already takes no message.
        if (!webSocket.send(message)) handleHostFailure(webSocket)
    }

    /**
     * A socket of the current call whose connection failed counts down as a rejection, once.
     */
    @Synchronized
    fun handleHostFailure(webSocket: WebSocket) {
        if (waitingHosts.remove(webSocket) && --hostsAmount == 0) {
            authContinuation?.safeResume(null)
        }
    }

    @Synchronized
    fun handleAuthResponse(webSocket: WebSocket, clientRequestId: Long, innerMessage: ByteString) {
        val authResponse = AuthorizeResponse.parseFrom(innerMessage)

        Timber.d("MT5 socket tag ${webSocket.request().tag()} handle : $authResponseType, status = ${authResponse.status}")

        if (authResponse.status) {
            authContinuation?.safeResume(webSocket)
        } else if (waitingHosts.remove(webSocket)) {
            // Counts down rejections, so null is delivered only after all hosts have failed.
            hostsAmount--
            if (hostsAmount == 0) {
                authContinuation?.safeResume(null)
            }
        }
    }
}
