/*
 * Builds the pending-order list for the active account and keeps quote tick subscriptions in step
 * with it. onViewCreated tracks the instrument ids of the pending orders and subscribes to their
 * ticks. onCleared unsubscribes the last recorded set, while onDestroyView only stops the
 * tracking. getPendingOrders joins orders, instruments and quotations into view props. Load state,
 * retry and the new-order action go through the mediator.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.pending

import androidx.lifecycle.ViewModel
import com.gojuno.koptional.Some
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import javax.inject.Inject
import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository
import ru.alrevo.mobile.tradingplatform.repository.TradingService
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.ui.core.entity.Quotation
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationTickService
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toQuotation
import ru.alrevo.mobile.tradingplatform.ui.order.entity.ContentLoadState
import ru.alrevo.mobile.tradingplatform.ui.order.mapper.toUiModel
import ru.alrevo.mobile.tradingplatform.ui.order.mediator.OrderScreensActionMediator
import ru.alrevo.mobile.tradingplatform.ui.order.pending.analytics.PendingOrderListAnalyticsAdapter
import ru.alrevo.mobile.tradingplatform.ui.order.view.ListItem4x4View
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

class PendingOrdersViewModel @Inject constructor(
    private val tradingService: TradingService,
    private val quotationTickService: QuotationTickService,
    private val resourceReader: ResourceReader,
    private val accountRepository: AccountRepository,
    private val mediator: OrderScreensActionMediator,
    private val analyticsAdapter: PendingOrderListAnalyticsAdapter,
) : ViewModel() {

    /**
     * Holds the latest set of instrument ids passed to subscribeToQuotationTicks. It stays null
     * until the first orders emission, and in that case onCleared has nothing to unsubscribe.
     */
    private var subscribedInstrumentIds: Set<String>? = null
    private val subscriptions = CompositeDisposable()

    fun onViewCreated() {
        initSubscribedInstruments()
    }

    override fun onCleared() {
        super.onCleared()
        subscribedInstrumentIds?.let { ids ->
            tradingService.unsubscribeFromQuotationTicks(ids)
        }
    }

    fun onDestroyView() {
        subscriptions.dispose()
    }

    private fun initSubscribedInstruments() {
        subscriptions.add(ordersSource
            .subscribe { orders ->
                val instrumentIds = orders.map { it.instrumentId }.toSet()
                // The set is recorded before subscribing, so each emission replaces the set that
                // onCleared will later unsubscribe.
                subscribedInstrumentIds = instrumentIds
                tradingService.subscribeToQuotationTicks(instrumentIds)
            })
    }

    fun getPendingOrders(): Observable<List<ListItem4x4View.Props>> {
        // This emits only once all three sources have emitted, then rebuilds the whole list on any
        // later emission from any of them. An order whose instrument is missing from the list
        // throws, which ends this stream with an error. For orders on instruments A and B with a
        // live quote only for A, B is shown with its instrument's own quotation.
        return Observable
            .combineLatest(
                ordersSource,
                tradingService.instrumentList(false),
                quotationTickService.updates(QuotationTickService.TICK_EMIT_TIMEOUT_MS),
                Function3 { orders: List<Order.Pending>, instruments: List<Instrument>, quotations: List<Quotation> ->
                    orders.map { order ->
                        val instrument = instruments.find { it.id == order.instrumentId }
                            ?: error("no instrument with id=${order.instrumentId}")
                        val quotation = quotations.find { it.instrumentId == order.instrumentId }
                            // no live quote yet, fall back to the instrument's own quotation
                            ?: instrument.toQuotation()
                        order.toUiModel(resourceReader, instrument.name, quotation)
                    }
                }
            )
    }

    /**
     * Because this is a getter, each access builds a new chain and a new repository subscription.
     * switchMap drops the previous account's order stream when the active account changes.
     */
    private val ordersSource: Observable<List<Order.Pending>>
        get() = accountRepository.activeAccount()
            .switchMap { optionalAccount ->
                if (optionalAccount is Some) {
                    tradingService.orders(optionalAccount.value.id).map { orders ->
                        orders.filterIsInstance<Order.Pending>()
                    }
                } else {
                    // With no active account, both the list and the subscribed id set are empty.
                    Observable.just(emptyList())
                }
            }

    fun getContentLoadState(): Observable<ContentLoadState> {
        return mediator.openAndPendingContentLoadState()
    }

    fun onOpenOrderClicked() {
        analyticsAdapter.onOpenOrderClicked()
        mediator.onOpenOrderClicked()
    }

    fun onRetryLoadClicked() {
        mediator.onRetryOpenAndPendingLoadClicked()
    }
}
