/*
 * Drives the details screen for a closed regular order, turning screen arguments into a stream of
 * ContentLoadState values. Arguments passed to onViewCreated reach a relay, and a switchMap
 * pipeline combines them with the order stream and the account-switch state and results.
 * handleStateChanges then picks one of several outcomes: show loading, show an error, switch to
 * the account named in the arguments, render the order, or request closed-order history by
 * timestamp. onNewOrderClicked creates an order draft from the same order and then emits a
 * navigation request on openTradingMainScreenRequests.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.closed.details

import androidx.lifecycle.ViewModel
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.rxjava2.filterSome
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function4
import io.reactivex.rxkotlin.plusAssign
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.alrevo.mobile.tradingplatform.core.entity.Result
import ru.alrevo.mobile.tradingplatform.domain.entity.Account
import ru.alrevo.mobile.tradingplatform.domain.entity.AccountSwitchOption
import ru.alrevo.mobile.tradingplatform.domain.entity.AppError
import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.domain.entity.TaskState
import ru.alrevo.mobile.tradingplatform.domain.usecase.CreateOrderDraftUseCase
import ru.alrevo.mobile.tradingplatform.domain.usecase.SwitchAccountUseCase
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository
import ru.alrevo.mobile.tradingplatform.repository.TradingService
import ru.alrevo.mobile.tradingplatform.repository.entity.ActionResponse
import ru.alrevo.mobile.tradingplatform.repository.mapper.secondsToMillis
import ru.alrevo.mobile.tradingplatform.storage.entity.OrderDraft
import ru.alrevo.mobile.tradingplatform.ui.order.closed.details.entity.ContentLoadState
import ru.alrevo.mobile.tradingplatform.ui.order.closed.details.entity.OrderInformationProps
import ru.alrevo.mobile.tradingplatform.ui.order.closed.details.mapper.toOrderInformationProps
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader
import timber.log.Timber

class ClosedOrderDetailsViewModel @Inject constructor(
    private val tradingService: TradingService,
    private val accountRepository: AccountRepository,
    private val resourceReader: ResourceReader,
    private val createOrderDraftUseCase: CreateOrderDraftUseCase,
    private val switchAccountUseCase: SwitchAccountUseCase,
) : ViewModel() {

    /**
     * Held apart from subscriptions so that setupStateChangesSubscriptions can replace it on retry
     * without touching the new-order and history subscriptions.
     */
    private var stateChangesSubscription: Disposable? = null
    /**
     * A BehaviorRelay replays the latest state, so a view that subscribes late still sees the
     * current load state.
     */
    private val contentLoadStateRelay: BehaviorRelay<ContentLoadState> =
        BehaviorRelay.createDefault(ContentLoadState.None)
    /**
     * Holds None until onViewCreated; filterSome keeps the state pipeline idle until then.
     */
    private val screenArgsRelay = BehaviorRelay.createDefault<Optional<ClosedOrderDetailsFragmentArgs>>(None)
    /**
     * A PublishRelay does not replay, so a request emitted while nothing observes
     * openTradingMainScreenRequests is lost.
     */
    private val openTradingMainScreenRelay = PublishRelay.create<Unit>()

    private val subscriptions = CompositeDisposable()

    val contentLoadState: Observable<ContentLoadState> = contentLoadStateRelay

    init {
        setupStateChangesSubscriptions()
    }

    private fun setupStateChangesSubscriptions() {
        // Disposing first ensures a retry never leaves two pipelines writing into
        // contentLoadStateRelay.
        stateChangesSubscription?.dispose()
        // switchMap drops the inner streams of earlier arguments whenever new arguments arrive.
        // The order filter passes None (null matches the nullable type) and Some(Closed.Regular),
        // and drops every other order type. combineLatest emits only after all four sources have
        // emitted at least once.
        stateChangesSubscription = screenArgsRelay.filterSome()
            .switchMap { screenArgs ->
                Observable.combineLatest(
                    tradingService.orderById(screenArgs.closedId.toLong()).filter { it.toNullable() is Order.Closed.Regular? },
                    switchAccountUseCase.switchAccountState(),
                    switchAccountUseCase.switchResults().filterSome(),
                    Observable.just(screenArgs),
                    Function4 { order: Optional<Order>, taskState: TaskState, switchResult: Result<Unit, AppError>, screenArgs: ClosedOrderDetailsFragmentArgs ->
                        SwitchAccountAndOrderState(
                            order,
                            taskState,
                            switchResult,
                            screenArgs
                        )
                    }
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { state -> handleStateChanges(state) },
                { throwable -> Timber.e(throwable, "order id subscription") }
            )
    }

    private fun handleStateChanges(accountAndOrderState: SwitchAccountAndOrderState) {
        // Destructuring follows the declaration order of SwitchAccountAndOrderState's fields.
        val (optionalOrder, taskState, switchResult, screenArgs) = accountAndOrderState
        when {
            // Checked first, so a running switch shows Loading even if the last switch result was
            // a failure.
            taskState == TaskState.Running -> {
                contentLoadStateRelay.accept(ContentLoadState.Loading)
            }
            switchResult is Result.Failure -> {
                contentLoadStateRelay.accept(ContentLoadState.Error())
            }
            else -> {
                val account = accountRepository.activeAccountSync()
                val activeAccountId = account?.id
                when {
                    // A requested account that differs from the active one (or when no account is
                    // active) triggers a switch. The new task state and result then flow back
                    // through the combined stream and re-enter this method.
                    screenArgs.accountId != null && screenArgs.accountId != activeAccountId -> {
                        Timber.d("switchAccount: id = ${screenArgs.accountId}")
                        switchAccountUseCase.switchAccount(AccountSwitchOption.SpecificAccount(screenArgs.accountId))
                    }
                    optionalOrder is Some<Order> && optionalOrder.value is Order.Closed.Regular -> {
                        handleClosedOrder(optionalOrder.value as Order.Closed.Regular)
                    }
                    else -> {
                        // A missing or non-numeric timestamp gives null. For example, "abc" leads
                        // to an Error state instead of a fetch.
                        val closedTimestamp: Long? = screenArgs.closedTimestamp?.toLongOrNull()
                        if (closedTimestamp == null) {
                            contentLoadStateRelay.accept(ContentLoadState.Error())
                        } else {
                            // Reached when the order stream has no regular closed order for this
                            // id.
                            fetchClosedOrders(closedTimestamp = closedTimestamp)
                        }
                    }
                }
            }
        }
    }

    private fun handleClosedOrder(order: Order.Closed.Regular) {
        // Throws IllegalStateException with this message if no account is active.
        val account: Account = checkNotNull(accountRepository.activeAccountSync()) {
            "Active account mustn't be null!"
        }
        // The instrument may be absent; its name is then passed on as null.
        val instrument = tradingService.instrumentSync(order.instrumentId)
        val orderInformationProps: OrderInformationProps = order.toOrderInformationProps(
            resourceReader = resourceReader,
            accountName = account.name,
            instrumentName = instrument?.name
        )
        contentLoadStateRelay.accept(ContentLoadState.Ready(orderInformationProps))
    }

    private fun fetchClosedOrders(closedTimestamp: Long) {
        // from and to are the same instant, both built from the timestamp converted with
        // secondsToMillis.
        tradingService.fetchClosedOrders(
            pageNumber = 1,
            pageSize = 0,
            from = Date(closedTimestamp.secondsToMillis()),
            to = Date(closedTimestamp.secondsToMillis()),
            skipCache = false
        )
        // Set after the request is issued; only the subscription below can move this to Error.
        contentLoadStateRelay.accept(ContentLoadState.Loading)

        // The success callback below does nothing. Only a missing matching response within 10
        // seconds, or a stream error, changes the state from here.
        val orderHistoryReceived: Observable<ActionResponse.OrderHistoryReceived> =
            tradingService.actionResponses(ActionResponse.OrderHistoryReceived::class.java)

        // Wait until the history response containing this order arrives
        subscriptions += orderHistoryReceived
            .filter { getOrderIdSync() in it.ids }
            .firstOrError()
            .timeout(10, TimeUnit.SECONDS)
            .subscribe(
                {},
                { e -> contentLoadStateRelay.accept(ContentLoadState.Error(e)) }
            )
    }

    /**
     * Calls error(), throwing IllegalStateException, when no arguments have been set. closedId is
     * parsed with toLong, so a non-numeric id throws NumberFormatException.
     */
    private fun getOrderIdSync(): Long {
        return screenArgsRelay.value?.toNullable()?.closedId?.toLong() ?: error("order id is null")
    }

    override fun onCleared() {
        super.onCleared()
        // Also disposes any pending history timeout and new-order subscriptions.
        subscriptions.dispose()
        stateChangesSubscription?.dispose()
    }

    /**
     * Each call replaces the arguments, and switchMap restarts the combined stream for them.
     */
    fun onViewCreated(screenArgs: ClosedOrderDetailsFragmentArgs) {
        screenArgsRelay.accept(screenArgs.toOptional())
    }

    /**
     * Rebuilding the pipeline re-runs it with the last arguments, because screenArgsRelay replays
     * its value.
     */
    fun onErrorActionClicked() {
        setupStateChangesSubscriptions()
    }

    val openTradingMainScreenRequests: Observable<Unit> = openTradingMainScreenRelay

    fun onNewOrderClicked() {
        // Takes the first set arguments, waits for the first Closed.Regular emitted for that id,
        // and only then creates the draft. Without such an order this waits indefinitely.
        val completable = screenArgsRelay.filterSome().firstOrError()
            .flatMapCompletable { arg ->
                tradingService.orderById(arg.closedId.toLong())
                    .filterSome()
                    .ofType(Order.Closed.Regular::class.java)
                    .firstOrError()
                    .flatMapCompletable { order ->
                        createOrderDraftUseCase.execute(
                            instrumentId = order.instrumentId,
                            mode = when (order.position) {
                                // A closed Buy reopens as a Buy draft, and a Sell as a Sell draft.
                                Order.Position.Buy -> OrderDraft.Mode.Buy
                                Order.Position.Sell -> OrderDraft.Mode.Sell
                            }
                        )
                    }
            }
            .observeOn(AndroidSchedulers.mainThread())

        // Navigation is requested only after the draft completes; a failure is only logged.
        subscriptions += completable
            .subscribe(
                { openTradingMainScreenRelay.accept(Unit) },
                { e -> Timber.e(e, "failed to process new order click") }
            )
    }

    /**
     * A tuple of the four combined sources, unpacked by position in handleStateChanges.
     */
    private data class SwitchAccountAndOrderState(
        val order: Optional<Order>,
        val taskState: TaskState,
        val switchResult: Result<Unit, AppError>,
        val screenArgs: ClosedOrderDetailsFragmentArgs,
    )
}
