/*
 * Runs a separate connect, ping and close cycle for each server as a small state machine. Public
 * calls and OkHttp socket callbacks both become Events. sendEvent applies them one at a time on a
 * single-threaded scheduler: it reads the url's State from sMap, computes the next one in
 * transition, stores it and pushes it into stateChangesRelay. A MeasureRequest opens a socket, the
 * open callback sends one Ping, and the reply becomes PingMeasured. A disconnect request, an error
 * reply or a closed or failed socket leads to Disconnecting or Closed. measurementState exposes
 * the changes of every url as one merged stream.
 */
package ru.alrevo.mobile.tradingplatform.network.pingmeasure

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.squareup.moshi.Moshi
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import ru.alrevo.mobile.tradingplatform.network.RequestIdProvider
import ru.alrevo.mobile.tradingplatform.network.error.WebSocketServiceError
import ru.alrevo.mobile.tradingplatform.network.request.WSRequest
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse
import timber.log.Timber

/**
 * 1000 is the normal-closure code of the WebSocket protocol, used for every close this class
 * starts.
 */
private const val CLOSE_STATUS_CODE_NORMAL = 1000

internal class WSPingMeasureService(
    private val okHttpClient: OkHttpClient,
    private val moshi: Moshi
) {
    /**
     * Current State per key, where a missing key reads as WaitingForOpen; only the task scheduled
     * in sendEvent reads and writes it.
     */
    private val sMap = ConcurrentHashMap<String, State>()
    /**
     * Schedulers.single() runs tasks one at a time in submission order, so events for a url are
     * applied in the order they were sent.
     */
    private val eventScheduler: Scheduler = Schedulers.single()

    /**
     * Serialized because events are accepted from scheduler threads.
     */
    private val serviceErrorsRelay: Relay<WebSocketServiceError> = PublishRelay.create<WebSocketServiceError>().toSerialized()
    /**
     * Behavior relay, so a new subscriber first gets the latest State of whichever url changed
     * last, then every later change of any url.
     */
    private val stateChangesRelay: Relay<State> = BehaviorRelay.create<State>().toSerialized()

    /**
     * Only queues the request, and the socket opens later on the event thread; a repeat call while
     * the url's entry holds a socket is ignored.
     */
    fun connectAndRunMeasurement(url: String) {
        sendEvent(Event.MeasureRequest(url))
    }

    /**
     * Queued as well, so it is applied after any earlier connect request for the same url.
     */
    fun disconnect(url: String) {
        sendEvent(Event.DisconnectRequest(url))
    }

    /**
     * distinctUntilChanged drops consecutive equal values, so two urls both moving to Opening give
     * a single PingMeasurementInProgress.
     */
    val measurementState: Observable<PingMeasurementState>
        get() {
            return stateChangesRelay
                .map { it.toMeasurementState() }
                .distinctUntilChanged()
        }

    /**
     * ConnectionClosed and ConnectionFailed go to Closed from any state, even WaitingForOpen; the
     * other events depend on the current state and may leave it unchanged.
     */
    private fun transition(state: State, event: Event): State {
        return when (event) {
            is Event.MeasureRequest -> state.handleMeasureRequest(event)
            is Event.ConnectionOpened -> state.handleConnectionOpened(event)
            is Event.MessageReceived -> state.handleMessageReceived(event)
            is Event.ConnectionClosed -> handleConnectionClosed()
            is Event.ConnectionFailed -> handleConnectionFailed()
            is Event.DisconnectRequest -> state.handleDisconnectRequest(event)
        }
    }

    /**
     * Only Opening reacts. requestTimeMillis is when the handshake request was sent, so the result
     * covers the handshake plus one ping round trip: sent at 1000 and pong at 1250 gives 250 ms.
     */
    private fun State.handleConnectionOpened(event: Event.ConnectionOpened): State {
        when (this) {
            is State.Opening -> Unit
            else -> logEventIgnored(this, event).also { return this }
        }

        // The Ping carries a fresh request id and the current time.
        event.socket.send(
            createSerializedRequest(
                WSRequest.Ping(
                    RequestIdProvider.next.getAndIncrement(),
                    System.currentTimeMillis()
                )
            )
        )
        return State.WaitingForPingMeasurement(event.socket, event.requestTimeMillis)
    }

    /**
     * WaitingForOpen (no entry yet) and Closed both allow a connection, so a url can be measured
     * again after its socket closed; states that hold a socket ignore the request.
     */
    private fun State.handleMeasureRequest(event: Event.MeasureRequest): State {
        when (this) {
            is State.WaitingForOpen -> Unit
            is State.Closed -> Unit
            else -> logEventIgnored(this, event).also { return this }
        }

        Timber.d("connecting to ${event.url}")
        val request = Request.Builder().url(event.url).get().build()
        // OkHttp connects asynchronously and reports to a new SocketListener, whose callbacks
        // return here as events.
        val webSocket = okHttpClient.newWebSocket(request, SocketListener())
        return State.Opening(webSocket, event.url)
    }

    private fun State.handleMessageReceived(event: Event.MessageReceived): State {
        // The url is rebuilt from the socket's request host and port, since
        // WaitingForPingMeasurement keeps no url.
        val url = "wss://${event.socket.request().url.host}:${event.socket.request().url.port}"

        // A pong ends the measurement but leaves the socket open; error replies close it and wait
        // for onClosed to reach Closed.
        return when (val deserializedResponse = createDeserializedResponse(event.text)) {
            is WSResponse.Pong -> {
                when (this) {
                    is State.WaitingForPingMeasurement -> {
                        State.PingMeasured(
                            event.socket,
                            System.currentTimeMillis() - openingTimeMillis,
                            url
                        )
                    }
                    // Without a pending measurement, fall back to the time echoed in the pong
                    else -> {
                        // For example, an echoed time of 5000 received at 5300 gives 300 ms.
                        State.PingMeasured(
                            event.socket,
                            System.currentTimeMillis() - deserializedResponse.time,
                            url
                        )
                    }
                }
            }
            is WSResponse.Error -> {
                Timber.e("ping measure with ${url} failed. error code=${deserializedResponse.code}, message=${deserializedResponse.message}")
                event.socket.close(CLOSE_STATUS_CODE_NORMAL, "ping measure failure")
                State.Disconnecting
            }
            is WSResponse.ErrorOld -> {
                Timber.e("ping measure with ${url} failed. message=${deserializedResponse.message}")
                event.socket.close(CLOSE_STATUS_CODE_NORMAL, "ping measure failure")
                State.Disconnecting
            }
            // A null parse result keeps the state; malformed text throws instead and is caught in
            // sendEvent.
            null -> {
                Timber.e("invalid message format: ${event.text}")
                this
            }
            else -> {
                logEventIgnored(this, event)
                this
            }
        }
    }

    /**
     * Any stored socket reference is dropped along with the old state.
     */
    private fun handleConnectionClosed(): State {
        return State.Closed
    }

    private fun handleConnectionFailed(): State {
        return State.Closed
    }

    private fun State.handleDisconnectRequest(event: Event.DisconnectRequest): State {
        // Only states that hold a socket can be disconnected. A request while Opening closes the
        // socket once the handshake completes.
        val socket = when (this) {
            is State.Opening -> socket
            is State.WaitingForPingMeasurement -> socket
            is State.PingMeasured -> socket
            else -> null
        } ?: run {
            logEventIgnored(this, event)
            return this
        }

        // The state becomes Closed only when onClosed or onFailure arrives later.
        socket.close(CLOSE_STATUS_CODE_NORMAL, "user request")
        return State.Disconnecting
    }

    /**
     * Looks up the adapter for the WSRequest base type rather than for T, so every subtype goes
     * through that one adapter.
     */
    private fun <T: WSRequest> createSerializedRequest(request: T): String {
        return moshi.adapter(WSRequest::class.java).toJson(request)
    }

    /**
     * Malformed JSON throws rather than returning null, and the exception reaches the catch in
     * sendEvent.
     */
    private fun createDeserializedResponse(text: String): WSResponse? {
        return moshi.adapter(WSResponse::class.java).fromJson(text)
    }

    private fun sendEvent(event: Event) {
        // Each event does a read, transition and write of its url's entry on a single-threaded
        // scheduler, in the order the events were sent.
        eventScheduler.scheduleDirect {
            // On any exception, the map entry and stateChangesRelay stay unchanged and only
            // serviceErrorsRelay gets the error.
            try {
                val currentState = sMap[event.url] ?: State.WaitingForOpen
                val nextState = transition(currentState, event)
                sMap[event.url] = nextState
                // Emitted after the map write, so a subscriber reacting to it sees the new entry.
                stateChangesRelay.accept(nextState)
            } catch (e: Throwable) {
                serviceErrorsRelay.accept(WebSocketServiceError.GenericError("state transition failed", e))
            }
        }
    }

    private fun logEventIgnored(state: State, event: Event) {
        Timber.e("event \"$event\" was ignored in state \"${state::class.java.simpleName}\"")
    }

    /**
     * Folds the three states that come before a result into PingMeasurementInProgress and drops
     * the sockets.
     */
    private fun State.toMeasurementState(): PingMeasurementState {
        return when (this) {
            is State.WaitingForOpen -> PingMeasurementState.PingMeasurementInProgress
            is State.Opening -> PingMeasurementState.PingMeasurementInProgress
            is State.Disconnecting -> PingMeasurementState.Disconnecting
            is State.Closed -> PingMeasurementState.Closed
            is State.PingMeasured -> PingMeasurementState.PingMeasured(measuredTimeMillis, url)
            is State.WaitingForPingMeasurement -> PingMeasurementState.PingMeasurementInProgress
        }
    }

    /**
     * States that hold an open socket carry it so a disconnect can close it; Opening keeps the url
     * and WaitingForPingMeasurement keeps the handshake send time.
     */
    private sealed class State {
        object WaitingForOpen : State()
        data class Opening(val socket: WebSocket, val url: String) : State()
        data class WaitingForPingMeasurement(val socket: WebSocket, val openingTimeMillis: Long) : State()
        data class PingMeasured(val socket: WebSocket, val measuredTimeMillis: Long, val url: String) : State()
        object Disconnecting : State()
        object Closed : State()
    }

    /**
     * url is the sMap key that each event updates.
     */
    private sealed class Event(open val url: String) {
        data class MeasureRequest(override val url: String) : Event(url)
        data class DisconnectRequest(override val url: String) : Event(url)
        data class ConnectionOpened(val socket: WebSocket, val requestTimeMillis: Long, override val url: String) : Event(url)
        data class ConnectionFailed(val socket: WebSocket, val error: Throwable, override val url: String) : Event(url)
        data class MessageReceived(val socket: WebSocket, val text: String, override val url: String) : Event(url)
        data class ConnectionClosed(override val url: String) : Event(url)
    }

    /**
     * Inner, so its callbacks can post events; they run on OkHttp threads and only hand the work
     * to sendEvent.
     */
    inner class SocketListener : WebSocketListener() {

        override fun onOpen(webSocket: WebSocket, response: Response) {
            val url = "wss://${webSocket.request().url.host}:${webSocket.request().url.port}"
            Timber.d("socket with url $url opened!")
            sendEvent(Event.ConnectionOpened(webSocket, response.sentRequestAtMillis, url))
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            val url = "wss://${webSocket.request().url.host}:${webSocket.request().url.port}"
            Timber.e(t, "socket with url ${webSocket.request().url} failure!")
            sendEvent(Event.ConnectionFailed(webSocket, t, url))
        }

        /**
         * Called after the close handshake, which ends a Disconnecting state in Closed.
         */
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            val url = "wss://${webSocket.request().url.host}:${webSocket.request().url.port}"
            Timber.d("socket with url ${webSocket.request().url} closed, code=$code, reason=$reason")
            sendEvent(Event.ConnectionClosed(url))
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val url = "wss://${webSocket.request().url.host}:${webSocket.request().url.port}"
            Timber.d("message received by socket with url ${webSocket.request().url}")
            sendEvent(Event.MessageReceived(webSocket, text, url))
        }
    }
}
