/*
 * Drives the closed-orders screen by wrapping a ClosedOrdersPagingSource that starts on the Week
 * filter and exposing its orders, errors and load state as Rx streams. A new active account from
 * the repository and the end of an account switch both trigger a reload. UI callbacks change the
 * filter, request further pages or retry through an automatic account switch. The content load
 * state merges paging state with switch progress, and onCleared disposes both the subscriptions
 * and the paging source.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.closed

import androidx.lifecycle.ViewModel

import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign

import timber.log.Timber

import javax.inject.Inject

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.core.pairwise
import ru.alrevo.mobile.tradingplatform.core.entity.Result
import ru.alrevo.mobile.tradingplatform.domain.entity.Account
import ru.alrevo.mobile.tradingplatform.domain.entity.AccountSwitchOption
import ru.alrevo.mobile.tradingplatform.domain.entity.AppError
import ru.alrevo.mobile.tradingplatform.domain.entity.TaskState
import ru.alrevo.mobile.tradingplatform.domain.usecase.SwitchAccountUseCase
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository
import ru.alrevo.mobile.tradingplatform.repository.TradingService
import ru.alrevo.mobile.tradingplatform.ui.core.error.toUiModel
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderFilter.AllTime
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderFilter.Month
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderFilter.Quarter
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderFilter.Week
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderFilter.Year
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderFilterItem
import ru.alrevo.mobile.tradingplatform.ui.order.closed.analytics.ClosedOrderListAnalyticsAdapter
import ru.alrevo.mobile.tradingplatform.ui.order.entity.ContentLoadState
import ru.alrevo.mobile.tradingplatform.ui.order.mediator.OrderScreensActionMediator
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

/**
 * tradingService is only handed to the paging source and is not kept as a field.
 */
