/*
 * Pages notifications from a repository through a small state machine. Public calls and the
 * repository's page-load stream each become an Event posted to the Android main thread. There,
 * transition computes the next State from the current one and publishes it on stateRelay. Fetching
 * a page only starts a repository request; its completion arrives separately through pageLoads,
 * which moves WaitingForPageLoad to ReadyForNextPage or AllPagesLoaded. The notification list
 * itself is read from the repository for the current filter and switches whenever the filter
 * changes, and dispose stops both the current fetch and the page-load subscription.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.notification

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.rxjava2.filterSome
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import ru.alrevo.mobile.content.pages.personalAccount.repository.notification.NotificationListRepository
import ru.alrevo.mobile.content.pages.personalAccount.storage.notification.entity.Notification
import ru.alrevo.mobile.content.pages.personalAccount.storage.notification.entity.NotificationPage
import ru.alrevo.mobile.tradingplatform.domain.entity.AppError
import timber.log.Timber

/**
 * Number of notifications requested in each fetch.
 */
private const val PAGE_SIZE = 30

/**
 * Source for notification 'pages' - consecutive notification sets with fixed number of items.
 * Notification set is filtered by single category or 'ALL' filter.
 * Notifications of the set could be get by list [getNotifications].
 */
class NotificationPagingSource(private val notificationListRepository: NotificationListRepository) {

    /**
     * Holds only the latest fetch: fetchPage disposes the previous request before starting a new
     * one, so a newer page request cancels an older one still in flight.
     */
    private var fetchSubscription: Disposable? = null
    private val stateRelay = BehaviorRelay.createDefault<State>(State.NotInitialized)
    /**
     * Holds None until the first setFilterId, and filterSome hides that empty value from
     * subscribers.
     */
    private val currentFilterIdRelay: BehaviorRelay<Optional<String>> =
        BehaviorRelay.createDefault(None)
    private val subscriptions: CompositeDisposable = CompositeDisposable()
    private val pageLoadErrorsRelay: PublishRelay<AppError> = PublishRelay.create()

    val pageLoadErrors: Observable<out AppError> = pageLoadErrorsRelay
    val currentFilterId: Observable<String> = currentFilterIdRelay.filterSome()
    val stateChanges: Observable<State> = stateRelay

    /**
     * Returns null before any filter has been set.
     */
    val currentFilterIdSync: String?
        get() = currentFilterIdRelay.value?.toNullable()

    sealed class State {
        object NotInitialized : State()
        data class WaitingForPageLoad(val pageNumber: Int, val filterId: String) : State()
        data class ReadyForNextPage(val filterId: String, val currentPage: Int, val pageCount: Int) :
            State()

        data class AllPagesLoaded(val filterId: String) : State()
    }

    private sealed class Event {
        data class SetFilterId(val filterId: String) : Event()
        data class ReloadData(val filterId: String) : Event()
        data class PageLoadFinished(val page: NotificationPage) : Event()
        object LoadNextPage : Event()
    }

