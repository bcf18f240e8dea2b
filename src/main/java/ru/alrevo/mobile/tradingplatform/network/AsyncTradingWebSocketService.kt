/*
 * Runs a state machine that connects to several trading WebSocket URLs at once, authorizes each
 * socket that opens, and keeps the first socket whose authorization succeeds as the single active
 * connection. Public calls and OkHttp listener callbacks become Event objects passed to sendEvent.
 * transition then maps each ServiceState and Event pair to the next ServiceState, using one
 * handler per event type. Per-socket progress lives in socketsStates, keyed by URL plus the
 * connect attempt id, so callbacks from sockets of an older attempt can be recognised and closed.
 * A separate per-URL map collects the current attempt's failures and reports them to analytics as
 * one summary once no URL is still pending.
 */
package ru.alrevo.mobile.tradingplatform.network

import com.squareup.moshi.Moshi
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.mobile.tradingplatform.network.analytics.SocketEvent
import ru.alrevo.mobile.tradingplatform.network.error.WebSocketServiceError
import ru.alrevo.mobile.tradingplatform.network.request.WSRequest
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse
import ru.alrevo.mobile.tradingplatform.storage.AuthPersistence
import timber.log.Timber

/**
 * Trading WebSocketService that can listen multiple WebSockets and process they data asynchronously
 */
