/*
 * Drives the screen for one pending order. Once the view supplies an order id, a behavior relay
 * holding that id feeds every order-dependent stream; these look the order up in the trading
 * service, subscribe to its instrument's quotation ticks and point the chart processor at it. User
 * actions (editing stop loss, take profit or pending price, cancelling, starting a new order,
 * toggling bid/ask, opening tech analysis) push one-shot requests into publish relays, and the
 * view observes these to open dialogs or navigate. Dialog results come back through the
 * change-property and cancel mediators, and edits go to the trading service as modify commands.
 * Subscriptions started in init watch the same id and navigate away once the order turns closed or
 * open.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.pending.details

import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.rxjava2.filterSome
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.OrdersNavGraphDirections
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.core.entity.Result
import ru.alrevo.mobile.tradingplatform.domain.entity.AppError
import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.domain.entity.Order.Position.Buy
import ru.alrevo.mobile.tradingplatform.domain.entity.Order.Position.Sell
import ru.alrevo.mobile.tradingplatform.domain.entity.PlotVariant
import ru.alrevo.mobile.tradingplatform.domain.usecase.CreateOrderDraftUseCase
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.repository.EditPendingOrderDraftRepository
import ru.alrevo.mobile.tradingplatform.repository.TechAnalysisIndicatorConfigRepository
import ru.alrevo.mobile.tradingplatform.repository.TradingService
import ru.alrevo.mobile.tradingplatform.repository.entity.ActionResponse
import ru.alrevo.mobile.tradingplatform.repository.entity.ModifyOrderCommand
import ru.alrevo.mobile.tradingplatform.storage.entity.OrderDraft.Mode
import ru.alrevo.mobile.tradingplatform.ui.components.EditPendingOrderView
import ru.alrevo.mobile.tradingplatform.ui.components.entity.FramedPointBuildCommand
import ru.alrevo.mobile.tradingplatform.ui.components.entity.PlotBuildCommand
import ru.alrevo.mobile.tradingplatform.ui.components.entity.UpdatePointsState
import ru.alrevo.mobile.tradingplatform.ui.components.mapper.asStringRes
import ru.alrevo.mobile.tradingplatform.ui.core.entity.PricePosition
import ru.alrevo.mobile.tradingplatform.ui.core.entity.PricePosition.Ask
import ru.alrevo.mobile.tradingplatform.ui.core.entity.PricePosition.Bid
import ru.alrevo.mobile.tradingplatform.ui.core.entity.getValue
import ru.alrevo.mobile.tradingplatform.ui.core.error.UiError
import ru.alrevo.mobile.tradingplatform.ui.core.error.toUiModel
import ru.alrevo.mobile.tradingplatform.ui.core.errorqueue.ErrorQueue
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationTickService
import ru.alrevo.mobile.tradingplatform.ui.instrumentchart.InstrumentChartUpdatesProcessor
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.ChangeOrderPropertiesDialogFragmentArgs
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.ChangeOrderPropertiesMediator
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.ChangePendingOrderPriceDialogFragmentArgs
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.mapper.toChangeOrderPropertyProps
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.mapper.toChangePendingPriceProps
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProperty
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProperty.PendingValue
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProperty.StopLoss
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProperty.TakeProfit
import ru.alrevo.mobile.tradingplatform.ui.order.mapper.toStringMessage
import ru.alrevo.mobile.tradingplatform.ui.order.mapper.toUiModel
import ru.alrevo.mobile.tradingplatform.ui.order.pending.cancel.CancelPendingOrderDialogFragmentArgs
import ru.alrevo.mobile.tradingplatform.ui.order.pending.cancel.CancelPendingOrderDialogFragmentDirections
import ru.alrevo.mobile.tradingplatform.ui.order.pending.cancel.CancelPendingOrderMediator
import ru.alrevo.mobile.tradingplatform.ui.order.pending.details.analytics.PendingOrderDetailsAnalyticsAdapter
import ru.alrevo.mobile.tradingplatform.ui.order.pending.details.mapper.toConfirmDialogProps
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.IndicatorListFragmentArgs
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader
import timber.log.Timber

/**
 * Order-dependent getters emit nothing until onViewCreated supplies an id. Long-lived
 * subscriptions are collected in one composite disposable, except the help-click subscription,
 * which is held separately so it can be replaced.
 */
