/*
 * Backs the chart view of an open order's details. It turns the order id set in onViewCreated into
 * a live stream of the open order, and that stream drives quotation subscriptions, the chart
 * processor's instrument, the editable props, the chart marker and the current price. Each user
 * action either pushes arguments or navigation directions into relays that the view observes, or
 * calls the chart processor and analytics. Results from the dialogs come back through mediators
 * and become modify-order commands or navigation. Subscriptions are collected here and disposed in
 * onCleared, together with the chart processor.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.active.details.chart

import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.rxjava2.filterSome
import com.gojuno.koptional.toNullable
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.OrdersNavGraphDirections
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.domain.entity.PlotVariant
import ru.alrevo.mobile.tradingplatform.domain.usecase.CreateOrderDraftUseCase
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.repository.TechAnalysisIndicatorConfigRepository
import ru.alrevo.mobile.tradingplatform.repository.TradingService
import ru.alrevo.mobile.tradingplatform.repository.entity.ActionResponse
import ru.alrevo.mobile.tradingplatform.repository.entity.ModifyOrderCommand
import ru.alrevo.mobile.tradingplatform.storage.entity.OrderDraft
import ru.alrevo.mobile.tradingplatform.ui.components.EditOpenOrderView
import ru.alrevo.mobile.tradingplatform.ui.components.entity.FramedPointBuildCommand
import ru.alrevo.mobile.tradingplatform.ui.components.entity.OpenOrderMarker
import ru.alrevo.mobile.tradingplatform.ui.components.entity.PlotBuildCommand
import ru.alrevo.mobile.tradingplatform.ui.components.entity.UpdatePointsState
import ru.alrevo.mobile.tradingplatform.ui.components.mapper.asStringRes
import ru.alrevo.mobile.tradingplatform.ui.core.entity.PricePosition
import ru.alrevo.mobile.tradingplatform.ui.core.entity.getValue
import ru.alrevo.mobile.tradingplatform.ui.core.error.UiError
import ru.alrevo.mobile.tradingplatform.ui.core.error.toUiModel
import ru.alrevo.mobile.tradingplatform.ui.core.errorqueue.ErrorQueue
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.OpenOrderProfitFormatter
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationTickService
import ru.alrevo.mobile.tradingplatform.ui.editvolume.DialogResult
import ru.alrevo.mobile.tradingplatform.ui.editvolume.EditOpenOrderVolumeDialogFragmentArgs
import ru.alrevo.mobile.tradingplatform.ui.editvolume.EditOpenOrderVolumeDialogFragmentDirections
import ru.alrevo.mobile.tradingplatform.ui.editvolume.EditOpenOrderVolumeMediator
import ru.alrevo.mobile.tradingplatform.ui.instrumentchart.InstrumentChartUpdatesProcessor
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toUiModel
import ru.alrevo.mobile.tradingplatform.ui.order.active.details.analytics.OpenOrderDetailsAnalyticsAdapter
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.ChangeOrderPropertiesDialogFragmentArgs
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.ChangeOrderPropertiesMediator
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.mapper.toChangeOrderPropertyProps
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.mapper.toEditOrderVolumeFragmentArgs
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProperty
import ru.alrevo.mobile.tradingplatform.ui.order.mapper.toStringMessage
import ru.alrevo.mobile.tradingplatform.ui.order.mapper.toUiModel
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.IndicatorListFragmentArgs
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader
import timber.log.Timber
import javax.inject.Inject

/**
 * Most streams are built lazily from orderIdRelay, so they stay silent until onViewCreated
 * supplies an id.
 */