class AsyncTradingWebSocketService @Inject constructor(
    private val okHttpClient: OkHttpClient,
    private val authPersistence: AuthPersistence,
    private val moshi: Moshi
) : TradingWebSocketService<
        AsyncTradingWebSocketService.ServiceState,
        AsyncTradingWebSocketService.Event>(
    initialState = ServiceState.WaitingForOpen(id = null),
    moshi = moshi
) {

    /**
     * In case that some socket failed without its first urlsList's member got connection
     * this map is used to gather information about already tried connections.
     */
    private val socketConnectionStates = ConcurrentHashMap<String, SocketConnectState>()

    /**
     * Outcome of one URL within the current connect attempt, used only for analytics. A URL starts
     * as Connecting and is replaced by AuthFailed or ConnectFailed when it fails.
     */
    sealed interface SocketConnectState {
        object Connecting : SocketConnectState
        // Shared shape of both failure kinds, so trackSocketProblemEvent can store either one and
        // join their url and errorMessage into a single report.
        interface Failed : SocketConnectState {
            val url: String
            val errorMessage: String
        }

        data class AuthFailed(override val url: String, override val errorMessage: String) :
            Failed

        data class ConnectFailed(override val url: String, override val errorMessage: String) :
            Failed
    }

    /**
     * Here we store all sockets by their url and their id.
     * Id is generated anew on every [TradingWebSocketService.connect] call
     * and stays the same no matter how many times socket with this id closes or fails.
     */
    private val socketsStates: ConcurrentHashMap<String, SocketState> = ConcurrentHashMap()

    /**
     * Bridges OkHttp callbacks into the state machine. It holds the attempt id and URL it was
     * created with, because the WebSocket object alone does not say which attempt it belongs to.
     * Each callback only wraps its data in an Event and hands it to sendEvent, so this listener
     * never touches service or socket state itself.
     */
    inner class SocketListener(
        val id: String,
        val url: String
    ) : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            Timber.d("Socket with url $url[$id] opened!")
            sendEvent(Event.ConnectionOpened(id, url, webSocket))
        }

        // A failure carries the Throwable so the handler can report its message. The HTTP response
        // is not used.
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            Timber.d("Socket with url $url[$id] failure!")
            sendEvent(Event.ConnectionFailed(id, url, t))
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            // Raw message text is logged only when the debug flag allows it, since every incoming
            // message passes through here.
            if (debugLogFilterOptionPrintRawMessageText) {
                Timber.d("Socket with url $url[$id] new message: ${text.asJsonLog()}")
            }
            sendEvent(Event.MessageReceived(id, url, text))
        }

        // The close code and reason are dropped. The handler only needs to know which attempt and
        // URL closed.
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            Timber.d("Socket with url $url[$id] closed!")
            sendEvent(Event.ConnectionClosed(id, url))
        }
    }

    /**
     * Builds the key used in socketsStates, for example URL u1 with id abc gives "u1[abc]". A null
     * id gives "u1[null]", which never matches a socket key, because sockets always get a non-null
     * UUID.
     */
    private fun getSocketKey(id: String?, url: String) = "$url[$id]"

    override fun connect(urls: List<String>) {
        // The failure summary is reset on every call, so failures from an earlier attempt never
        // mix into the next report.
        socketConnectionStates.clear()
        // With no URLs there is nothing to connect to, so no event is sent and the service state
        // is left as it was. The failure is only reported to analytics and to error subscribers.
        if (urls.isEmpty()) {
            Timber.e("url list is empty")
            ATrack.track(
                TrackerEvent(
                    category = SocketEvent.SOCKET,
                    action = SocketEvent.CONNECTION_FAILED,
                    priority = EPriority.HIGH
                ).withValues(ERROR_RESPONSE, "url list is empty")
            )
            serviceErrorsRelay.accept(
                WebSocketServiceError.ConnectionFailed("url list is empty")
            )
        } else {
            // A fresh id per call lets every handler tell this attempt's sockets apart from
            // sockets opened by earlier calls.
            val id = UUID.randomUUID().toString()
            sendEvent(Event.ConnectRequest(id, urls))
            // Every URL of the attempt is marked Connecting, so the analytics summary waits until
            // each one has either failed or stayed pending.
            socketConnectionStates.putAll(urls.associateWith { SocketConnectState.Connecting })
        }
    }

    override fun disconnect() {
        sendEvent(Event.DisconnectRequest)
    }

    /**
     * The error is published first, then the state machine closes the attempt's sockets. After
     * that, each URL still Connecting is recorded as a timeout failure. The last such record
     * completes the summary and clears the map, so the remaining iterations of this loop find no
     * entry and report nothing.
     */
    override fun connectionTimeout() {
        serviceErrorsRelay.accept(WebSocketServiceError.ConnectionFailed(CONNECTION_TIMEOUT))
        sendEvent(Event.ConnectionTimeout)
        socketConnectionStates
            .filter { it.value is SocketConnectState.Connecting }
            .forEach {
                trackConnectionFailed(it.key, CONNECTION_TIMEOUT)
            }
    }

    override fun sendRequest(builder: (requestId: Long) -> WSRequest) {
        // The request id is drawn on eventScheduler and the builder runs there as well. The same
        // counter also supplies the ids of authorization requests.
        eventScheduler.scheduleDirect {
            val request = builder(RequestIdProvider.next.getAndIncrement())
            sendEvent(Event.SendRequest(request))
        }
    }

    /**
     * Central dispatcher: each event type has exactly one handler. Every handler returns either
     * the unchanged state or the next one.
     */
    override fun transition(state: ServiceState, event: Event): ServiceState =
        when (event) {
            is Event.ConnectRequest -> {
                handleConnectRequest(state, event)
            }
            is Event.DisconnectRequest -> {
                handleDisconnectRequest(state, event)
            }
            is Event.ConnectionOpened -> {
                handleConnectionOpened(state, event)
            }
            is Event.ConnectionFailed -> {
                handleConnectionError(state, event)
            }
            is Event.ConnectionClosed -> {
                handleConnectionClosed(state, event)
            }
            is Event.SendRequest -> {
                handleSendRequest(state, event)
            }
            is Event.MessageReceived -> {
                handleMessageReceived(state, event)
            }
            is Event.ConnectionTimeout -> {
                handleConnectionTimeout(state, event)
            }
        }

    /**
     * A new attempt is accepted only when no attempt is in progress or active. In
     * WaitingForAuthorization or AuthorizedIdle the request is logged and dropped, and no sockets
     * are opened.
     */
    private fun handleConnectRequest(state: ServiceState, event: Event.ConnectRequest): ServiceState =
        when (state) {
            is ServiceState.WaitingForOpen,
            is ServiceState.Closed -> {
                // All URLs are opened in parallel, each with its own listener carrying the attempt
                // id. The service then waits for whichever socket authorizes first.
                event.urls.forEach { url ->
                    Timber.d("connecting to $url with id = ${event.id}")
                    val request = Request.Builder()
                        .url(url)
                        .get()
                        .build()

                    val socket = okHttpClient.newWebSocket(request, SocketListener(event.id, url))

                    val socketNewState = SocketState.Opening(socket)

                    // Each socket is recorded as Opening, so handleConnectionOpened can recognise
                    // a first open for this key.
                    socketsStates[getSocketKey(event.id, url)] = socketNewState

                    logSocketTransition(
                        state, SocketState.WaitingForOpen, socketNewState, event
                    )
                }

                // The service keeps the whole URL list so that disconnect, timeout and failure
                // handling can later close every socket of this attempt by key.
                ServiceState.WaitingForAuthorization(event.id, event.urls)
            }
            else -> {
                logEventIgnored(state, event)
                state
            }
        }

    private fun handleConnectionOpened(
        state: ServiceState,
        event: Event.ConnectionOpened
    ): ServiceState {
        val socketKey = getSocketKey(event.id, event.url)

        return when {
            // The socket belongs to an older attempt. This also covers sockets that open after the
            // service went to Closed(null), because a null state id never equals an event id. It
            // is stored as WaitingForAuthorization only so that closeSocketByKey, which closes
            // only sockets in WaitingForAuthorization or AuthorizedIdle, finds it and closes it.
            state.id != event.id -> {
                socketsStates[socketKey] = SocketState.WaitingForAuthorization(event.socket)
                val socketNewState = closeSocketByKey(socketKey)

                logSocketTransition(state, socketKey, socketNewState, event)

                // reset state to previous. don`t change it
                logEventIgnored(state, event)
                state
            }
            state is ServiceState.WaitingForAuthorization -> {
                when (val currentSocketState = socketsStates[socketKey]) {
                    is SocketState.Opening -> {
                        // Connected is published as soon as any socket of the attempt opens,
                        // before its authorization is known.
                        tradingConnectionStateRelay.accept(ConnectionState.Connected)

                        // The authorization request goes straight to the socket, not through
                        // handleSendRequest, because that path only works in AuthorizedIdle. A
                        // missing token makes error throw IllegalStateException inside the
                        // transition.
                        event.socket.send(
                            createSerializedRequest(
                                WSRequest.Authorization(
                                    client_request_id = RequestIdProvider.next.getAndIncrement(),
                                    token = authPersistence.getToken()
                                        ?: error("authorization token not found")
                                )
                            )
                        )

                        // Moving the socket out of Opening means a repeated open callback for the
                        // same key falls into the ignored branch.
                        val socketNewState = SocketState.WaitingForAuthorization(event.socket)

                        socketsStates[socketKey] = socketNewState

                        logSocketTransition(state, currentSocketState, socketNewState, event)
                    }
                    else -> logEventIgnored(state, event)
                }

                // The service stays in WaitingForAuthorization; only a successful authorization
                // response moves it on.
                state
            }
            else -> {
                // Same attempt, but the service is no longer waiting, for example another socket
                // already won in AuthorizedIdle. The late socket is recorded so that
                // closeSocketByKey can close it.
                socketsStates[socketKey] = SocketState.WaitingForAuthorization(event.socket)
                val socketNewState = closeSocketByKey(socketKey)

                logSocketTransition(state, socketKey, socketNewState, event)

                logEventIgnored(state, event)
                state
            }
        }
    }

    private fun handleConnectionError(
        state: ServiceState,
        event: Event.ConnectionFailed
    ): ServiceState {
        Timber.e("connection to \"${event.url}\" with id = ${event.id} failed")

        // The entry is removed whatever the service state is, so a failed socket is never picked
        // up again by closeSocketByKey.
        val socketKey = getSocketKey(event.id, event.url)
        val socketNewState = SocketState.Closed
        socketsStates.remove(socketKey)
        // A null message is reported as an empty string.
        trackConnectionFailed(event.url, event.error.message ?: "")

        logSocketTransition(state, socketKey, socketNewState, event)

        // Only a failure of the one socket that won authorization ends the service. Failures of
        // other candidates, or of any socket before authorization, leave the state unchanged.
        return if (
            state.id != event.id ||
            state !is ServiceState.AuthorizedIdle ||
            getSocketKey(state.id, state.url) != socketKey
        ) {
            // reset state to previous. don`t change it
            state
        } else {
            ATrack.track(TrackerEvent(
                category = SocketEvent.SOCKET,
                action = SocketEvent.CONNECTION_FAILED,
                priority = EPriority.OLD
            ).withValues(
                mapOf(
                    URL_ATTRIBUTE to event.url,
                    ERROR_RESPONSE to (event.error.message ?: "")
                )
            ))

            // Both the connection state stream and the error stream are notified, so observers of
            // either one see the loss.
            tradingConnectionStateRelay.accept(ConnectionState.Failed)
            serviceErrorsRelay.accept(WebSocketServiceError.ConnectionFailed(cause = event.error))

            // close other unused sockets
            state.urls.forEach {
                val key = getSocketKey(state.id, it)
                if (key != socketKey) {
                    logSocketTransition(state, key, closeSocketByKey(key), event)
                }
            }

            // Closed gets a null id, so every later callback of this attempt is treated as
            // belonging to an old attempt.
            ServiceState.Closed(null)
        }
    }

    /**
     * Closing from WaitingForOpen still ends in Closed(null), with no sockets to close. A request
     * while already Closed is only logged.
     */
    private fun handleDisconnectRequest(
        state: ServiceState,
        event: Event.DisconnectRequest
    ): ServiceState =
        when (state) {
            is ServiceState.Closed -> {
                logEventIgnored(state, event)
                state
            }
            else -> {

                (when (state) {
                    is ServiceState.WaitingForAuthorization -> state.urls
                    is ServiceState.AuthorizedIdle -> state.urls
                    else -> null
                })
                    ?.forEach {
                        // Each socket of the attempt is closed with the reason "user request", not
                        // the default old-socket reason.
                        val socketKey = getSocketKey(state.id, it)

                        logSocketTransition(
                            state, socketKey, closeSocketByKey(socketKey, "user request"), event
                        )
                    }

                ServiceState.Closed(null)
            }
        }

    private fun handleConnectionClosed(
        state: ServiceState,
        event: Event.ConnectionClosed
    ): ServiceState {
        // As with failures, the socket entry is dropped before deciding whether the close matters
        // to the service.
        val socketKey = getSocketKey(event.id, event.url)

        val socketNewState = SocketState.Closed

        socketsStates.remove(socketKey)

        logSocketTransition(state, socketKey, socketNewState, event)

        // Only the close of the active authorized socket ends the service. Closes of losing
        // candidates, including ones this service closed itself, leave the state unchanged.
        return if (
            state.id != event.id
            || state !is ServiceState.AuthorizedIdle
            || getSocketKey(state.id, state.url) != socketKey
        ) {
            // reset state to previous. don`t change it
            state
        } else {
            // close other unused sockets
            state.urls.forEach {
                val key = getSocketKey(state.id, it)
                if (key != socketKey) {
                    logSocketTransition(state, key, closeSocketByKey(key), event)
                }
            }

            // Closed is published here, whereas a failure publishes Failed; observers can tell a
            // clean close from an error.
            tradingConnectionStateRelay.accept(ConnectionState.Closed)

            ServiceState.Closed(null)
        }
    }

    /**
     * Requests are sent only over the authorized socket. In any other state they are logged and
     * dropped, with no queueing or retry.
     */
    private fun handleSendRequest(state: ServiceState, event: Event.SendRequest): ServiceState {
        if (state !is ServiceState.AuthorizedIdle) {
            logEventIgnored(state, event)
            return state
        }
        val socketKey = getSocketKey(state.id, state.url)

        // The service can be AuthorizedIdle while the socket entry is already gone, for example
        // just after a failure was handled. The request is then dropped.
        val currentSocketState = socketsStates[socketKey] ?: run {
            logEventIgnored(state, event)
            return state
        }

        if (currentSocketState is SocketState.AuthorizedIdle) {
            createSerializedRequest(event.request).let { serializedRequest ->
                Timber.d("sending request: ${serializedRequest.asJsonLog()}")
                currentSocketState.socket.send(serializedRequest)
            }
        } else {
            logEventIgnored(state, event)
        }

        return state
    }

    private fun handleMessageReceived(
        state: ServiceState,
        event: Event.MessageReceived
    ): ServiceState {
        // The key is rebuilt from the event, not from the service state, because during
        // WaitingForAuthorization several sockets of the attempt may send messages.
        val socketKey = getSocketKey(event.id, event.url)

        // A message from an older attempt, including any message after Closed(null), closes that
        // socket and changes nothing else.
        if (state.id != event.id) {
            logSocketTransition(state, socketKey, closeSocketByKey(socketKey), event)
            return state
        }

        if (state !is ServiceState.WaitingForAuthorization &&
            state !is ServiceState.AuthorizedIdle
        ) {
            logEventIgnored(state, event)
            return state
        }

        // Messages that cannot be deserialized are reported to error subscribers and otherwise
        // dropped, whatever the state.
        val response = createDeserializedResponse(event.text) ?: run {
            serviceErrorsRelay.accept(WebSocketServiceError.InvalidMessageFormat(event.text))
            return state
        }

        val socketState = socketsStates[socketKey]
        // Used only for logging: the socket state's class name when one is known, otherwise the
        // key.
        val socketDescription = socketState?.let { it::class.java.simpleName } ?: socketKey

        if (state is ServiceState.WaitingForAuthorization) {
            when (response) {
                is WSResponse.Authorization -> {
                    // A successful authorization on a socket waiting for it makes this socket the
                    // winner. Its URL is stored in AuthorizedIdle, and from then on all other
                    // sockets of the attempt count as unused.
                    if (response.status == AUTH_STATUS_CODE_SUCCESS) {
                        if (socketState is SocketState.WaitingForAuthorization) {
                            val socketNewState = SocketState.AuthorizedIdle(socketState.socket)

                            socketsStates[socketKey] = socketNewState
                            Timber.d("$socketKey authorization successful, listening for messages")

                            logSocketTransition(state, socketDescription, socketNewState, event)
                            ATrack.track(
                                TrackerEvent(
                                    SocketEvent.SOCKET,
                                    SocketEvent.AUTHORIZATION_SUCCESS,
                                    EPriority.HIGH
                                ).withValues(
                                    URL_ATTRIBUTE, event.url
                                )
                            )

                            // The other candidate sockets are not closed here. They are closed
                            // later when their next message or open callback arrives while the
                            // service is AuthorizedIdle.
                            return ServiceState.AuthorizedIdle(state.id, event.url, state.urls)
                        } else {
                            // reset state to previous. don`t change it
                            logEventIgnored(state, event)
                        }
                    } else {
                        // A rejected authorization closes only this socket; the service stays in
                        // WaitingForAuthorization so that other candidates may still succeed. The
                        // failure is recorded for the analytics summary.
                        if (socketState is SocketState.WaitingForAuthorization) {
                            val socketNewState = SocketState.Disconnecting

                            socketsStates[socketKey] = socketNewState

                            socketState.socket.close(CLOSE_STATUS_CODE_NORMAL, AUTHORIZATION_FAILURE)

                            trackAuthFailed(event.url, "auth status: ${response.status}")

                            logSocketTransition(state, socketDescription, socketNewState, event)
                        } else {
                            logEventIgnored(state, event)
                        }
                    }
                }
                is WSResponse.Error,
                is WSResponse.ErrorOld -> {
                    // An error response while a socket waits for authorization is treated like a
                    // rejected authorization. The error's message, or an empty string, is recorded
                    // as the reason.
                    if (socketState is SocketState.WaitingForAuthorization) {
                        val socketNewState = SocketState.Disconnecting

                        socketsStates[socketKey] = socketNewState

                        logSocketTransition(state, socketDescription, socketNewState, event)

                        trackAuthFailed(event.url,
                            (response as? WSResponse.Error)?.message
                                ?: (response as? WSResponse.ErrorOld)?.message
                                ?: ""
                        )

                        socketState.socket.close(CLOSE_STATUS_CODE_NORMAL, AUTHORIZATION_FAILURE)
                    } else {
                        // reset state to previous. don`t change it
                        logEventIgnored(state, event)
                    }
                }
                else -> Timber.d("message \"${response::class.java.simpleName}\" does not contain authorization response, continue waiting...")
            }
        } else if (state is ServiceState.AuthorizedIdle) {
            // Only the winning socket's messages reach responseRelay. A message from any other
            // socket of the same attempt closes that socket.
            if (getSocketKey(state.id, state.url) == socketKey) {
                responseRelay.accept(response)
            } else {
                logSocketTransition(state, socketDescription, closeSocketByKey(socketKey), event)
            }
        }
        return state
    }

    /**
     * A timeout closes every socket of the attempt and returns Closed(null) from every state,
     * including AuthorizedIdle.
     */
    private fun handleConnectionTimeout(
        state: ServiceState,
        event: Event.ConnectionTimeout
    ): ServiceState {
        (when (state) {
            is ServiceState.WaitingForAuthorization -> state.urls
            is ServiceState.AuthorizedIdle -> state.urls
            else -> null
        })?.forEach {
            val socketKey = getSocketKey(state.id, it)
            logSocketTransition(state, socketKey, closeSocketByKey(socketKey), event)
        }

        return ServiceState.Closed(null)
    }

    /**
     * Closes the socket only when its entry is WaitingForAuthorization or AuthorizedIdle, marking
     * it Disconnecting first. An entry already Closed is removed. Missing, Opening and
     * Disconnecting entries are left as they are, and Closed is returned. The returned state is
     * used only for logging.
     */
    private fun closeSocketByKey(
        socketKey: String,
        reason: String = OLD_SOCKET_REASON
    ): SocketState {
        val socketState = socketsStates[socketKey]

        val socket = when {
            socketState is SocketState.WaitingForAuthorization -> {
                socketState.socket
            }
            socketState is SocketState.AuthorizedIdle -> {
                socketState.socket
            }
            socketState is SocketState.Closed -> {
                socketsStates.remove(socketKey)
                null
            }
            else -> null
        }

        return if (socket != null) {
            val socketNewState = SocketState.Disconnecting

            socketsStates[socketKey] = socketNewState

            // The entry is set to Disconnecting before close is called, so a second close request
            // for the same key finds no socket and does nothing.
            socket.close(CLOSE_STATUS_CODE_NORMAL, reason)
            socketNewState
        } else {
            SocketState.Closed
        }
    }

    /**
     * Maps the service state to the public connection state, for example WaitingForAuthorization
     * reports Initializing.
     */
    override fun ServiceState.toConnectionState(): ConnectionState =
        when (this) {
            is ServiceState.WaitingForOpen -> ConnectionState.NotInitialized
            is ServiceState.WaitingForAuthorization -> ConnectionState.Initializing
            is ServiceState.AuthorizedIdle -> ConnectionState.Connected
            is ServiceState.Closed -> ConnectionState.Closed
        }

