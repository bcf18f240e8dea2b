/*
 * Opens WebSocket connections to several candidate hosts at once, pings each one as it opens, and
 * keeps the first host whose pong reports both its trading server and its access point online. The
 * connect and disconnect calls suspend on stored continuations, which the listener callbacks
 * resume. connectToFastestHost fails once every candidate has failed or reported a server offline.
 * Incoming binary frames are protobuf Message envelopes, and each is routed by its innerType to a
 * local handler or to one of the authorize and account use cases. Those use cases read the chosen
 * socket, so they only have a connection once connectToFastestHost has succeeded.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data

import com.lanralor.cpp.mobile.v2.Account
import com.lanralor.cpp.mobile.v2.ClientPongResponse
import com.lanralor.cpp.mobile.v2.ErrorResponse
import com.lanralor.cpp.mobile.v2.Message
import com.lanralor.cpp.mobile.v2.PingRequest
import com.lanralor.cpp.mobile.v2.ServerPongResponse
import extensions.safeResumeWithException
import okio.ByteString
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString.Companion.toByteString
import timber.log.Timber

class MT5WebSocketClientImpl @Inject constructor(private val okHttpClient: OkHttpClient) :
    MT5WebSocketClient {
    /**
     * Continuation of the pending connectToFastestHost call. It is resumed with this client when a
     * host is chosen, or with an error when all candidates are lost. It is not cleared afterwards,
     * so any later resume on it goes through safeResume, which ignores repeated resumes.
     */
    private var socketFastestConnectContinuation: Continuation<MT5WebSocketClient>? = null
    /**
     * Continuation of the pending disconnect call. disconnect resumes it directly when no host is
     * chosen; otherwise onClosed or onFailure of the chosen socket resumes it.
     */
    private var socketDisconnectContinuation: Continuation<MT5WebSocketClient>? = null
    /**
     * Maps a candidate index (the request tag) to an action that pings that candidate. onOpen runs
     * the action, and the map is emptied when the chosen socket closes.
     */
    private val tempSockets = mutableMapOf<Int, () -> Unit>()
    private val pingRequestType = "PingRequest"
    private val errorResponseType = "ErrorResponse"
    private val serverPongResponseType = "ServerPongResponse"
    private val clientPongResponseType = "ClientPongResponse"
    /**
     * Each use case gets a lambda rather than the socket value, so it reads whichever socket is
     * chosen at call time. Before a host is chosen, that socket is null.
     */
    private val authorizeUseCase: AuthorizeUseCase = AuthorizeUseCase { socket }
    private val getAccountDataUseCase: GetAccountDataUseCase = GetAccountDataUseCase { socket }
    private var socket: WebSocket? = null
    /**
     * Candidates that failed or reported a server offline, each counted once, out of hostsAmount.
     */
    private val lostHosts = ConcurrentHashMap.newKeySet<WebSocket>()
    /**
     * Number of URLs in the current connect attempt. onHostLost compares the size of lostHosts
     * against it.
     */
    private var hostsAmount = 0

    override suspend fun connectToFastestHost(urls: List<String>) =
        suspendCoroutine<MT5WebSocketClient> {
            socketFastestConnectContinuation = it
            hostsAmount = urls.size
            // Clearing before new sockets open keeps losses from an earlier attempt out of the
            // count. For example, with 3 URLs, two offline pongs plus one failure bring the size
            // to 3 and the call fails.
            lostHosts.clear()
            urls.forEachIndexed { index, url ->
                val request = Request.Builder().url(url).tag(index).get().build()
                Timber.d("MT5 socket : connecting to $url")
                val socket = okHttpClient.newWebSocket(request, SocketListener())
                // The closure captures this candidate's socket, so the ping goes out on it only
                // after onOpen confirms the connection.
                tempSockets[index] = { sendPingRequest(socket) }
            }
        }

    override suspend fun disconnect() = suspendCoroutine<MT5WebSocketClient> {
        socketDisconnectContinuation = it
        // With no chosen host there is nothing to close, so the call returns this client at once.
        if (socket == null) {
            safeResume(it, this)
        } else {
            Timber.d("MT5 socket : disconnecting")
            // onClosed resumes the disconnect continuation once the chosen socket is closed.
            socket?.close(1000, "user disconnection request")
        }
    }

    override suspend fun authorize(token: List<Int>): Boolean {
        return authorizeUseCase.authorize(token)
    }

    override suspend fun getAccountData(): Flow<Account> {
        return getAccountDataUseCase.getAccountDataFlow()
    }

    inner class SocketListener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            Timber.d("MT5 socket : connection opened ${webSocket.request().url}")

            // The tag is the list index set in connectToFastestHost. A request without an Int tag
            // sends no ping and is never chosen.
            webSocket.request().tag()?.let {
                (it as? Int)?.let { index ->
                    tempSockets[index]?.invoke()
                }
            }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            Timber.e(t, "MT5 socket failure!")
            onHostLost(webSocket)
            // Only the chosen socket is released here. A failing candidate just counts toward
            // lostHosts.
            if (webSocket === socket) {
                // A failed socket gets no onClosed, so it is released here as there.
                socket = null
                socketDisconnectContinuation?.let {
                    safeResume(it, this@MT5WebSocketClientImpl)
                }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            Timber.d("MT5 socket closing, code=$code, reason=$reason")
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            Timber.d("MT5 socket closed, code=$code, reason=$reason")
            // This runs for every closed socket, including candidates that were not chosen, and it
            // runs on a separate IO coroutine.
            GlobalScope.launch(Dispatchers.IO) {
                getAccountDataUseCase.clear()
            }
            if (reason == "authorization failure, account blocked") {
                // A blocked account needs no handling here.
            } else if (webSocket === socket) {
                socket = null
                tempSockets.clear()
                socketDisconnectContinuation?.let {
                    safeResume(it, this@MT5WebSocketClientImpl)
                }
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            Timber.d("MT5 socket new message: $text")
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            // Each frame is parsed and dispatched in its own IO coroutine, off OkHttp's reader
            // thread. Frames can therefore be handled concurrently rather than strictly in arrival
            // order.
            GlobalScope.launch(Dispatchers.IO) {
                Message.parseFrom(bytes.toByteArray()).run {
                    val clientRequestId: Long = clientRequestId
                    val innerType: String = innerType
                    val innerMessage: com.google.protobuf.ByteString = innerMessage

                    Timber.d("MT5 socket new message bytes innerType: $innerType")

                    // The envelope's innerType decides which parser reads innerMessage. Types with
                    // no branch, including clientPongResponseType, are dropped.
                    when (innerType) {
                        errorResponseType -> {
                            handleErrorResponse(clientRequestId, innerMessage)
                        }

                        pingRequestType -> {
                            handlePingRequest(clientRequestId, innerMessage)
                        }

                        serverPongResponseType -> {
                            handleServerPongResponse(webSocket, innerMessage)
                        }

                        authorizeUseCase.authResponseType -> {
                            authorizeUseCase.handleAuthResponse(clientRequestId, innerMessage)
                        }

                        getAccountDataUseCase.accountResponseType -> {
                            getAccountDataUseCase.handleAccountResponse(
                                clientRequestId,
                                innerMessage
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Answers a server ping by echoing the ping's time and the request id. It always sends on the
     * chosen socket, so when no host is chosen yet, nothing is sent.
     */
    private fun sendClientPongResponse(time: Double, requestId: Long) {
        val innerMessage = ClientPongResponse.newBuilder().run {
            this.time = time
            build()
        }.toByteString()

        val message = Message.newBuilder().run {
            clientRequestId = requestId
            innerType = clientPongResponseType
            this.innerMessage = innerMessage
            build()
        }.toByteArray().toByteString()

        Timber.d("MT5 socket : sendClientPongResponse")

        socket?.send(message)
    }

    /**
     * The server's ServerPongResponse to this ping is what handleServerPongResponse uses to choose
     * among the candidates.
     */
    private fun sendPingRequest(socket: WebSocket) {
        val innerMessage = PingRequest.newBuilder()
            .setTime(System.currentTimeMillis().toDouble())
            .build().toByteString()

        val message = Message.newBuilder().run {
            // generateRandomLong returns a value from 1 to Long.MAX_VALUE - 1, so the id is never
            // zero or negative.
            clientRequestId = generateRandomLong()
            innerType = pingRequestType
            this.innerMessage = innerMessage
            build()
        }.toByteArray().toByteString()

        Timber.d("MT5 socket : sendPingRequest")

        socket.send(message)
    }

    private fun handlePingRequest(
        clientRequestId: Long,
        innerMessage: com.google.protobuf.ByteString
    ) {
        val pingRequest = PingRequest.parseFrom(innerMessage)

        sendClientPongResponse(pingRequest.time, clientRequestId)
    }

    private fun handleServerPongResponse(
        socket: WebSocket,
        innerMessage: com.google.protobuf.ByteString
    ) {
        val serverPongResponse = ServerPongResponse.parseFrom(innerMessage)

        val tradingServerOnline = serverPongResponse.tradingServerOnline
        val accessPointOnline = serverPongResponse.accessPointOnline
        val url = socket.request().url.toString()

        Timber.d("MT5 socket : $url: tradingServerOnline = $tradingServerOnline, accessPointOnline = $accessPointOnline")

        // The first candidate to report both servers online while no host is chosen wins. For
        // example, if A answers online first it is chosen; B answering online afterwards reaches
        // onHostLost, which ignores it because a socket is already set.
        if (tradingServerOnline && accessPointOnline && this.socket == null) {
            this.socket = socket
            Timber.d("MT5 socket : Chosen host is $url")
            socketFastestConnectContinuation?.let { safeResume(it, this) }
        } else {
            onHostLost(socket)
        }
    }

    /**
     * Once every candidate has failed or reported a server offline while no host is chosen,
     * connectToFastestHost ends with an error.
     */
    private fun onHostLost(webSocket: WebSocket) {
        // add returns false for a socket already counted, so a candidate that reports offline and
        // then fails counts only once. Once a host is chosen, no loss can fail the call.
        if (socket == null && lostHosts.add(webSocket) && lostHosts.size == hostsAmount) {
            socketFastestConnectContinuation?.safeResumeWithException(IllegalStateException("No MT5 host is online"))
        }
    }

    private fun handleErrorResponse(
        clientRequestId: Long,
        innerMessage: com.google.protobuf.ByteString
    ) {
        val errorResponse = ErrorResponse.parseFrom(innerMessage)

        // Error responses are only logged and change no state here.
        Timber.e("MT5 socket : Error code: ${errorResponse.codeValue}, message: ${errorResponse.message}")
    }
}