    /**
     * Every page the repository reports as loaded is fed to the state machine, whichever fetch
     * produced it.
     */
    init {
        subscriptions.add(
            notificationListRepository.pageLoads()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { sendEvent(Event.PageLoadFinished(it)) },
                    { Timber.e(it, "error while notification page loads") })
        )
    }

    fun dispose() {
        fetchSubscription?.dispose()
        subscriptions.dispose()
    }

    fun setFilterId(filterId: String) {
        sendEvent(Event.SetFilterId(filterId))
    }

    fun requestNextPage() {
        sendEvent(Event.LoadNextPage)
    }

    /**
     * Throws IllegalArgumentException if no filter has been set yet.
     */
    fun reloadData() {
        val filterId = currentFilterIdRelay.value?.toNullable()
        require(filterId != null)
        sendEvent(Event.ReloadData(filterId))
    }

    /**
     * The filter "ALL" selects every notification, and any other value is used as a category id.
     * distinctUntilChanged keeps a repeated identical filter from restarting the repository query.
     */
    fun getNotifications(): Observable<List<Notification>> {
        return currentFilterIdRelay
            .filterSome()
            .distinctUntilChanged()
            .switchMap { filterId ->
                if (filterId == "ALL") {
                    notificationListRepository.getAll()
                } else {
                    notificationListRepository.getByCategoryId(filterId)
                }
            }
    }

    private fun transition(state: State, event: Event): State {
        return when (event) {
            is Event.SetFilterId -> handleSetFilterId(state, event)
            is Event.ReloadData -> handleReloadData(state, event)
            is Event.PageLoadFinished -> handlePageLoadFinished(state, event)
            is Event.LoadNextPage -> handleLoadNextPage(state, event)
        }
    }

    /**
     * The filter is published immediately in every state. Only the first filter starts a fetch; in
     * ReadyForNextPage and AllPagesLoaded the filter is just recorded without fetching, and
     * WaitingForPageLoad keeps its old filterId.
     */
    private fun handleSetFilterId(state: State, event: Event.SetFilterId): State {
        currentFilterIdRelay.accept(event.filterId.toOptional())
        return when (state) {
            is State.NotInitialized -> fetchFirstPage(event.filterId)
            is State.ReadyForNextPage -> state.copy(filterId = event.filterId)
            is State.AllPagesLoaded -> state.copy(filterId = event.filterId)
            else -> logEventIgnored(state, event)
        }
    }

    private fun handleReloadData(state: State, event: Event.ReloadData): State {
        return when (state) {
            is State.NotInitialized -> logEventIgnored(state, event)
            is State.ReadyForNextPage -> fetchFirstPage(event.filterId)
            is State.WaitingForPageLoad -> fetchFirstPage(event.filterId)
            is State.AllPagesLoaded -> fetchFirstPage(event.filterId)
        }
    }

    /**
     * More pages remain only if the stored notification count is below the page's total and the
     * page number is below pageCount. For example, 60 stored of 75 after page 2 of 3 gives
     * ReadyForNextPage with currentPage 2, while page 3 of 3 gives AllPagesLoaded.
     */
    private fun handlePageLoadFinished(state: State, event: Event.PageLoadFinished): State {
        return if (state is State.WaitingForPageLoad) {
            if (notificationListRepository.notificationCountSync() < event.page.total && event.page.number < event.page.pageCount) {
                State.ReadyForNextPage(
                    state.filterId,
                    event.page.number,
                    event.page.pageCount
                )
            } else {
                State.AllPagesLoaded(state.filterId)
            }
        } else {
            logEventIgnored(state, event)
        }
    }

    /**
     * The event is ignored unless the state is ReadyForNextPage, so repeated requests while a page
     * loads start no extra fetches. From currentPage 2, it fetches page 3 and waits for it.
     */
    private fun handleLoadNextPage(state: State, event: Event.LoadNextPage): State {
        return when (state) {
            is State.ReadyForNextPage -> {
                scheduleAction { fetchPage(state.currentPage + 1, PAGE_SIZE) }
                State.WaitingForPageLoad(state.currentPage + 1, state.filterId)
            }
            else -> logEventIgnored(state, event)
        }
    }

    private fun fetchFirstPage(filterId: String): State {
        scheduleAction { fetchPage(1, PAGE_SIZE) }
        return State.WaitingForPageLoad(1, filterId)
    }

    /**
     * Fetch errors are sent to pageLoadErrors, and the state is not changed here.
     */
    private fun fetchPage(pageNumber: Int, pageSize: Int) {
        fetchSubscription?.dispose()
        fetchSubscription = notificationListRepository.fetch(pageSize, pageNumber).subscribe(
            {},
            { pageLoadErrorsRelay.accept(AppError.Unexpected(it)) }
        )
    }

    private fun logTransition(state: State, newState: State, event: Event) {
        Timber.d("${state.javaClass.simpleName} × ${event.javaClass.simpleName} → ${newState.javaClass.simpleName}")
    }

    private fun logEventIgnored(state: State, event: Event): State {
        Timber.e("event \"$event\" was ignored in state \"${state.javaClass.simpleName}\"")
        return state
    }

    /**
     * Each transition reads and replaces the state within one main-thread action, so events are
     * applied one at a time in posting order. The value is never null because the relay starts as
     * NotInitialized, and logging reads the old state before accept replaces it.
     */
    private fun sendEvent(event: Event) {
        scheduleAction {
            val state = transition(stateRelay.value!!, event)
            logTransition(stateRelay.value!!, state, event)
            stateRelay.accept(state)
        }
    }

    /**
     * Actions are posted even when the caller is already on the main thread, so each one runs
     * after the current action finishes.
     */
    private fun scheduleAction(action: () -> Unit) {
        AndroidSchedulers.mainThread().scheduleDirect(action)
    }
}