//region ___TRACK___
    private fun trackAuthFailed(url: String, errorMessage: String) {
        trackSocketProblemEvent(SocketConnectState.AuthFailed(url, errorMessage))
    }

    private fun trackConnectionFailed(url: String, errorMessage: String) {
        trackSocketProblemEvent(SocketConnectState.ConnectFailed(url, errorMessage))
    }

    /**
     * Records a failure only for URLs still tracked in the current attempt; anything else, such as
     * a URL seen after the summary was sent, is ignored. While any URL is still Connecting,
     * nothing is sent. A URL that authorizes stays Connecting, so failures of other URLs in that
     * attempt never produce a summary.
     */
    private fun trackSocketProblemEvent(failedState: SocketConnectState.Failed) {
        if (socketConnectionStates[failedState.url] == null) {
            // no connections pending
        } else {
            socketConnectionStates[failedState.url] = failedState
            if (socketConnectionStates.isNotEmpty() && socketConnectionStates.any { it.value is SocketConnectState.Connecting }) {
                // still waiting for socket connections
            } else {
                // Authorization failures take priority: if any exist, only those are reported
                // under AUTHORIZATION_FAILED, otherwise the connection failures are reported under
                // CONNECTION_FAILED. For example, if u1 fails to connect with "x" and u2 fails
                // authorization with "y", the report is AUTHORIZATION_FAILED with "(u2 : y)".
                val failedConnectionsPair = socketConnectionStates.values
                    .takeIf { it.any { state -> state is SocketConnectState.AuthFailed } }
                    ?.let { SocketEvent.AUTHORIZATION_FAILED to (socketConnectionStates.values.filterIsInstance<SocketConnectState.AuthFailed>()) }
                    ?: SocketEvent.CONNECTION_FAILED to (socketConnectionStates.values.filterIsInstance<SocketConnectState.ConnectFailed>())
                val (action, failedConnections) = failedConnectionsPair
                val eventValues = failedConnections.joinToString(prefix = "(", postfix = ")") {
                    "${it.url} : ${it.errorMessage}"
                }

                // Clearing the map ensures one summary per attempt; later failures of the same
                // attempt find no entry.
                socketConnectionStates.clear()
                ATrack.track(
                    event = TrackerEvent(
                        category = SocketEvent.SOCKET,
                        action = action,
                        priority = EPriority.HIGH
                    ).withValues(mapOf(ERROR_RESPONSE to eventValues))
                )
            }
        }
    }

