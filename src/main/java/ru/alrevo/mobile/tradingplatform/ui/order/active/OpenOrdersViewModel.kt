/*
 * Turns the active account's open orders into list-item props and rebuilds them whenever orders,
 * instruments or quotation ticks change. getOrdersSource follows whichever account is active, and
 * both the tick subscription and getOpenOrders subscribe to it separately. onViewCreated registers
 * the orders' instrument ids with the trading service for quotation ticks. onDestroyView drops the
 * Rx subscriptions, but the tick registration itself is released only in onCleared. The click and
 * state methods hand work to the mediator, the analytics adapter or the SDK.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.active

import androidx.lifecycle.ViewModel
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import javax.inject.Inject
import kotlin.Pair
import ru.alrevo.AlrevoSdk
import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository
import ru.alrevo.mobile.tradingplatform.repository.TradingService
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.storage.entity.QuotationTick
import ru.alrevo.mobile.tradingplatform.ui.core.entity.Quotation
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.OpenOrderProfitFormatter
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.calculateProfit
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationTickService
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toQuotation
import ru.alrevo.mobile.tradingplatform.ui.order.active.analytics.OpenOrderListAnalyticsAdapter
import ru.alrevo.mobile.tradingplatform.ui.order.entity.ContentLoadState
import ru.alrevo.mobile.tradingplatform.ui.order.mapper.toUiModel
import ru.alrevo.mobile.tradingplatform.ui.order.mediator.OrderScreensActionMediator
import ru.alrevo.mobile.tradingplatform.ui.order.view.ListItem4x4View
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

class OpenOrdersViewModel @Inject constructor(
    private val tradingService: TradingService,
    private val accountRepository: AccountRepository,
    private val quotationTickService: QuotationTickService,
    private val resourceReader: ResourceReader,
    private val mediator: OrderScreensActionMediator,
    private val openOrderProfitFormatter: OpenOrderProfitFormatter,
    private val analyticsAdapter: OpenOrderListAnalyticsAdapter,
    private val sdk: AlrevoSdk
) : ViewModel() {

    private val subscriptions = CompositeDisposable()
    /**
     * Holds the id set last passed to subscribeToQuotationTicks; it stays null until the first
     * order list arrives.
     */
    private var subscribedInstrumentIds: Set<String>? = null

    fun onViewCreated() {
        initSubscribedInstruments()
    }

    override fun onCleared() {
        super.onCleared()
        // Unsubscribes only the most recently stored set, and does nothing if no order list was
        // ever received.
        subscribedInstrumentIds?.let {
            tradingService.unsubscribeFromQuotationTicks(it)
        }
    }

    fun onDestroyView() {
        // clear() disposes the current subscriptions but leaves the container usable, so a later
        // onViewCreated can add a fresh one.
        subscriptions.clear()
    }

    /**
     * Each order-list emission replaces the stored set and subscribes it; orders on instruments A,
     * A and B give {A, B}.
     */
    private fun initSubscribedInstruments() {
        subscriptions.add(getOrdersSource()
            .subscribe { openOrders ->
                subscribedInstrumentIds = openOrders.map { it.instrumentId }.toSet()
                tradingService.subscribeToQuotationTicks(subscribedInstrumentIds!!)
            })
    }

    /**
     * combineLatest emits nothing until all three sources have emitted once, then rebuilds the
     * whole list on any change from any of them.
     */
    fun getOpenOrders(): Observable<List<ListItem4x4View.Props>> {
        return Observable.combineLatest(
            getOrdersSource(),
            tradingService.instrumentList(false),
            quotationTickService.updatesWithTicks(QuotationTickService.TICK_EMIT_TIMEOUT_MS),
            Function3(
                fun(
                    orders: List<Order.Open>,
                    instruments: List<Instrument>,
                    quotations: Pair<List<Quotation>, List<Optional<QuotationTick>>>
                ): List<ListItem4x4View.Props> {
                    return orders.map { order ->
                        val instrument = instruments.find { it.id == order.instrumentId }
                            ?: error("no instrument with id=${order.instrumentId}")
                        // Uses the live quotation for the order's instrument when there is one,
                        // otherwise a quotation built from the instrument itself.
                        val realTimeQuoute = quotations.first
                            .firstOrNull { it.instrumentId == order.instrumentId }
                            ?: instrument.toQuotation()
                        // Only present ticks for this instrument match; with no match the tick is
                        // null when handed to calculateProfit.
                        val tick = quotations.second
                            .firstOrNull { it is Some && it.value.instrumentId == order.instrumentId }
                            ?.toNullable()
                        val orderProfit = order.calculateProfit(instrument, tick, resourceReader)
                        order.toUiModel(
                            resourceReader,
                            instrument.name,
                            realTimeQuoute,
                            orderProfit.formattedProfit
                        )
                    }
                }
            )
        )
    }

    /**
     * Records the analytics event before passing the click to the mediator.
     */
    fun onOpenOrderClicked() {
        analyticsAdapter.onOpenOrderClicked()
        mediator.onOpenOrderClicked()
    }

    fun onRetryLoadClicked() {
        mediator.onRetryOpenAndPendingLoadClicked()
    }

    fun onOpenTradingSignalsClicked() {
        sdk.payManager.showTradingSignals()
    }

    fun onOpenPivotPointsClicked() {
        sdk.payManager.showPivotPoints()
    }

    fun isClientAuthorized() = sdk.accountManager.clientIsAuthorized()

    fun getContentLoadState(): Observable<ContentLoadState> = mediator.openAndPendingContentLoadState()

    /**
     * When there is no active account this emits an empty list instead of completing; switchMap
     * disposes the previous account's order stream whenever the account changes.
     */
    private fun getOrdersSource(): Observable<List<Order.Open>> {
        return accountRepository.activeAccount()
            .switchMap { account ->
                if (account is Some) {
                    tradingService.orders(account.value.id)
                        .map { list ->
                            list.filterIsInstance<Order.Open>()
                        }
                } else {
                    Observable.just(emptyList())
                }
            }
    }

}