class PendingOrderDetailsViewModel @Inject constructor(
    private val tradingService: TradingService,
    private val resourceReader: ResourceReader,
    private val quotationTickService: QuotationTickService,
    private val changeOrderPropertiesMediator: ChangeOrderPropertiesMediator,
    private val cancelPendingOrderMediator: CancelPendingOrderMediator,
    private val pendingOrderDraftRepository: EditPendingOrderDraftRepository,
    private val createOrderDraftUseCase: CreateOrderDraftUseCase,
    private val analyticsAdapter: PendingOrderDetailsAnalyticsAdapter,
    private val chartUpdatesProcessor: InstrumentChartUpdatesProcessor,
    private val featureToggles: FeatureToggles,
    private val techAnalysisConfigRepository: TechAnalysisIndicatorConfigRepository,
) : ViewModel() {

    /**
     * Starts as None, so every filterSome chain stays silent until onViewCreated. The behavior
     * relay replays the latest id to late subscribers. A new id makes each switchMap chain drop
     * the previous order's streams.
     */
    private val orderIdRelay: BehaviorRelay<Optional<Long>> = BehaviorRelay.createDefault(None)
    private val subscriptions = CompositeDisposable()
    private val openChangeOrderPropertyDialogRelay =
        PublishRelay.create<ChangeOrderPropertiesDialogFragmentArgs>()
    private val openChangePendingOrderPriceDialogRelay =
        PublishRelay.create<ChangePendingOrderPriceDialogFragmentArgs>()
    /**
     * Created with a default value, so onChangePricePositionClicked can read value with !! and
     * quotations start on the bid side.
     */
    private val quotationPricePositionRelay = BehaviorRelay.createDefault<PricePosition>(Bid)
    private val showCancelOrderConfirmationRelay =
        PublishRelay.create<CancelPendingOrderDialogFragmentArgs>()
    private val cancelOrderErrorRelay = PublishRelay.create<String>()
    /**
     * Emits the order id after a successful cancel confirmation. setupOrderCancelledSubscription
     * races this against the service reporting the order as Closed, so navigation happens on
     * whichever arrives first.
     */
    private val orderCancelledRelay = PublishRelay.create<Long>()
    private val navigateDirectionsRelay = PublishRelay.create<NavDirections>()
    private val navigateToOpenTechAnalysisRelay = PublishRelay.create<IndicatorListFragmentArgs>()
    private val dropOrderPropertyValueRelay = PublishRelay.create<OrderProperty>()
    private val openTradingMainScreenRelay = PublishRelay.create<Unit>()
    /**
     * Wraps the trading service error stream. errorDialogDismissed reports each dismissal back to
     * it.
     */
    private val errorQueue = ErrorQueue(tradingService.errors())

    val dropOrderPropertyValue: Observable<OrderProperty> = dropOrderPropertyValueRelay

    private var subscribedInstrumentId: String? = null

    /**
     * Throws IllegalStateException while the relay still holds None. Callers such as
     * onCancelOrderClicked and handleCancelResult therefore need onViewCreated to have run first.
     */
    private val orderId: Long
        get() = orderIdRelay.value?.toNullable() ?: error("orderId muse not be null")

    /**
     * All three subscriptions wait on orderIdRelay, so they do nothing until an id arrives.
     */
    init {
        setupPendingOrderChangedSubscription()
        setupOrderCancelledSubscription()
        setupOrderOpenedSubscription()
    }

    private fun setupPendingOrderChangedSubscription() {
        // Runs on every pending-order emission, including repeated updates of the same order. Each
        // one re-subscribes quotation ticks and resets the chart's instrument. An error is only
        // logged, and it ends this subscription.
        subscriptions += orderSource().subscribe(
            { order ->
                subscribedInstrumentId = order.instrumentId
                tradingService.subscribeToQuotationTicks(setOf(order.instrumentId))
                chartUpdatesProcessor.changeInstrumentId(order.instrumentId)
            }, { e ->
                Timber.e(e)
            }
        )
    }

    private fun setupOrderCancelledSubscription() {
        // For each id, waits for the first of two events: the service delivering the order as
        // Order.Closed, or a local cancel success on orderCancelledRelay. ambWith keeps only the
        // winner. switchMapSingle abandons the wait for an older id when a new one arrives.
        subscriptions += orderIdRelay
            .filterSome()
            .switchMapSingle { id ->
                tradingService.orderById(id)
                    .filterSome()
                    .ofType<Order.Closed>()
                    .firstOrError()
                    .map { it.id }
                    .ambWith(orderCancelledRelay.firstOrError())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { orderId ->
                pendingOrderDraftRepository.deleteByOrderId(orderId)
                // Runs after the order's edit draft has been deleted, so no draft outlives the
                // closed order.
                navigateDirectionsRelay.accept(
                    OrdersNavGraphDirections.actionOpenClosedOrderDetails(orderId.toString())
                )
            }
    }

    private fun setupOrderOpenedSubscription() {
        // Same pattern as the cancel watcher. The first time the service reports this id as
        // Order.Open, the screen switches to open-order details.
        subscriptions += orderIdRelay
            .filterSome()
            .switchMapSingle { id ->
                tradingService.orderById(id)
                    .filterSome()
                    .ofType<Order.Open>()
                    .firstOrError()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { order ->
                navigateDirectionsRelay.accept(
                    OrdersNavGraphDirections.actionOpenOpenOrderDetails(order.id.toString())
                )
            }
    }

    fun onLastPointReached(count: Int) {
        chartUpdatesProcessor.requestNewHistoricalPoints(count)
    }

    fun getInstrumentPlotBuildCommand(): Observable<PlotBuildCommand> =
        chartUpdatesProcessor.instrumentPlotBuildCommand()

    /**
     * Emits true while the order's instrument has at least one enabled indicator id. switchMap
     * follows a change of instrument.
     */
    fun getTechAnalysisApplied(): Observable<Boolean> =
        orderSource()
            .map(Order.Pending::instrumentId)
            .switchMap { techAnalysisConfigRepository.enabledIds(it) }
            .map { it.isNotEmpty() }

    fun getFramedPointBuildCommand(): Observable<FramedPointBuildCommand> =
        chartUpdatesProcessor.framedPointBuildCommand()

    fun getInstrumentPlotUpdatesState(): Observable<UpdatePointsState> =
        chartUpdatesProcessor.instrumentPlotUpdatesState()

    fun onPlotVariantItemClick(plotVariant: PlotVariant) {
        analyticsAdapter.onPlotVariantItemClicked(plotVariant)
        chartUpdatesProcessor.changePlotVariant(plotVariant)
    }

    fun getCurrentSelectedPlotVariant(): Observable<PlotVariant> =
        chartUpdatesProcessor.plotVariant()

    fun onTimeFrameClicked(timeFrame: InstrumentTimeFrame) {
        analyticsAdapter.onTimeFrameItemClicked(timeFrame)
        chartUpdatesProcessor.changeTimeFrame(timeFrame)
    }

    fun getCurrentTimeFrame(): Observable<InstrumentTimeFrame> =
        chartUpdatesProcessor.currentTimeFrame()

    fun getNavigateToOpenTechAnalysisRequests(): Observable<IndicatorListFragmentArgs> =
        navigateToOpenTechAnalysisRelay

    fun onViewCreated(orderId: String) {
        // The id string must parse as a Long, otherwise toLong throws NumberFormatException.
        // Sending the same id again still emits, which restarts every switchMap chain.
        orderIdRelay.accept(Some(orderId.toLong()))
    }

    fun onTechAnalysisClicked() {
        val id = orderIdRelay.value?.toNullable()
        checkNotNull(id) { "no order id found" }
        // Uses the synchronous lookup. The check throws if the order is missing or no longer
        // pending, for example after it has already closed.
        val order = tradingService.orderByIdSync(id)
        check(order is Order.Pending) { "no pending order found with id = $id" }
        navigateToOpenTechAnalysisRelay.accept(
            IndicatorListFragmentArgs(
                instrumentId = order.instrumentId,
            )
        )
    }

    /**
     * Flow: optionally override the current value, take one quotation, open the matching dialog,
     * then forward each value the mediator reports until the dialog is dismissed. Example:
     * StopLoss with newFieldValue 1.25 copies the props with stopLossValue = 1.25, so the dialog
     * opens showing 1.25.
     */
    fun onChangeOrderPropertyClicked(
        orderProps: EditPendingOrderView.Props,
        property: OrderProperty,
        newFieldValue: Decimal<*>? = null
    ) {
        // If we have some new value we need to take it and use it as current value.
        val fixedProps =
            if (newFieldValue == null) {
                orderProps
            } else {
                // Only StopLoss and TakeProfit accept an override. For PendingValue or any other
                // property, newFieldValue changes nothing here.
                when (property) {
                    StopLoss -> orderProps.copy(stopLossValue = newFieldValue)
                    TakeProfit -> orderProps.copy(takeProfitValue = newFieldValue)
                    else -> orderProps
                }
            }
        analyticsAdapter.onOrderPropertyInputClicked(property)
        // Take one quotation from the underlying service.
        subscriptions += quotationTickService
            .updates(fixedProps.instrumentId)
            .observeOn(AndroidSchedulers.mainThread())
            .take(1)
            .doOnNext { quotation ->
                if (property == PendingValue) {
                    // PendingValue gets its own price dialog. Every other property goes to the
                    // generic change-property dialog.
                    openChangePendingOrderPriceDialogRelay.accept(
                        fixedProps.toChangePendingPriceProps(
                            resourceReader,
                            quotation
                        )
                    )
                } else {
                    openChangeOrderPropertyDialogRelay.accept(
                        fixedProps.toChangeOrderPropertyProps(
                            resourceReader,
                            quotation,
                            property
                        )
                    )
                }
            }.flatMap {
                // Runs once, for the single quotation taken above. it.instrumentId is the
                // quotation's instrument. Every value confirmed before dismissal is sent, so two
                // confirmations send two modify commands.
                changeOrderPropertiesMediator
                    .valueChanged(it.instrumentId)
                    .takeUntil(changeOrderPropertiesMediator.dialogDismissed())
            }
            .subscribe { (value) ->
                sendModifyOrderProperty(fixedProps.orderId, property, value)
            }
        // The drop listener is wired only when a preset value was passed in, so dropping clears
        // that value in the view through dropOrderPropertyValue.
        if (newFieldValue != null) {
            setupDropOrderPropertySubscription(property)
        }
        // Re-wired on every click, so help analytics are attributed to the property of the latest
        // dialog.
        setupOrderPropertyHelpClicksSubscription(property)
    }

    private fun setupDropOrderPropertySubscription(property: OrderProperty) {
        subscriptions += changeOrderPropertiesMediator
            .valueDropped()
            .takeUntil(changeOrderPropertiesMediator.dialogDismissed())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                dropOrderPropertyValueRelay.accept(property)
            }
    }

    /**
     * Kept outside the composite disposable so the previous subscription can be disposed when a
     * new dialog opens; onCleared disposes it separately.
     */
    private var orderPropertyHelpClicksSubscription: Disposable? = null

    private fun setupOrderPropertyHelpClicksSubscription(property: OrderProperty) {
        orderPropertyHelpClicksSubscription?.dispose()
        orderPropertyHelpClicksSubscription =
            changeOrderPropertiesMediator.propertyHelpClicks().subscribe(
                { analyticsAdapter.onOrderPropertyHelpClicked(property) },
                { Timber.e(it) }
            )
    }

    /**
     * The value is passed through unchanged, including null. Properties other than the three
     * handled here send no command.
     */
    private fun sendModifyOrderProperty(orderId: Long, property: OrderProperty, value: Decimal<*>?) {
        when (property) {
            StopLoss -> tradingService.modifyOrder(
                ModifyOrderCommand.StopLoss(
                    orderId,
                    value
                )
            )

            TakeProfit -> tradingService.modifyOrder(
                ModifyOrderCommand.TakeProfit(
                    orderId,
                    value
                )
            )

            PendingValue ->
                tradingService.modifyOrder(
                    ModifyOrderCommand.PendingPrice(orderId, value)
                )

            else -> Unit
        }
    }

    /**
     * The order's position picks the draft mode: Buy becomes Mode.Buy and Sell becomes Mode.Sell.
     * The main trading screen opens only after the draft has been created. A failure is logged and
     * no navigation happens.
     */
    fun onNewOrderClicked(props: EditPendingOrderView.Props) {
        analyticsAdapter.onNewOrderClicked()
        val mode = when (props.position) {
            Buy -> Mode.Buy
            Sell -> Mode.Sell
        }
        subscriptions += createOrderDraftUseCase.execute(props.instrumentId, mode)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                openTradingMainScreenRelay.accept(Unit)
            }, {
                Timber.e(it, "failed to process new order click")
            })
    }

    fun onChangePricePositionClicked() {
        // Flips between Bid and Ask. Two clicks return to the starting side.
        val changedValue = when (quotationPricePositionRelay.value!!) {
            Bid -> Ask
            Ask -> Bid
        }
        quotationPricePositionRelay.accept(changedValue)
    }

    fun getQuotationPricePosition(): Observable<String> =
        quotationPricePositionRelay.map { resourceReader.getString(it.asStringRes()) }

    /**
     * A new order emission or a bid/ask toggle switches to a fresh tick stream. Example: after a
     * toggle to Ask, each tick emits its ask value instead of its bid.
     */
    fun getCurrentQuotation(): Observable<Decimal<*>> = Observables
        .combineLatest(orderSource(), quotationPricePositionRelay) { order, position ->
            order to position
        }.switchMap { (order, position) ->
            currentQuotationSource(order.instrumentId, position)
        }

    /**
     * Each pending-order emission is joined with its instrument's name and mapped to view props.
     * Nothing is emitted until the service returns the instrument.
     */
    fun getOrderProps(): Observable<EditPendingOrderView.Props> {
        return orderSource()
            .flatMap { order ->
                tradingService
                    .instrument(order.instrumentId)
                    .filterSome()
                    .map { instrument ->
                        order.toUiModel(
                            instrumentName = instrument.name,
                            resourceReader = resourceReader
                        )
                    }
            }
    }

    /**
     * orderId inside andThen is read when this chain is built, so it throws right away if no id is
     * set yet. At subscription time the first pending order produces the confirmation-dialog args.
     * Only then is the mediator's first result for this order awaited.
     */
    fun onCancelOrderClicked() {
        analyticsAdapter.onCancelOrderClicked()
        subscriptions += orderSource()
            .firstOrError()
            .flatMapCompletable { pendingOrder ->
                Completable.fromAction {
                    // Built inside fromAction, so the args exist only once the pending order is
                    // known.
                    val args = CancelPendingOrderDialogFragmentArgs(
                        pendingOrder.toConfirmDialogProps(resourceReader),
                        pendingOrder.id.toString()
                    )
                    showCancelOrderConfirmationRelay.accept(args)
                }
            }
            .andThen(
                cancelPendingOrderMediator.result(orderId).take(1)
            )
            .subscribe({ result ->
                handleCancelResult(result)
            }, {
                Timber.e(it)
            })
    }

    /**
     * Success reports analytics, then fires orderCancelledRelay, which lets the cancel watcher
     * delete the draft and navigate. Failure shows an error message and pops the cancel dialog. A
     * result that is neither Success nor Failure does nothing.
     */
    private fun handleCancelResult(result: Result<Unit, AppError>) {
        val successfullyCancelled = result is Result.Success<*>
        if (successfullyCancelled) {
            analyticsAdapter.onOrderCanceled()
        }
        when {
            successfullyCancelled -> orderCancelledRelay.accept(orderId)
            result is Result.Failure<*> -> {
                cancelOrderErrorRelay.accept(
                    resourceReader.getString(R.string.cancel_pending_order_error_message)
                )
                navigateDirectionsRelay.accept(
                    CancelPendingOrderDialogFragmentDirections.actionPopBackStack()
                )
            }
        }
    }

    fun getShowCancelPendingOrderConfirmation(): Observable<CancelPendingOrderDialogFragmentArgs> =
        showCancelOrderConfirmationRelay

    fun getCancelOrderErrors(): Observable<String> = cancelOrderErrorRelay

    /**
     * The inner switchMap means that if the order's instrument changes, only the latest
     * instrument's name stream stays active.
     */
    fun getInstrumentName(): Observable<String> =
        orderIdRelay
            .filterSome()
            .switchMap { id ->
                tradingService.orderById(id)
                    .filterSome()
                    .ofType<Order.Pending>()
                    .switchMap { order ->
                        tradingService
                            .instrument(order.instrumentId)
                            .filterSome()
                            .map { it.name }
                    }
            }

    fun getOpenChangeOrderDialogRequests(): Observable<ChangeOrderPropertiesDialogFragmentArgs> =
        openChangeOrderPropertyDialogRelay

    fun getChangePendingOrderPriceDialogRequests(): Observable<ChangePendingOrderPriceDialogFragmentArgs> =
        openChangePendingOrderPriceDialogRelay

    fun getOpenTradingMainScreenRequests(): Observable<Unit> = openTradingMainScreenRelay

    /**
     * Disposes the chart processor, every composite subscription and the separately held
     * help-click subscription.
     */
    override fun onCleared() {
        super.onCleared()
        chartUpdatesProcessor.dispose()
        subscriptions.dispose()
        orderPropertyHelpClicksSubscription?.dispose()
    }

    fun errorDialogDismissed() {
        errorQueue.onErrorDismissed()
    }

    fun getNavigateDirections(): Observable<NavDirections> = navigateDirectionsRelay

    /**
     * Each queued trading error is turned into a UI model using string resources.
     */
    fun getErrorEvents(): Observable<out UiError> = errorQueue.errors().map { it.toUiModel(resourceReader) }

    fun getModifyOrderErrorEvents(): Observable<out UiError> = tradingService.modifyOrderErrors().map { it.toUiModel(resourceReader) }

    /**
     * Only OrderModified action responses are turned into success messages.
     */
    fun getModifyOrderSuccessEvents(): Observable<String> = tradingService.actionResponses(
        ActionResponse.OrderModified::class.java
    ).map { it.toStringMessage(resourceReader) }

    /**
     * Each call builds a fresh chain. Only Pending states pass the ofType filter, so once the
     * order turns closed or open, dependent streams stop updating rather than failing.
     */
    private fun orderSource(): Observable<Order.Pending> = orderIdRelay
        .filterSome()
        .switchMap { id ->
            tradingService.orderById(id)
                .filterSome()
                .ofType<Order.Pending>()
        }

    /**
     * Reads the bid or ask side of each tick, as chosen by pricePosition.
     */
    private fun currentQuotationSource(
        instrumentId: String,
        pricePosition: PricePosition
    ): Observable<Decimal<*>> =
        quotationTickService
            .updates(instrumentId)
            .map { it.getValue(pricePosition) }
}