//endregion

//region __STATE_MACHINE_DEBUG__
    override fun logEventIgnored(state: ServiceState, event: Event) {
        Timber.e("event \"$event\" was ignored in state \"${state::class.java.simpleName}\"")
    }

    override fun logTransition(
        state: ServiceState,
        newState: ServiceState,
        event: Event
    ) {
        // For received messages, the JSON "type" value is pulled out with a regex, so a text
        // containing "type": "quote" is logged as MessageReceived [quote]. When the type is found
        // but logging is disabled for it, the line is skipped.
        val eventType = if (event is Event.MessageReceived) {
            Regex("\"type\":\\s*?\"(\\w*)\"").find(event.text)
                ?.groupValues?.getOrNull(1)
        } else null

        val eventDebugName = StringBuilder().apply {
            append(event::class.java.simpleName)
            eventType?.let {
                append(" [$it]")
            }
        }.toString()

        // Events without a type, which includes all events other than MessageReceived, are always
        // logged.
        if (eventType != null && !isEventLogEnabled(eventType)) {
            return
        }

        Timber.d("${state::class.java.simpleName} × $eventDebugName → ${newState::class.java.simpleName}")
    }

    /**
     * Convenience overload that uses the socket state's class name as the socket description.
     */
    private fun logSocketTransition(
        serviceState: ServiceState,
        socketState: SocketState,
        newSocketState: SocketState,
        event: Event
    ) {
        logSocketTransition(serviceState, socketState::class.java.simpleName, newSocketState, event)
    }

    /**
     * Logs a socket-level change. The line combines the service state and its attempt id, the
     * socket description, the event name with any message type, the event's socket id if it
     * carries one, and the new socket state.
     */
    private fun logSocketTransition(
        serviceState: ServiceState,
        socketDescription: String,
        newSocketState: SocketState,
        event: Event
    ) {
        // Only events tied to a specific socket carry an id. For the others, the bracketed id is
        // left out of the log line.
        val socketId = when (event) {
            is Event.MessageReceived -> event.id
            is Event.ConnectRequest -> event.id
            is Event.ConnectionFailed -> event.id
            is Event.ConnectionClosed -> event.id
            is Event.ConnectionOpened -> event.id
            else -> null
        }.let { if (it.isNullOrEmpty()) "" else "[$it]" }

        val eventType = if (event is Event.MessageReceived) {
            Regex("\"type\":\\s*?\"(\\w*)\"").find(event.text)
                ?.groupValues?.getOrNull(1)
        } else null

        val eventDebugName = StringBuilder().apply {
            append(event::class.java.simpleName)
            eventType?.let {
                append(" [$it]")
            }
        }.toString()

        if (eventType != null && !isEventLogEnabled(eventType)) {
            return
        }

        Timber.d("${serviceState::class.java.simpleName}[${serviceState.id}]: $socketDescription × $eventDebugName$socketId → ${newSocketState::class.java.simpleName}")
    }
