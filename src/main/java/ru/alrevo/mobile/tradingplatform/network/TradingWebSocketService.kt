/*
 * Provides a base for a websocket client built as a state machine, where subclasses define State,
 * Event, transition, connect, disconnect and sendRequest. Each sendEvent call runs its transition
 * on one scheduler thread, so transitions apply one at a time in the order they were scheduled.
 * Each new state is written to the state property, which pushes it to a relay that feeds
 * connectionStateChanges. A failing transition leaves the state unchanged and is reported through
 * serviceErrors. Subclasses push parsed responses and trading connection states into protected
 * relays, which are exposed here as observables. Moshi serializes requests and parses responses.
 */
package ru.alrevo.mobile.tradingplatform.network

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import ru.alrevo.mobile.tradingplatform.network.error.WebSocketServiceError
import ru.alrevo.mobile.tradingplatform.network.request.WSRequest
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse

abstract class TradingWebSocketService<State : Any, Event : Any>(
    private val initialState: State,
    private val moshi: Moshi
) {
    companion object {
        const val CLOSE_STATUS_CODE_NORMAL = 1000
        const val CLOSE_STATUS_CODE_ERROR = 1002
        const val USER_DISCONNECTION_REQUEST = "user disconnection request"
        const val AUTHORIZATION_FAILURE = "authorization failure"
        const val CONNECTION_FAILURE = "connection failure"
        const val TRADING_SERVER_NOT_AVAILABLE_CODE = 23

        const val AUTH_STATUS_CODE_SUCCESS = 1
        const val AUTH_STATUS_CODE_ACCOUNT_BLOCKED = 0
    }

    /**
     * This reads the current state directly rather than the relay, so it has a value even before
     * any transition.
     */
    val connectionState: ConnectionState
        get() = state.toConnectionState()

    /**
     * The property initializer bypasses the setter, so the relay stays empty until the first
     * transition and new subscribers get nothing before then. distinctUntilChanged collapses
     * consecutive states that map to the same ConnectionState.
     */
    fun connectionStateChanges(): Observable<ConnectionState> =
        stateChangesRelay.map { it.toConnectionState() }.distinctUntilChanged()

    fun tradingConnectionStateChanges(): Observable<ConnectionState> =
        tradingConnectionStateRelay.distinctUntilChanged()

    /**
     * In sendEvent, writes happen on eventScheduler, while readers such as connectionState may run
     * on any thread.
     */
    @Volatile
    protected var state: State = initialState
        set(value) {
            field = value
            stateChangesRelay.accept(value)
        }

    /**
     * Schedulers.single() is one shared thread, so transitions never overlap but may queue behind
     * other work on that thread.
     */
    protected val eventScheduler: Scheduler = Schedulers.single()

    /**
     * toSerialized lets accept be called from several threads without breaking the relay's
     * ordering.
     */
    private val stateChangesRelay: Relay<State> = BehaviorRelay.create<State>().toSerialized()
    protected val serviceErrorsRelay: Relay<WebSocketServiceError> =
        PublishRelay.create<WebSocketServiceError>().toSerialized()


    protected val responseRelay: Relay<WSResponse> =
        PublishRelay.create<WSResponse>().toSerialized()

    protected val tradingConnectionStateRelay: Relay<ConnectionState> =
        BehaviorRelay.create<ConnectionState>().toSerialized()

    fun serviceErrors(): Observable<WebSocketServiceError> =
        serviceErrorsRelay

    fun responses(): Observable<WSResponse> =
        responseRelay

    /**
     * If two threads call this, the second transition sees the state left by the first.
     * logTransition runs before the assignment, so it gets both the old and new state. If
     * transition or logTransition throws, the state keeps its old value.
     */
    protected fun sendEvent(event: Event) {
        eventScheduler.scheduleDirect {
            try {
                val newState: State = transition(state, event)
                logTransition(state, newState, event)
                state = newState
            } catch (e: Throwable) {
                serviceErrorsRelay.accept(
                    WebSocketServiceError.GenericError(
                        "state transition failed", e
                    )
                )
            }
        }
    }

    /**
     * This is a no-op hook that subclasses may override.
     */
    open fun connectionTimeout() =
        Unit

    open fun pingMeasureFinished() =
        Unit

    protected abstract fun State.toConnectionState(): ConnectionState

    @Throws(IOException::class)
    protected abstract fun transition(state: State, event: Event): State
    protected abstract fun logTransition(state: State, newState: State, event: Event)
    protected abstract fun logEventIgnored(state: State, event: Event)

    protected val debugLogFilterOptionPrintRawMessageText = false
    private val debugLogFilterFocusOnEventTypes = emptyArray<String>() // show all types if empty
    private val debugLogFilterHideEventTypes = arrayOf<String>()

    /**
     * A type passes when the focus list is empty or contains it, and it is not hidden. With both
     * arrays empty as set here, every type is logged.
     */
    protected fun isEventLogEnabled(type: String) =
        (debugLogFilterFocusOnEventTypes.isEmpty() || type in debugLogFilterFocusOnEventTypes)
                && type !in debugLogFilterHideEventTypes


    abstract fun disconnect()

    abstract fun connect(urls: List<String>)

    /**
     * builder receives a Long and returns the request to send, and the subclass decides where the
     * Long comes from.
     */
    abstract fun sendRequest(builder: (Long) -> WSRequest)

    protected fun <T : WSRequest> createSerializedRequest(value: T): String {
        // The adapter is looked up for the base WSRequest type rather than T, so the output
        // depends on what is registered for WSRequest.
        val adapter: JsonAdapter<WSRequest> =
            moshi.adapter(WSRequest::class.java)
        return adapter.toJson(value)
    }

    @Throws(IOException::class)
    protected fun createDeserializedResponse(text: String): WSResponse? {
        // Moshi returns null when the text is a JSON null literal and throws on malformed JSON.
        return moshi.adapter(WSResponse::class.java).fromJson(text)
    }

    /**
     * For example, a 250-character text becomes its first 200 characters followed by "<cut>",
     * while shorter text is returned unchanged.
     */
    protected fun String.asJsonLog(): String =
        if (length > 200) take(200) + "<cut>" else this

}
