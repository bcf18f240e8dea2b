/*
 * Watches the trading service connection and reconnects to an account after the connection closes,
 * using a small state machine. Events come from the service's connection-state stream, the switch
 * use case's task-state and result streams, pause and resume of MainActivityInteractor activities,
 * and a network-available callback. Every event is posted to one single-thread scheduler, so each
 * transition reads and replaces the current state without overlapping another. A reconnect may
 * wait for the app to return to the foreground, then for the network, and then calls switchAccount
 * with Auto. start registers the sources and stop releases them.
 */
package ru.alrevo.mobile.tradingplatform.domain.connectivity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.gojuno.koptional.rxjava2.filterSome
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.alrevo.AlrevoSdk
import ru.alrevo.mobile.tradingplatform.core.entity.Result
import ru.alrevo.mobile.tradingplatform.di.ApplicationContext
import ru.alrevo.mobile.tradingplatform.domain.entity.AccountSwitchOption
import ru.alrevo.mobile.tradingplatform.domain.entity.TaskState
import ru.alrevo.mobile.tradingplatform.domain.usecase.SwitchAccountUseCase
import ru.alrevo.mobile.tradingplatform.network.ConnectionState
import ru.alrevo.mobile.tradingplatform.repository.TradingService
import ru.alrevo.mobile.tradingplatform.ui.MainActivityInteractor
import ru.alrevo.mobile.tradingplatform.util.resources.TimeoutUtils
import timber.log.Timber