//endregion

    sealed class Event {
        data class ConnectRequest(val id: String, val urls: List<String>) : Event()
        object DisconnectRequest : Event()
        data class ConnectionOpened(val id: String, val url: String, val socket: WebSocket) :
            Event()

        data class ConnectionFailed(val id: String, val url: String, val error: Throwable) :
            Event()

        data class ConnectionClosed(val id: String, val url: String) : Event()
        data class MessageReceived(val id: String, val url: String, val text: String) : Event()
        data class SendRequest(val request: WSRequest) : Event()
        object ConnectionTimeout : Event()
    }

    /**
     * States of the service as a whole; id is the connect attempt id, and only an event with the
     * same id is treated as belonging to the current attempt.
     */
    sealed class ServiceState {
        abstract val id: String?

        data class WaitingForOpen(override val id: String?) : ServiceState()
        data class WaitingForAuthorization(override val id: String?, val urls: List<String>) :
            ServiceState()

        /**
         * url is the socket that won authorization; urls is the whole attempt, kept so the other
         * sockets can be closed on failure, close, timeout or disconnect.
         */
        data class AuthorizedIdle(
            override val id: String?,
            val url: String,
            val urls: List<String>
        ) : ServiceState()

        data class Closed(override val id: String?) : ServiceState()
    }

    /**
     * States of one socket within socketsStates. The states that hold a WebSocket are those whose
     * socket may still need sending to or closing.
     */
    sealed class SocketState {
        data class Opening(val socket: WebSocket) : SocketState()
        data class WaitingForAuthorization(val socket: WebSocket) : SocketState()
        data class AuthorizedIdle(val socket: WebSocket) : SocketState()
        object Closed : SocketState()
        /**
         * Not stored in socketsStates by this code; it appears only as the previous state in the
         * log line written when a socket is first opened.
         */
        object WaitingForOpen : SocketState()
        object Disconnecting : SocketState()
    }

    companion object {
        private const val CONNECTION_TIMEOUT = "connection_timeout"
        private const val ERROR_RESPONSE = "error_response"
        private const val URL_ATTRIBUTE = "url"
        /**
         * Default close reason used by closeSocketByKey for sockets of older attempts and for
         * losing candidates.
         */
        private const val OLD_SOCKET_REASON = "user request, old socket"
    }
}
