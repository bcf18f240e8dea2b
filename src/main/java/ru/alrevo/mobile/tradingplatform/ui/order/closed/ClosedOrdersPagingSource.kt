/*
 * Loads closed orders page by page through a small state machine, and separately streams them as
 * list items for display. Public calls and pages arriving from tradingService.closedOrderPageLoads
 * become events. sendEvent posts each event to the main thread, where transition combines it with
 * the state in stateRelay and publishes the result. Both a filter and an account must arrive, in
 * either order, before fetchFirstPage asks for page 0. closedOrders is independent of the state
 * machine: it re-queries tradingService.closedOrders whenever the active account or currentFilter
 * changes.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.closed

import com.gojuno.koptional.Some
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import java.util.Calendar
import java.util.Date
import ru.alrevo.mobile.tradingplatform.domain.entity.AppError
import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.domain.entity.OrderPage
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository
import ru.alrevo.mobile.tradingplatform.repository.TradingService
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderFilter
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderFilter.AllTime
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderFilter.Month
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderFilter.Quarter
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderFilter.Week
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderFilter.Year
import ru.alrevo.mobile.tradingplatform.ui.order.mapper.toUiModel
import ru.alrevo.mobile.tradingplatform.ui.order.view.ListItem4x4View
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader
import timber.log.Timber

class ClosedOrdersPagingSource(
    private val tradingService: TradingService,
    private val resourceReader: ResourceReader,
    private val accountRepository: AccountRepository,
    filter: OrderFilter
) {
    private sealed class Event {
        data class PageLoadFinished(val page: OrderPage) : Event()
        data class SetFilter(val filter: OrderFilter) : Event()
        data class SetAccount(val accountId: String) : Event()
        data class ReloadData(val filter: OrderFilter) : Event()
        object LoadNextPage : Event()
    }

    /**
     * WaitingForAccount and WaitingForFilter each hold whichever input came first; once both are
     * known, fetchFirstPage moves to WaitingForPageLoad.
     */
    sealed class State {
        object NotInitialized : State()
        data class WaitingForAccount(val filter: OrderFilter) : State()
        data class WaitingForFilter(val accountId: String) : State()
        data class WaitingForPageLoad(
            val pageNumber: Int,
            val filter: OrderFilter,
            val dateRange: DateRange,
            val accountId: String
        ) : State()
        data class ReadyForNextPage(
            val filter: OrderFilter,
            val dateRange: DateRange,
            val currentPage: Int,
            val pageCount: Int,
            val accountId: String
        ) : State()
        data class AllPagesLoaded(val filter: OrderFilter, val accountId: String) : State()
    }

    /**
     * Read and written only inside sendEvent's main-thread task, so transitions never interleave.
     */
    private val stateRelay: BehaviorRelay<State> = BehaviorRelay.createDefault(State.NotInitialized)
    /**
     * Changed only by fetchFirstPage, so it holds the filter of the latest first-page fetch, or
     * the constructor filter before any fetch.
     */
    private val currentFilterRelay = BehaviorRelay.createDefault<OrderFilter>(filter)
    private val subscriptions = CompositeDisposable()

    val pageLoadErrors: Observable<out AppError> = tradingService.errors()
    val currentFilter: Observable<OrderFilter> = currentFilterRelay
    val stateChanges: Observable<State> = stateRelay

    init {
        subscriptions.add(
            tradingService.closedOrderPageLoads()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { page -> sendEvent(Event.PageLoadFinished(page)) },
                    { e -> Timber.e(e, "error during observing page loads") }
                )
        )
        // Runs later on the main thread, moving NotInitialized to WaitingForAccount(filter) unless
        // an account event was posted first.
        sendEvent(Event.SetFilter(filter))
    }

    fun dispose() {
        subscriptions.dispose()
    }

    fun setFilter(filter: OrderFilter) {
        sendEvent(Event.SetFilter(filter))
    }

    fun setAccount(accountId: String) {
        sendEvent(Event.SetAccount(accountId))
    }

    fun requestNextPage() {
        sendEvent(Event.LoadNextPage)
    }

    fun reloadData() {
        val currentFilter = currentFilterRelay.value
        // The relay is created with a default value, so this holds unless a null was accepted;
        // otherwise require throws IllegalArgumentException.
        require(currentFilter != null)
        sendEvent(Event.ReloadData(currentFilter))
    }

    /**
     * Each read builds a new chain; switchMap drops the previous account's subscription when the
     * active account changes, and an empty account option yields an empty list.
     */
    val closedOrders: Observable<List<ListItem4x4View.Props>>
        get() = accountRepository.activeAccount()
            .switchMap { accountOpt ->
                if (accountOpt is Some) {
                    val closedOrdersObservable = currentFilter.switchMap { filter ->
                        val range = filter.asDateRange()
                        tradingService.closedOrders(accountOpt.value.id, range.from, range.to)
                    }
                    val instrumentsObservable = tradingService.instrumentList()
                    // Emits only after both the orders and the instrument list have produced a
                    // value, then again whenever either one changes.
                    Observable.combineLatest(
                        closedOrdersObservable,
                        instrumentsObservable,
                        BiFunction<List<Order.Closed>, List<Instrument>, List<ListItem4x4View.Props>> { closedOrders, instruments ->
                            closedOrders.map { it.toUiModel(instruments, resourceReader) }
                        }
                    )
                } else {
                    Observable.just(emptyList())
                }
            }

    private fun transition(state: State, event: Event): State {
        return when (event) {
            is Event.SetFilter -> handleSetFilter(state, event)
            is Event.SetAccount -> handleSetAccount(state, event)
            is Event.ReloadData -> handleReloadData(state, event)
            is Event.PageLoadFinished -> handlePageLoadFinished(state, event)
            is Event.LoadNextPage -> handleLoadNextPage(state, event)
        }
    }

    private fun handleSetFilter(state: State, event: Event.SetFilter): State {
        return when(state) {
            is State.NotInitialized -> State.WaitingForAccount(event.filter)

            is State.WaitingForFilter -> fetchFirstPage(event.filter, state.accountId)

            is State.WaitingForAccount -> State.WaitingForAccount(event.filter)

            is State.WaitingForPageLoad -> {
                // Filters are compared by identity: sending the same filter while a load is
                // pending keeps the state and the pending request, while a different filter
                // restarts from page 0.
                if (state.filter === event.filter) {
                    state
                } else {
                    fetchFirstPage(event.filter, state.accountId)
                }
            }

            is State.ReadyForNextPage -> {
                if (state.filter === event.filter) {
                    state
                } else {
                    fetchFirstPage(event.filter, state.accountId)
                }
            }

            is State.AllPagesLoaded -> {
                if (state.filter === event.filter) {
                    state
                } else {
                    fetchFirstPage(event.filter, state.accountId)
                }
            }

            else -> { logEventIgnored(state, event) }
        }
    }

    /**
     * Mirrors handleSetFilter, but accounts are compared by value, so re-sending the same id
     * changes nothing.
     */
    private fun handleSetAccount(state: State, event: Event.SetAccount): State {
        return when(state) {
            is State.NotInitialized -> State.WaitingForFilter(event.accountId)

            is State.WaitingForAccount -> fetchFirstPage(state.filter, event.accountId)

            is State.WaitingForFilter -> State.WaitingForFilter(event.accountId)

            is State.WaitingForPageLoad -> {
                if (state.accountId != event.accountId) {
                    fetchFirstPage(state.filter, event.accountId)
                } else {
                    state
                }
            }

            is State.ReadyForNextPage -> {
                if (state.accountId != event.accountId) {
                    fetchFirstPage(state.filter, event.accountId)
                } else {
                    state
                }
            }

            is State.AllPagesLoaded -> {
                if (state.accountId != event.accountId) {
                    fetchFirstPage(state.filter, event.accountId)
                } else {
                    state
                }
            }

            else -> { logEventIgnored(state, event) }
        }
    }

    /**
     * Reload is ignored until both filter and account are known; after that it always restarts at
     * page 0, even while a page is still pending.
     */
    private fun handleReloadData(state: State, event: Event.ReloadData): State =
        when(state) {
            is State.NotInitialized -> logEventIgnored(state, event)
            is State.WaitingForAccount -> logEventIgnored(state, event)
            is State.WaitingForFilter -> logEventIgnored(state, event)
            is State.ReadyForNextPage -> fetchFirstPage(event.filter, state.accountId)
            is State.WaitingForPageLoad -> fetchFirstPage(event.filter, state.accountId)
            is State.AllPagesLoaded -> fetchFirstPage(event.filter, state.accountId)
        }

    /**
     * Only WaitingForPageLoad accepts a page; in any other state the result is logged and dropped.
     */
    private fun handlePageLoadFinished(state: State, event: Event.PageLoadFinished): State {
        return when (state) {
            is State.WaitingForPageLoad -> {
                // More pages are available while fewer orders are stored than the server reports
                val savedPages = tradingService.closedOrdersCount(
                    state.accountId,
                    state.dateRange.from,
                    state.dateRange.to
                )
                // Pages are zero-based. Example: total 75, pageCount 3, page 1 arrives with 60
                // saved; 60 < 75 and 1 < 2 gives ReadyForNextPage(currentPage 1). Page 2 later
                // arrives with 75 saved and gives AllPagesLoaded.
                if (savedPages < event.page.total && event.page.number < event.page.pageCount - 1) {
                    State.ReadyForNextPage(
                        state.filter,
                        state.dateRange,
                        event.page.number,
                        event.page.pageCount,
                        state.accountId
                    )
                } else {
                    State.AllPagesLoaded(state.filter, state.accountId)
                }
            }

            else -> logEventIgnored(state, event)
        }
    }

    /**
     * Acts only in ReadyForNextPage, so calls made while a page is pending or after the last page
     * add no request.
     */
    private fun handleLoadNextPage(state: State, event: Event.LoadNextPage): State {
        return when(state) {
            is State.ReadyForNextPage -> {
                scheduleAction {
                    // skipCache = false keeps the pages already stored and adds the next one to them.
                    tradingService.fetchClosedOrders(
                        pageSize = PAGE_SIZE,
                        pageNumber = state.currentPage + 1,
                        from = state.dateRange.from,
                        to = state.dateRange.to,
                        skipCache = false
                    )
                }
                // The state changes in the same task that schedules the fetch, so a second
                // LoadNextPage processed before the fetch runs is ignored.
                State.WaitingForPageLoad(state.currentPage + 1, state.filter, state.dateRange, state.accountId)
            }

            else -> logEventIgnored(state, event)
        }
    }

    /**
     * Unlike next-page loads it passes skipCache = true. The fetch runs in a later main-thread
     * task, while the filter relay and the returned state update right away.
     */
    private fun fetchFirstPage(filter: OrderFilter, accountId: String): State {
        scheduleAction {
            val range = filter.asDateRange()
            tradingService.fetchClosedOrders(
                pageSize = PAGE_SIZE,
                pageNumber = 0,
                from = range.from,
                to = range.to,
                skipCache = true
            )
        }
        // Pushing the filter here makes closedOrders switch to the new date range.
        currentFilterRelay.accept(filter)
        return State.WaitingForPageLoad(0, filter, filter.asDateRange(), accountId)
    }

    /**
     * Produces lines such as "WaitingForPageLoad × PageLoadFinished → ReadyForNextPage".
     */
    private fun logTransition(state: State, newState: State, event: Event) {
        Timber.d("${state::class.java.simpleName} × ${event::class.java.simpleName} → ${newState::class.java.simpleName}")
    }

    /**
     * Returns the incoming state, so an ignored event leaves stateRelay unchanged apart from
     * re-emitting the same value.
     */
    private fun logEventIgnored(state: State, event: Event): State {
        Timber.e("event \"$event\" was ignored in state \"${state::class.java.simpleName}\"")
        return state
    }

    private fun sendEvent(event: Event) {
        scheduleAction {
            // The !! relies on the relay starting with NotInitialized.
            val state = transition(stateRelay.value!!, event)
            // Runs before accept, so stateRelay.value is still the previous state here.
            logTransition(stateRelay.value!!, state, event)
            stateRelay.accept(state)
        }
    }

    /**
     * scheduleDirect posts even when called on the main thread, so the action runs after the
     * current task instead of inline. Pending actions are not added to subscriptions, so dispose
     * does not cancel them.
     */
    private fun scheduleAction(action: () -> Unit) {
        AndroidSchedulers.mainThread().scheduleDirect { action() }
    }
}

/**
 * The same size is used for the first page and every following page.
 */
private const val PAGE_SIZE = 30

/**
 * Builds a window ending at the current time. AllTime starts at the epoch, and the other filters
 * go back a fixed number of days.
 */
fun OrderFilter.asDateRange(): DateRange {
    if (this == AllTime) {
        return DateRange(from = Date(0L), to = Date())
    }
    val date = Calendar.getInstance()
        .apply { time = Date() }

    // Example: Month evaluated on 31 March goes back 30 days to 1 March; Calendar.add rolls across
    // month and year boundaries.
    val daysToAdd = when (this) {
        Week -> -7
        Month -> -30
        Quarter -> -90
        Year -> -365
        // Unreachable because AllTime returned above; the branch only keeps the when exhaustive.
        AllTime -> error("must be handled specifically")
    }
    date.add(Calendar.DAY_OF_MONTH, daysToAdd)

    return DateRange(from = date.time, to = Date())
}