class TradingServiceConnectivityWatcherImpl @Inject constructor(
    private val tradingService: TradingService,
    @ApplicationContext private val context: Context,
    private val switchAccountUseCase: SwitchAccountUseCase,
    alrevoSdk: AlrevoSdk
) : TradingServiceConnectivityWatcher {

    /**
     * Used only to run a callback once the network is available, which feeds NetworkIsAvailable
     * back into the machine.
     */
    private val connectivityMonitor = ConnectivityStateMonitor(alrevoSdk.okHttpClient, TimeoutUtils(context))

    /**
     * A single thread serialises transitions, so the read of state and the write of the new state
     * in sendEvent never interleave with another event.
     */
    private val eventScheduler: Scheduler = Schedulers.single()
    /**
     * Starts with the initial state and keeps the latest one for new subscribers. Serialised so
     * that accept calls from different threads do not overlap.
     */
    private val stateChangesRelay: Relay<State> = BehaviorRelay.createDefault<State>(State.initialState()).toSerialized()

    /**
     * Written only on eventScheduler. The setter also emits to the relay, so every assignment is
     * published.
     */
    @Volatile
    private var state: State = State.initialState()
        private set(value) {
            field = value
            stateChangesRelay.accept(value)
        }

    private val subscriptions = CompositeDisposable()

    private var lifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null

    /**
     * Dispatches on the event type. Handlers may have side effects (scheduling a network callback,
     * starting a switch) besides returning the next state.
     */
    private fun transition(state: State, event: Event): State = when (event) {
        is Event.ConnectionStateChanged -> handleConnectionStateChange(state, event)
        is Event.AccountSwitchTaskStateChanged -> handleAccountSwitchTaskStateChange(state, event)
        is Event.AccountSwitchFinished -> handleAccountSwitchFinished(state, event)
        is Event.NetworkIsAvailable -> handleNetworkIsAvailable(state, event)
        is Event.AppStateChanged -> handleAppStateChange(state, event)
    }

    private fun handleConnectionStateChange(state: State, event: Event.ConnectionStateChanged): State =
        when {
            // Connected while already waiting rebuilds an equal WaitingForDisconnect, so the state
            // is effectively kept.
            state is State.WaitingForDisconnect && event.state == ConnectionState.Connected ->
                State.WaitingForDisconnect(
                    switchAccountTaskState = state.switchAccountTaskState,
                    appState = state.appState,
                    hadSuccessfulConnection = state.hadSuccessfulConnection
                )
            // The checks run in order: a running switch, then no earlier success, then the app
            // being in the background.
            state is State.WaitingForDisconnect && event.state == ConnectionState.Closed ->  when {
                // While a switch task is Running, the close is absorbed, so a second switch is not
                // started on top of it.
                state.switchAccountTaskState == TaskState.Running ->
                    state
                // The initial state has hadSuccessfulConnection false, so a close before any
                // successful switch result leaves the machine here.
                !state.hadSuccessfulConnection -> {
                    Timber.e("not reconnecting, because there were no successful connections to this account before")
                    state
                }
                state.appState == AppState.Background -> {
                    State.WaitingForForegroundToReconnect(
                        hadSuccessfulConnection = state.hadSuccessfulConnection
                    )
                }
                else -> {
                    // The callback goes through sendEvent, so NetworkIsAvailable is queued behind
                    // this transition. The WaitingForNetworkToReconnect state below is therefore
                    // assigned before that event is handled, even if the callback fires at once.
                    connectivityMonitor.scheduleWhenNetworkAvailable {
                        sendEvent(Event.NetworkIsAvailable)
                    }
                    State.WaitingForNetworkToReconnect(
                        appState = state.appState,
                        hadSuccessfulConnection = state.hadSuccessfulConnection
                    )
                }
            }
            // Other connection states keep WaitingForDisconnect silently. In the other states, any
            // connection change is logged as ignored.
            state is State.WaitingForDisconnect -> state
            else -> logEventIgnored(state, event)
        }

    private fun handleNetworkIsAvailable(state: State, event: Event.NetworkIsAvailable): State =
        when (state) {
            is State.WaitingForNetworkToReconnect -> {
                // Task state is reset to null. The task-state stream then reports the new switch's
                // progress through AccountSwitchTaskStateChanged.
                reconnect()
                State.WaitingForDisconnect(
                    switchAccountTaskState = null,
                    appState = state.appState,
                    hadSuccessfulConnection = state.hadSuccessfulConnection
                )
            }
            else -> logEventIgnored(state, event)
        }

    /**
     * Every state accepts app-state changes, so no event of this type is logged as ignored.
     */
    private fun handleAppStateChange(state: State, event: Event.AppStateChanged): State =
        when (state) {
            is State.WaitingForDisconnect -> state.copy(appState = event.appState)
            is State.WaitingForNetworkToReconnect -> state.copy(appState = event.appState)
            is State.WaitingForForegroundToReconnect -> {
                // Only Foreground moves on. Background keeps waiting with the flag it already had.
                if (event.appState == AppState.Foreground) {
                    connectivityMonitor.scheduleWhenNetworkAvailable {
                        sendEvent(Event.NetworkIsAvailable)
                    }
                    State.WaitingForNetworkToReconnect(event.appState, state.hadSuccessfulConnection)
                } else {
                    state
                }
            }
        }

    /**
     * A failed result sets hadSuccessfulConnection to false, so a later Closed will not reconnect
     * until a switch succeeds again.
     */
    private fun handleAccountSwitchFinished(state: State, event: Event.AccountSwitchFinished): State =
        when (state) {
            is State.WaitingForDisconnect -> state.copy(hadSuccessfulConnection = event.isSuccessful)
            is State.WaitingForNetworkToReconnect -> logEventIgnored(state, event)
            is State.WaitingForForegroundToReconnect -> logEventIgnored(state, event)
        }

    private fun handleAccountSwitchTaskStateChange(state: State, event: Event.AccountSwitchTaskStateChanged): State =
        when (state) {
            is State.WaitingForDisconnect -> state.copy(switchAccountTaskState = event.taskState)
            is State.WaitingForNetworkToReconnect -> logEventIgnored(state, event)
            is State.WaitingForForegroundToReconnect -> logEventIgnored(state, event)
        }

    private fun reconnect() {
        Timber.d("trying to reconnect to account")
        switchAccountUseCase.switchAccount(AccountSwitchOption.Auto)
    }

    /**
     * The state is read when the task runs, not when the event is sent. A throwing transition is
     * logged and the state stays unchanged.
     */
    private fun sendEvent(event: Event) {
        eventScheduler.scheduleDirect {
            try {
                val newState = transition(state, event)
                // Logged before the assignment so the old and new states are both at hand.
                logTransition(state, newState, event)
                state = newState
            } catch (e: Throwable) {
                Timber.e(e, "error during transition on event: ${event::class.java.simpleName}")
            }
        }
    }

    private fun logTransition(state: State, newState: State, event: Event) {
        Timber.d("${state::class.java.simpleName} × ${event::class.java.simpleName} → ${newState::class.java.simpleName}")
    }

    /**
     * Returns the given state unchanged, so callers can use it as the transition result.
     */
    private fun logEventIgnored(state: State, event: Event): State {
        Timber.e("event \"$event\" was ignored in state \"${state::class.java.simpleName}\"")
        return state
    }

    /**
     * Listeners are registered before the service streams, so app-state events can be queued as
     * soon as activities pause or resume.
     */
    override fun start() {
        initAppLifecycleListeners()
        initServiceEventSubscriptions()
    }

    override fun stop() {
        subscriptions.dispose()
        // The cast throws ClassCastException if the injected context is not an Application.
        lifecycleCallbacks?.let { (context as Application).unregisterActivityLifecycleCallbacks(it) }
        lifecycleCallbacks = null
    }

    private fun initAppLifecycleListeners() {
        // Unregisters callbacks left from an earlier start so that pause and resume are not
        // reported twice.
        lifecycleCallbacks?.let { (context as Application).unregisterActivityLifecycleCallbacks(it) }
        val callbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity) {
                // Only MainActivityInteractor activities drive app state. Pausing one means
                // Background, and resuming one means Foreground.
                if (activity is MainActivityInteractor) {
                    sendEvent(Event.AppStateChanged(AppState.Background))
                }
            }

            override fun onActivityResumed(activity: Activity) {
                if (activity is MainActivityInteractor) {
                    sendEvent(Event.AppStateChanged(AppState.Foreground))
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityDestroyed(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
        }
        lifecycleCallbacks = callbacks
        (context as Application).registerActivityLifecycleCallbacks(callbacks)
    }

    private fun initServiceEventSubscriptions() {
        // Each stream is observed on the main thread, then sendEvent hands the event over to
        // eventScheduler.
        subscriptions.add(
            tradingService.connectionStateChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { state -> sendEvent(Event.ConnectionStateChanged(state)) },
                    { e -> Timber.e(e) }
                )
        )
        subscriptions.add(
            switchAccountUseCase.switchAccountState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { state ->  sendEvent(Event.AccountSwitchTaskStateChanged(state)) },
                    { e -> Timber.e(e) }
                )
        )
        // skip(1) drops the first emission and filterSome drops empty optionals. A Result.Success
        // maps to true, and any other result maps to false.
        subscriptions.add(
            switchAccountUseCase.switchResults().skip(1).filterSome()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result -> sendEvent(Event.AccountSwitchFinished(result is Result.Success)) },
                    { e -> Timber.e(e) }
                )
        )
    }

    /**
     * Only WaitingForDisconnect tracks the switch task. The two reconnect-waiting states log
     * switch events as ignored.
     */
    private sealed class State {
        data class WaitingForDisconnect(
            val switchAccountTaskState: TaskState?,
            val appState: AppState,
            val hadSuccessfulConnection: Boolean
        ) : State()
        data class WaitingForForegroundToReconnect(val hadSuccessfulConnection: Boolean) : State()
        data class WaitingForNetworkToReconnect(val appState: AppState, val hadSuccessfulConnection: Boolean) : State()

        companion object {
            /**
             * Begins waiting for a disconnect with no task state, app state Unknown, and no
             * successful connection.
             */
            fun initialState() = WaitingForDisconnect(null, AppState.Unknown, false)
        }
    }

    private sealed class Event {
        data class ConnectionStateChanged(val state: ConnectionState) : Event()
        data class AccountSwitchTaskStateChanged(val taskState: TaskState) : Event()
        data class AccountSwitchFinished(val isSuccessful: Boolean) : Event()
        object NetworkIsAvailable : Event()
        data class AppStateChanged(val appState: AppState) : Event()
    }

    /**
     * Unknown lasts until the first pause or resume of a MainActivityInteractor activity. A close
     * in Unknown goes straight to waiting for the network, like Foreground.
     */
    private enum class AppState {
        Unknown, Foreground, Background
    }
}