class OpenOrderDetailsChartViewModel @Inject constructor(
    private val tradingService: TradingService,
    private val resourceReader: ResourceReader,
    private val editOpenOrderVolumeMediator: EditOpenOrderVolumeMediator,
    private val quotationTickService: QuotationTickService,
    private val profitFormatterOpen: OpenOrderProfitFormatter,
    private val changeOrderPropertiesMediator: ChangeOrderPropertiesMediator,
    private val createOrderDraftUseCase: CreateOrderDraftUseCase,
    private val analyticsAdapter: OpenOrderDetailsAnalyticsAdapter,
    private val chartUpdatesProcessor: InstrumentChartUpdatesProcessor,
    private val techAnalysisConfigRepository: TechAnalysisIndicatorConfigRepository,
    private val featureToggles: FeatureToggles
) : ViewModel() {

    /**
     * Forwards the count of items the chart has shown, so the processor can load older points.
     */
    fun onLastPointReached(numberOfItems: Int) {
        chartUpdatesProcessor.requestNewHistoricalPoints(numberOfItems)
    }

    fun getInstrumentPlotBuildCommand(): Observable<PlotBuildCommand> =
        chartUpdatesProcessor.instrumentPlotBuildCommand()

    /**
     * Emits true while the current order's instrument has at least one enabled indicator id.
     * switchMap drops the previous instrument's config stream when the order changes.
     */
    fun getTechAnalysisApplied(): Observable<Boolean> {
        return orderSource()
            .map { it.instrumentId }
            .switchMap { techAnalysisConfigRepository.enabledIds(it) }
            .map { it.isNotEmpty() }
    }

    fun getFramedPointBuildCommand(): Observable<FramedPointBuildCommand> =
        chartUpdatesProcessor.framedPointBuildCommand()

    fun getInstrumentPlotUpdatesState(): Observable<UpdatePointsState> =
        chartUpdatesProcessor.instrumentPlotUpdatesState()

    /**
     * Publish relays deliver only to current observers, so dialog or navigation requests made
     * while the view is not subscribed are lost rather than replayed.
     */
    private val openEditOrderVolumeRelay =
        PublishRelay.create<EditOpenOrderVolumeDialogFragmentArgs>()

    /**
     * Starts as None so that filterSome in orderSource holds back every order-driven stream until
     * onViewCreated.
     */
    private val orderIdRelay = BehaviorRelay.createDefault<Optional<Long>>(None)

    private val subscriptions = CompositeDisposable()
    /**
     * Kept outside the composite so that the help-click listener can be replaced each time a
     * property dialog opens.
     */
    private var orderPropertyHelpClicksSubscription: Disposable? = null
    private var lotHelpClicksSubscription: Disposable? = null

    private val openChangeOrderPropertyDialogRelay =
        PublishRelay.create<ChangeOrderPropertiesDialogFragmentArgs>()
    private val openTradingMainScreenRelay = PublishRelay.create<Unit>()
    private val orderClosedRelay = PublishRelay.create<String>()
    private var subscribedInstrumentId: String? = null
    /**
     * Defaults to Bid, so getCurrentQuotation and getQuotationPricePosition emit right away once
     * an order is available.
     */
    private val quotationPricePositionRelay = BehaviorRelay.createDefault<PricePosition>(PricePosition.Bid)
    private val navigateToOpenTechAnalysisRelay = PublishRelay.create<IndicatorListFragmentArgs>()
    private val editOrderVolumeResultRelay: PublishRelay<String> = PublishRelay.create()
    private val navigateToNextScreenRelay: PublishRelay<NavDirections> = PublishRelay.create()

    private val dropOrderPropertyValueRelay: PublishRelay<OrderProperty> = PublishRelay.create()

    /**
     * Wraps the trading service error stream; errorDialogDismissed tells the queue that the shown
     * error was closed.
     */
    private val errorQueue = ErrorQueue(tradingService.errors())

    /**
     * Built at construction time because orderSource is a function and each call creates a
     * separate chain.
     */
    internal val openOrderMarker = orderSource().map { it.toUiModel() }

    val dropOrderPropertyValue: Observable<OrderProperty> = dropOrderPropertyValueRelay

    /**
     * Properties initialise in declaration order, so this block must stay below the relays it
     * reads, or they would still be null when the subscriptions are created.
     */
    init {
        setupOpenOrderChangedSubscription()
        setupOrderClosedSubscription()
    }

    fun getNavigateToOpenTechAnalysisRequests(): Observable<IndicatorListFragmentArgs> =
        navigateToOpenTechAnalysisRelay

    fun onPlotVariantItemClick(plotVariant: PlotVariant) {
        analyticsAdapter.onPlotVariantItemClicked(plotVariant)

        chartUpdatesProcessor.changePlotVariant(plotVariant)
    }

    fun getCurrentSelectedPlotVariant() = chartUpdatesProcessor.plotVariant()

    fun onTimeFrameClicked(timeFrame: InstrumentTimeFrame) {
        analyticsAdapter.onTimeFrameItemClicked(timeFrame)
        chartUpdatesProcessor.changeTimeFrame(timeFrame)
    }

    fun getCurrentTimeFrame(): Observable<InstrumentTimeFrame> = chartUpdatesProcessor.currentTimeFrame()

    /**
     * toLong throws NumberFormatException for a non-numeric id, which leaves the relay unchanged.
     */
    fun onViewCreated(orderId: String) {
        orderIdRelay.accept(Some(orderId.toLong()))
    }

    fun onTechAnalysisClicked() {
        // Throws IllegalStateException if called before onViewCreated has set an id.
        val orderId = orderIdRelay.value?.toNullable() ?: error("no order id found")
        val order = tradingService.orderByIdSync(orderId)
        // Orders of any other type give null, so the click then does nothing.
        val instrumentId = when (order) {
            is Order.Open -> order.instrumentId
            is Order.Pending -> order.instrumentId
            is Order.Closed.Regular -> order.instrumentId
            else -> null
        }
        if (instrumentId != null) {
            navigateToOpenTechAnalysisRelay.accept(IndicatorListFragmentArgs(instrumentId))
        }
    }

    /**
     * newFieldValue overrides only StopLoss or TakeProfit. For example, StopLoss with 1.2345
     * copies the props with stopLossValue = 1.2345, while the same value with PendingValue leaves
     * the props unchanged.
     */
    fun onChangeOrderPropertyClicked(
        props: EditOpenOrderView.Props,
        property: OrderProperty,
        newFieldValue: Decimal<*>? = null
    ) {
        val eventProps = when (newFieldValue) {
            null -> props
            else -> when (property) {
                OrderProperty.StopLoss -> props.copy(stopLossValue = newFieldValue)
                OrderProperty.TakeProfit -> props.copy(takeProfitValue = newFieldValue)
                else -> props
            }
        }
        // Waits for one quotation on the main thread and emits the dialog arguments built from it.
        // It then forwards every value the dialog reports as a modify command until the dialog is
        // dismissed. Each call adds a new subscription to the composite.
        subscriptions.add(
            quotationTickService.updates(eventProps.instrumentId)
                .observeOn(AndroidSchedulers.mainThread())
                .take(1)
                .doOnNext { quotation ->
                    openChangeOrderPropertyDialogRelay.accept(
                        eventProps.toChangeOrderPropertyProps(
                            resourceReader = resourceReader,
                            quotation = quotation,
                            property = property
                        )
                    )

                }
                .flatMap { quotation ->
                    changeOrderPropertiesMediator.valueChanged(quotation.instrumentId)
                        .takeUntil(changeOrderPropertiesMediator.dialogDismissed())
                }
                .subscribe { fieldValue ->
                    sendModifyOrderProperty(eventProps.orderId, property, fieldValue.component1())
                }
        )
        // A drop listener is needed only when a preset value was passed in, because only then is
        // there a value to drop.
        if (newFieldValue != null) {
            setupDropOrderPropertySubscription(property)
        }

        setupOrderPropertyHelpClicksSubscription(property)
    }

    /**
     * Relays each drop from the dialog as the property being edited, for as long as that dialog is
     * open.
     */
    private fun setupDropOrderPropertySubscription(property: OrderProperty) {
        subscriptions.add(
            changeOrderPropertiesMediator.valueDropped()
                .takeUntil(changeOrderPropertiesMediator.dialogDismissed())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    dropOrderPropertyValueRelay.accept(property)
                }
        )
    }

    /**
     * Disposes the previous listener so that help clicks are attributed only to the property of
     * the most recent dialog.
     */
    private fun setupOrderPropertyHelpClicksSubscription(property: OrderProperty) {
        orderPropertyHelpClicksSubscription?.dispose()
        orderPropertyHelpClicksSubscription = changeOrderPropertiesMediator.propertyHelpClicks()
            .subscribe(
                { analyticsAdapter.onOrderPropertyHelpClicked(property) },
                { error -> Timber.e(error) }
            )
    }

    /**
     * A null value is passed through inside the command as it is. Properties other than the three
     * handled below send nothing.
     */
    private fun sendModifyOrderProperty(
        orderId: Long,
        property: OrderProperty,
        value: Decimal<*>?
    ) {
        when (property) {
            OrderProperty.StopLoss -> tradingService.modifyOrder(
                ModifyOrderCommand.StopLoss(
                    orderId,
                    value
                )
            )
            OrderProperty.TakeProfit -> tradingService.modifyOrder(
                ModifyOrderCommand.TakeProfit(
                    orderId,
                    value
                )
            )

            OrderProperty.PendingValue -> tradingService.modifyOrder(
                ModifyOrderCommand.PendingPrice(
                    orderId,
                    value
                )
            )
            else -> Unit
        }
    }

    /**
     * Every new open-order emission subscribes the service to that instrument's ticks and switches
     * the chart to it. Emissions of the same order object repeat both calls.
     */
    private fun setupOpenOrderChangedSubscription() {
        subscriptions.add(
            orderSource().subscribe(
                { open ->
                    subscribedInstrumentId = open.instrumentId
                    tradingService.subscribeToQuotationTicks(setOf(open.instrumentId))
                    chartUpdatesProcessor.changeInstrumentId(open.instrumentId)
                },
                { error -> Timber.e(error) }
            )
        )
    }

    /**
     * For each order id, completes with whichever comes first: the service reporting the order as
     * Closed, or orderClosedRelay firing after the close dialog. ambWith subscribes to both and
     * keeps only the first to emit. The result is the order id as a string, used to open the
     * closed-order details. switchMapSingle abandons a pending wait when a new id arrives.
     */
    private fun setupOrderClosedSubscription() {
        subscriptions.add(
            orderIdRelay
                .filterSome()
                .switchMapSingle { orderId ->
                    tradingService.orderById(orderId)
                        .filterSome()
                        .ofType(Order.Closed::class.java)
                        .firstOrError()
                        .map { it.id.toString() }
                        .ambWith(orderClosedRelay.firstOrError())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    navigateToNextScreenRelay.accept(
                        OrdersNavGraphDirections.actionOpenClosedOrderDetails(it)
                    )
                }
        )
    }

    fun getOpenChangeOrderDialogRequests(): Observable<ChangeOrderPropertiesDialogFragmentArgs> =
        openChangeOrderPropertyDialogRelay

    /**
     * fromAction pushes the volume dialog arguments before anything else, and then only the first
     * dialog result is taken. A full close goes through orderClosedRelay so that the closed-order
     * wait above navigates. A partial close pops to the order list with a message, and None pops
     * the back stack.
     */
    fun onCloseOrderClicked(props: EditOpenOrderView.Props) {
        subscriptions.add(
            Completable
                .fromAction { openEditOrderVolumeRelay.accept(props.toEditOrderVolumeFragmentArgs()) }
                .andThen(editOpenOrderVolumeMediator.dialogResult().take(1))
                .subscribe(
                    { dialogResult ->
                        when (dialogResult) {
                            DialogResult.OrderClosed -> {
                                analyticsAdapter.orderCompletelyClosed()
                                orderClosedRelay.accept(props.orderId.toString())
                            }
                            DialogResult.OrderPartlyClosed -> {
                                analyticsAdapter.orderPartiallyClosed()
                                navigateToNextScreenRelay.accept(
                                    EditOpenOrderVolumeDialogFragmentDirections.actionPopToOrderList(
                                        resourceReader.getString(R.string.open_order_partly_closed_message)
                                    )
                                )
                            }
                            DialogResult.None -> {
                                navigateToNextScreenRelay.accept(
                                    EditOpenOrderVolumeDialogFragmentDirections.actionPopBackStack()
                                )
                            }
                            else -> Unit
                        }
                    },
                    { error ->
                        Timber.e(error)
                    }
                )
        )
        setupLotHelpClicksSubscription()
    }

    /**
     * Listens to lot help clicks from the volume dialog with an empty handler, logging only
     * errors.
     */
    private fun setupLotHelpClicksSubscription() {
        lotHelpClicksSubscription = editOpenOrderVolumeMediator.lotHelpClicks()
            .subscribe(
                { },
                { error -> Timber.e(error) }
            )
    }

    /**
     * The when over Buy and Sell is exhaustive, so a new position type would fail to compile here
     * until it is mapped.
     */
    fun onNewOrderClicked(props: EditOpenOrderView.Props) {
        analyticsAdapter.onNewOrderClicked()
        val orderDraftMode = when (props.position) {
            Order.Position.Buy -> OrderDraft.Mode.Buy
            Order.Position.Sell -> OrderDraft.Mode.Sell
        }
        // The trading main screen is requested only after the draft is created. A failure is
        // logged, and nothing is navigated.
        subscriptions.add(
            createOrderDraftUseCase.execute(props.instrumentId, orderDraftMode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { openTradingMainScreenRelay.accept(Unit) },
                    { Timber.e(it, "failed to process new order click") }
                )
        )
    }

    /**
     * The relay was created with a default, so value is present. Each call flips Ask to Bid or Bid
     * to Ask.
     */
    fun onChangePricePositionClicked() {
        val nextPosition = when (quotationPricePositionRelay.value!!) {
            PricePosition.Ask -> PricePosition.Bid
            PricePosition.Bid -> PricePosition.Ask
        }

        quotationPricePositionRelay.accept(nextPosition)
    }

    /**
     * Maps the selected side to its display string through its string resource.
     */
    fun getQuotationPricePosition(): Observable<String> = quotationPricePositionRelay.map {
        resourceReader.getString(it.asStringRes())
    }

    /**
     * combineLatest re-emits when either the order or the price side changes, and switchMap
     * restarts the tick stream. For example, switching from Bid to Ask drops the Bid subscription
     * and starts mapping ticks to the ask price.
     */
    fun getCurrentQuotation(): Observable<Decimal<*>> =
        Observable.combineLatest(
            orderSource(),
            quotationPricePositionRelay,
            BiFunction { order: Order.Open, position: PricePosition -> order to position }
        ).switchMap { (order, position) ->
            currentQuotationSource(
                order.instrumentId,
                position
            )
        }

    /**
     * Rebuilds the props on every profit update of the current order. withLatestFrom drops profit
     * updates that arrive before the instrument has emitted at least once.
     */
    fun getOrderProps(): Observable<EditOpenOrderView.Props> {
        return orderSource()
            .switchMap { order ->
                val source = tradingService
                    .instrument(order.instrumentId)
                    .filterSome()
                // Profit updates drive the output, while the instrument only supplies its latest
                // name.
                profitFormatterOpen.updates(order.id)
                    .withLatestFrom(source) { profitData, instrument ->
                        order.toUiModel(
                            instrument.name,
                            resourceReader,
                            profitData.formattedProfit
                        )
                    }
            }
    }

    fun getOpenOrderMarker(): Observable<OpenOrderMarker> = openOrderMarker

    fun errorDialogDismissed() {
        errorQueue.onErrorDismissed()
    }

    fun getOpenEditOrderVolumeDialogRequest(): Observable<EditOpenOrderVolumeDialogFragmentArgs> =
        openEditOrderVolumeRelay

    fun getNavigateToNextScreenRequest(): Observable<NavDirections> =
        navigateToNextScreenRelay

    fun getShowEditOrderVolumeResultRequest(): Observable<String> =
        editOrderVolumeResultRelay

    fun getErrorEvents(): Observable<out UiError> =
        errorQueue.errors().map { it.toUiModel(resourceReader) }

    fun getOpenTradingMainScreenRequests(): Observable<Unit> = openTradingMainScreenRelay

    fun getModifyOrderErrorEvents(): Observable<out UiError> =
        tradingService.modifyOrderErrors()
            .map { it.toUiModel(resourceReader) }

    fun getModifyOrderSuccessEvents(): Observable<String> =
        tradingService.actionResponses(ActionResponse.OrderModified::class.java)
            .map { it.toStringMessage(resourceReader) }

    /**
     * distinctUntilChanged keeps a repeated id from restarting the order stream. Emissions that
     * are not Order.Open are filtered out, so a closed or pending order makes every derived stream
     * go quiet.
     */
    private fun orderSource(): Observable<Order.Open> =
        orderIdRelay.filterSome()
            .distinctUntilChanged()
            .switchMap {
                tradingService.orderById(it)
                    .filterSome()
                    .ofType(Order.Open::class.java)
            }

    private fun currentQuotationSource(
        instrumentId: String,
        position: PricePosition
    ): Observable<Decimal<*>> =
        quotationTickService.updates(instrumentId).map {
            // Picks the bid or ask price from the quotation according to the selected side.
            it.getValue(position)
        }

    /**
     * Disposes the chart processor and this view model's composite, then the two listeners that
     * are held outside the composite.
     */
    override fun onCleared() {
        super.onCleared()

        chartUpdatesProcessor.dispose()
        subscriptions.dispose()
        orderPropertyHelpClicksSubscription?.dispose()
        lotHelpClicksSubscription?.dispose()
    }
}
