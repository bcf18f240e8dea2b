package ru.alrevo.mobile.tradingplatform.mt4.data.ws_usecases

import com.squareup.moshi.JsonAdapter

import extensions.safeResume

import java.util.concurrent.ConcurrentHashMap

import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

import okhttp3.WebSocket

import ru.alrevo.mobile.tradingplatform.mt4.data.ws_client.generateNextLong
import ru.alrevo.mobile.tradingplatform.network.request.WSRequest
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse

import timber.log.Timber

class AuthorizeUseCase(private val requestAdapter: JsonAdapter<WSRequest>) {

    /**
     * Set before any request goes out, so every failed reply counts down from the full host total.
     */
    private var hostsAmount: Int = 0

    /** The sockets of the current call that have neither failed nor answered with a failure yet. */
    private val waitingHosts = ConcurrentHashMap.newKeySet<WebSocket>()

    private var authContinuation: Continuation<WebSocket?>? = null

    suspend fun authorizeOnFastestHost(
        webSockets: List<WebSocket>,
        token: List<Int>
    ): WebSocket? =
        suspendCoroutine { continuation ->
            waitingHosts.clear()
            hostsAmount = webSockets.size
            authContinuation = continuation
            // Added after the continuation is set, so a socket failing from here on resumes this call.
            waitingHosts.addAll(webSockets)
            // With an empty list nothing is sent, and the call never resumes.
            webSockets.forEach {
                sendAuthorizeRequest(it, token)
            }
        }

    private fun sendAuthorizeRequest(webSocket: WebSocket, token: List<Int>) {
        WSRequest.Authorization(generateNextLong(), token).also {
            Timber.d("MT4 socket tag" + webSocket.request().tag() + " send : AuthorizeRequest $it")
            // A socket that has failed already takes no message.
            if (!webSocket.send(requestAdapter.toJson(it))) handleHostFailure(webSocket)
        }
    }

    /**
     * A socket of the current call whose connection failed counts down as a failed reply, once.
     */
    @Synchronized
    fun handleHostFailure(webSocket: WebSocket) {
        if (waitingHosts.remove(webSocket) && --hostsAmount == 0) authContinuation?.safeResume(null)
    }

    @Synchronized
    fun handleAuthResponse(webSocket: WebSocket, response: WSResponse.Authorization) {
        val isAuth = response.status == 1
        Timber.d("MT4 socket tag " + webSocket.request().tag() + " handle : AuthorizeResponse, status = $isAuth")
        when {
            // The first socket to report status 1 is returned, and its reply never decrements the
            // counter.
            isAuth -> authContinuation?.safeResume(webSocket)
            // Resumes with null only after every host has answered with a failure or failed. A
            // host that never answers keeps the call suspended.
            waitingHosts.remove(webSocket) && --hostsAmount == 0 -> authContinuation?.safeResume(null)
        }
    }
}
