/*
 * Holds the id of one open order and turns it into display data and a navigation signal.
 * onViewCreated pushes the id into a relay that starts empty. getOrderInformation waits for that
 * id and combines the order, the active account and the formatted profit into props.
 * onOpenOrderClicked reads the id once, creates an order draft for the order's instrument and,
 * once that completes, emits a request to open the trading main screen. The draft subscription
 * lives until onCleared disposes it.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.active.details.information

import androidx.lifecycle.ViewModel
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.rxjava2.filterSome
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject
import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.domain.usecase.CreateOrderDraftUseCase
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository
import ru.alrevo.mobile.tradingplatform.repository.TradingService
import ru.alrevo.mobile.tradingplatform.storage.entity.OrderDraft
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.OpenOrderProfitFormatter
import ru.alrevo.mobile.tradingplatform.ui.order.active.details.information.entity.OrderInformationProps
import ru.alrevo.mobile.tradingplatform.ui.order.active.details.information.mapper.toOrderInformationProps
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader
import timber.log.Timber

class OpenOrderDetailsInformationViewModel @Inject constructor(
    private val tradingService: TradingService,
    private val accountRepository: AccountRepository,
    val resourceReader: ResourceReader,
    private val profitFormatterOpen: OpenOrderProfitFormatter,
    private val createOrderDraftUseCase: CreateOrderDraftUseCase
) : ViewModel() {

    /**
     * Starts as None so every stream filtering with filterSome waits for onViewCreated, and as a
     * BehaviorRelay it replays the latest id to later subscribers.
     */
    private val orderIdRelay = BehaviorRelay.createDefault<Optional<Long>>(None)
    /**
     * A PublishRelay keeps nothing, so a request emitted while nothing is subscribed is lost.
     */
    private val openTradingMainScreenRelay = PublishRelay.create<Unit>()
    private var createOrderDraftSubscription: Disposable? = null

    fun onViewCreated(orderId: String) {
        // toLong throws NumberFormatException for a non-numeric id.
        orderIdRelay.accept(Some(orderId.toLong()))
    }

    fun onOpenOrderClicked() {
        // firstOrError takes the current id, or waits for the first one if none is set yet, and
        // orders that are not Order.Open are skipped.
        createOrderDraftSubscription =
            orderIdRelay.filterSome().firstOrError().flatMapCompletable { orderId ->
                tradingService.orderById(orderId).filterSome().ofType(Order.Open::class.java).firstOrError()
                    .flatMapCompletable { order ->
                        val mode = when (order.position) {
                            // A Buy position makes a Buy draft and a Sell position makes a Sell
                            // draft.
                            Order.Position.Buy -> OrderDraft.Mode.Buy
                            Order.Position.Sell -> OrderDraft.Mode.Sell
                        }
                        // Navigation is requested only after this completes, and an error anywhere
                        // in the chain is only logged.
                        createOrderDraftUseCase.execute(order.instrumentId, mode)
                    }
            }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { openTradingMainScreenRelay.accept(Unit) },
                    { e -> Timber.e(e, "failed to process new order click") }
                )
    }

    /**
     * switchMap drops the streams for an earlier id, and combineLatest emits nothing until all
     * three sources have emitted at least once.
     */
    fun getOrderInformation(): Observable<OrderInformationProps> =
        orderIdRelay
            .filterSome()
            .switchMap { orderId ->
                Observables.combineLatest(
                    tradingService.orderById(orderId).filterSome(),
                    accountRepository.activeAccount().filterSome(),
                    profitFormatterOpen.updates(orderId))
                { order, account, formattedProfit ->
                    (order as Order.Open).toOrderInformationProps(
                        resourceReader,
                        account.name,
                        formattedProfit.formattedProfit
                    )
                }
            }

    fun getOpenTradingMainScreenRequests(): Observable<Unit> =
        openTradingMainScreenRelay

    override fun onCleared() {
        super.onCleared()
        // Stops a draft creation that is still running, so no navigation request follows.
        createOrderDraftSubscription?.dispose()
    }
}