class ClosedOrdersViewModel @Inject constructor(
    private val mediator: OrderScreensActionMediator,
    private val analyticsAdapter: ClosedOrderListAnalyticsAdapter,
    private val switchAccountUseCase: SwitchAccountUseCase,
    private val resourceReader: ResourceReader,
    tradingService: TradingService,
    private val accountRepository: AccountRepository
) : ViewModel() {
    /**
     * Declared before the init block because Kotlin runs initializers in order and init already
     * calls into it; Week is the filter used until the user picks another.
     */
    private val pagingSource = ClosedOrdersPagingSource(
        tradingService = tradingService,
        resourceReader = resourceReader,
        accountRepository = accountRepository,
        Week
    )
    /**
     * Holds the two subscriptions made in init so onCleared can end them together.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * Id last passed to onActiveAccountBind, used to skip repeated binds of the same account; null
     * means the next bind always reloads.
     */
    private var lastActiveAccountId: String? = null

    init {
        subscriptions += accountRepository.activeAccount()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { account: Optional<Account> ->
                if (account is Some) {
                    // Only a present account reaches here, since empty Optionals are ignored.
                    // Clearing lastActiveAccountId makes the next onActiveAccountBind reload even
                    // if its id matches the one bound before.
                    pagingSource.setAccount(account.value.id)
                    lastActiveAccountId = null
                    pagingSource.reloadData()
                }
            }

        // pairwise yields (previous, current) pairs, so the reload fires only on the
        // Running-to-Idle step when a switch finishes, not on every Idle emission; after an error
        // is logged this stream emits nothing more.
        subscriptions += switchAccountUseCase.switchAccountState()
            .pairwise()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (previous, current) ->
                if (previous == TaskState.Running && current == TaskState.Idle) {
                    pagingSource.reloadData()
                }
            }, { Timber.e(it) })
    }

    override fun onCleared() {
        super.onCleared()
        // The paging source is not part of subscriptions, so it has to be disposed separately.
        pagingSource.dispose()
        subscriptions.dispose()
        lastActiveAccountId = null
    }

    /**
     * Records the click in analytics, then hands the new filter to the paging source.
     */
    fun onFilterItemSelected(item: OrderFilterItem) {
        analyticsAdapter.onOrdersFilterClicked(item.type)
        pagingSource.setFilter(item.type)
    }

    fun onOrderListScrolledToBottom() {
        pagingSource.requestNextPage()
    }

    /**
     * first throws NoSuchElementException if the current filter has no entry in periodFilterItems,
     * which lists Week, Month, Quarter, Year and AllTime.
     */
    fun getSelectedFilterItem(): Observable<OrderFilterItem> {
        return pagingSource.currentFilter
            .map { filter ->
                periodFilterItems.first { it.type == filter }
            }
    }

    fun onOpenOrderClicked() {
        analyticsAdapter.onOpenOrderClicked()

        mediator.onOpenOrderClicked()
    }

    fun onActiveAccountBind(id: String) {
        // Example: binding "A" twice reloads once; after the repository emits a new account,
        // binding "A" again reloads because the stored id was cleared.
        if (id == lastActiveAccountId) return

        lastActiveAccountId = id

        pagingSource.reloadData()
    }

    /**
     * Retries by requesting an automatic account switch; when it finishes, the Running-to-Idle
     * subscription in init reloads the list.
     */
    fun onRetryLoadClicked() {
        switchAccountUseCase.switchAccount(AccountSwitchOption.Auto)
    }

    /**
     * distinctUntilChanged drops an error whose UI model equals the previous one, so the same
     * message is not repeated back to back.
     */
    val pageLoadErrors = pagingSource.pageLoadErrors
        .map { appError -> appError.toUiModel(resourceReader) }
        .distinctUntilChanged()

    fun getClosedOrders() = pagingSource.closedOrders

    fun getActiveAccount() = accountRepository.activeAccount()

    /**
     * combineLatest emits nothing until all three streams have emitted at least once; after that,
     * any change re-evaluates the state.
     */
    fun getContentLoadState(): Observable<ContentLoadState> {
        // A running or failed account switch takes priority over the paging state
        return Observables.combineLatest(
            pagingSource.stateChanges,
            switchAccountUseCase.switchAccountState(),
            switchAccountUseCase.switchResults()
        ) { pagingState, accountSwitchState, switchError ->
            Triple(pagingState, accountSwitchState, switchError)
        }.map { (pagingState, accountSwitchState, switchError) ->
            when (accountSwitchState) {
                TaskState.Idle -> {
                    // Only a failed switch result becomes an error; a success or an empty Optional
                    // falls back to the paging state.
                    if (switchError is Some && switchError.value is Result.Failure) {
                        ContentLoadState.Error(
                            (switchError.value as Result.Failure<AppError>).value.toUiModel(resourceReader)
                        )
                    } else {
                        pagingState.toContentLoadState()
                    }
                }
                else -> ContentLoadState.Loading
            }
        }.distinctUntilChanged()
    }

    /**
     * Ready states show the list, and states where loading has not started show nothing.
     */
    private fun ClosedOrdersPagingSource.State.toContentLoadState() = when (this) {
        is ClosedOrdersPagingSource.State.AllPagesLoaded ->
            ContentLoadState.Ready
        is ClosedOrdersPagingSource.State.ReadyForNextPage ->
            ContentLoadState.Ready
        is ClosedOrdersPagingSource.State.WaitingForAccount ->
            // Shadow account switch loading state
            ContentLoadState.Ready
        is ClosedOrdersPagingSource.State.WaitingForFilter ->
            ContentLoadState.None
        is ClosedOrdersPagingSource.State.NotInitialized ->
            ContentLoadState.None
        is ClosedOrdersPagingSource.State.WaitingForPageLoad -> {
            // Page 0 is the first load and gets a full-screen Loading; a later page, such as
            // pageNumber 2, keeps the list Ready while isNextPageLoading reports true.
            if (pageNumber == 0) {
                ContentLoadState.Loading
            } else {
                ContentLoadState.Ready
            }
        }
    }

    /**
     * True only while a page after the first is loading, matching the Ready branch above;
     * distinctUntilChanged suppresses repeats of the same flag.
     */
    fun isNextPageLoading() = pagingSource.stateChanges
        .map { state -> state is ClosedOrdersPagingSource.State.WaitingForPageLoad && state.pageNumber > 0 }
        .distinctUntilChanged()

    /**
     * These are the filter choices in popup order, each a string resource paired with its filter;
     * getSelectedFilterItem needs every filter the source can emit to appear here.
     */
    val periodFilterItems = listOf(
        OrderFilterItem(R.string.per_week, Week),
        OrderFilterItem(R.string.per_month, Month),
        OrderFilterItem(R.string.per_quarter, Quarter),
        OrderFilterItem(R.string.per_year, Year),
        OrderFilterItem(R.string.during_all_time, AllTime),
    )
}
