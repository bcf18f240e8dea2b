package ru.alrevo.mobile.tradingplatform.ui.main

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.core.entity.Result
import ru.alrevo.mobile.tradingplatform.domain.entity.AppError
import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.domain.entity.PlotVariant
import ru.alrevo.mobile.tradingplatform.domain.entity.TaskState
import ru.alrevo.mobile.tradingplatform.domain.usecase.SwitchAccountUseCase
import ru.alrevo.mobile.tradingplatform.repository.EditOpenOrderDraftRepository
import ru.alrevo.mobile.tradingplatform.repository.EditPendingOrderDraftRepository
import ru.alrevo.mobile.tradingplatform.repository.InstrumentChartSettingsRepository
import ru.alrevo.mobile.tradingplatform.repository.TradingService
import ru.alrevo.mobile.tradingplatform.repository.entity.ModifyOrderCommand
import ru.alrevo.mobile.tradingplatform.ui.components.EditOpenOrderView
import ru.alrevo.mobile.tradingplatform.ui.components.EditPendingOrderView
import ru.alrevo.mobile.tradingplatform.ui.core.entity.Quotation
import ru.alrevo.mobile.tradingplatform.ui.instrumentchart.InstrumentChartUpdatesProcessor
import ru.alrevo.mobile.tradingplatform.ui.main.analytics.TradingMainAnalyticsAdapter
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderDialogState
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.getProperty
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.ChangeOrderPropertiesMediator
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProperty

class TradingMainViewModel(
    internal val tradingService: TradingService,
    private val switchAccountUseCase: SwitchAccountUseCase,
    internal val changeOrderPropertyMediator: ChangeOrderPropertiesMediator,
    private val editOpenOrderDraftRepository: EditOpenOrderDraftRepository,
    private val editPendingOrderDraftRepository: EditPendingOrderDraftRepository,
    private val analyticsAdapter: TradingMainAnalyticsAdapter,
    private val chartUpdatesProcessor: InstrumentChartUpdatesProcessor,
    private val chartSettingsRepository: InstrumentChartSettingsRepository,
    private val dropOrderPropertyValueRelay: PublishRelay<OrderProperty>,
    private val orderDialogState: Observable<OrderDialogState>,
) : ViewModel(), LifecycleObserver {
    fun onEditOpenOrderPropertyClicked(
        property: OrderProperty,
        newFieldValue: Decimal<*>? = null
    ) {
        // Reads the edit-open-order dialog state once: firstOrError takes the first EditOpenOrder
        // state and ignores other dialog states, so each click handles only the dialog open at
        // that moment.
        subscriptions.add(
            orderDialogState
                .ofType(OrderDialogState.EditOpenOrder::class.java)
                .firstOrError()
                .map { state -> state.toEditOpenOrderProps() }
                .flatMapObservable { editProps -> editProps.openOrderPropertyChanges(newFieldValue, property) }
                .subscribe { props ->
                    if (props.isEditOpenOrderPropertyModified(property = property)) {
                        // Sends a modify command only when the value differs from the saved draft
                        // for this instrument, so an unchanged value causes no server request.
                        sendModifyOrderProperty(
                            orderId = props.orderId,
                            property = property,
                            newValue = props.getProperty(property)
                        )
                    }
                }
        )

        // Value drops are forwarded only when the click carries a new value; a plain click just
        // opens the property for editing.
        if (newFieldValue != null) {
            setupDropOrderPropertySubscription(property)
        }
        setupOrderPropertyHelpClicksSubscription(property)
    }

    fun onEditPendingOrderPropertyClicked(
        property: OrderProperty,
        newFieldValue: Decimal<*>? = null
    ) {
        subscriptions.add(
            orderDialogState
                .ofType(OrderDialogState.EditPendingOrder::class.java)
                .firstOrError()
                .map { state -> state.toEditPendingOrderProps() }
                .flatMapObservable { editProps -> editProps.pendingOrderPropertyChanges(newFieldValue, property) }
                .subscribe { props ->
                    if (props.isEditPendingOrderPropertyModified(property = property)) {
                        sendModifyOrderProperty(
                            orderId = props.orderId,
                            property = property,
                            newValue = props.getProperty(property)
                        )
                    }
                }
        )

        if (newFieldValue != null) {
            setupDropOrderPropertySubscription(property)
        }
        setupOrderPropertyHelpClicksSubscription(property)
    }

    private fun setupOrderPropertyHelpClicksSubscription(property: OrderProperty) {
        // Each call replaces the held disposable, and onCleared disposes only the one held last.
        orderPropertyHelpClicksSubscription = changeOrderPropertyMediator
            .propertyHelpClicks()
            .subscribe(
                {
                    analyticsAdapter.onOrderPropertyHelpClicked(property)
                },
                { error -> error.printStackTrace() }
            )
    }

    // Forwards value drops from the property dialog until it is dismissed
    private fun setupDropOrderPropertySubscription(property: OrderProperty) {
        // Drops are forwarded until the property dialog is dismissed, then the subscription
        // completes; the relay is fed on the main thread.
        subscriptions.add(
            changeOrderPropertyMediator
                .valueDropped()
                .takeUntil(changeOrderPropertyMediator.dialogDismissed())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    dropOrderPropertyValueRelay.accept(property)
                }
        )
    }

    /**
     * Compares only the given property between the saved draft and these props, so changes to
     * other properties do not affect the result.
     */
    private fun EditOpenOrderView.Props.isEditOpenOrderPropertyModified(
        property: OrderProperty
    ): Boolean {
        // Without a saved draft the property counts as modified
        return editOpenOrderDraftRepository
            .getSync(instrumentId = instrumentId)
            ?.let { changedProps -> changedProps.getProperty(property) != getProperty(property) } ?: true
    }

    private fun EditPendingOrderView.Props.isEditPendingOrderPropertyModified(
        property: OrderProperty
    ): Boolean {
        // Without a saved draft the property counts as modified
        return editPendingOrderDraftRepository
            .getSync(instrumentId = instrumentId)
            ?.let { changedProps -> changedProps.getProperty(property) != getProperty(property) } ?: true
    }

    private fun sendModifyOrderProperty(
        orderId: Long,
        property: OrderProperty,
        newValue: Decimal<*>
    ) {
        // Only TakeProfit, StopLoss and PendingValue map to a modify command; any other property
        // is ignored here.
        when (property) {
            OrderProperty.TakeProfit ->
                tradingService
                    .modifyOrder(
                        ModifyOrderCommand.TakeProfit(
                            orderId,
                            newValue
                        )
                    )

            OrderProperty.StopLoss ->
                tradingService
                    .modifyOrder(
                        ModifyOrderCommand.StopLoss(
                            orderId,
                            newValue
                        )
                    )

            OrderProperty.PendingValue ->
                tradingService
                    .modifyOrder(
                        ModifyOrderCommand.PendingPrice(
                            orderId,
                            newValue
                        )
                    )

            else -> Unit
        }
    }

    private val subscriptions = CompositeDisposable()
    /**
     * Keyed by String and emptied in onCleared.
     */
    private var previousQuotations: HashMap<String, Quotation> = HashMap()

    private var authUserSubscription: Disposable? = null
    private var lotHelpClicksSubscription: Disposable? = null
    private var orderPropertyHelpClicksSubscription: Disposable? = null

    /**
     * The help-click and auth disposables live outside the composite, so each is disposed on its
     * own; the null-safe calls cover ones that were never created.
     */
    override fun onCleared() {
        super.onCleared()
        previousQuotations.clear()
        chartUpdatesProcessor.dispose()
        subscriptions.dispose()
        lotHelpClicksSubscription?.dispose()
        authUserSubscription?.dispose()
        orderPropertyHelpClicksSubscription?.dispose()
    }

    /**
     * The click is reported to analytics before the choice is stored; observers see the new
     * variant through getCurrentSelectedPlotVariant.
     */
    fun onPlotVariantItemClick(plotVariant: PlotVariant) {
        analyticsAdapter.onPlotVariantItemClicked(plotVariant)
        chartSettingsRepository.setPlotVariant(plotVariant)
    }

    /**
     * Returns selected plotVariant as Rx observable.
     */
    fun getCurrentSelectedPlotVariant(): Observable<PlotVariant> =
        chartUpdatesProcessor.plotVariant()

    /**
     * The click is reported to analytics before the time frame is stored; getCurrentTimeFrame
     * emits the new value, and getCurrentTimeFrameSync reads it back from the repository.
     */
    fun onTimeFrameItemClicked(timeFrame: InstrumentTimeFrame) {
        analyticsAdapter.onTimeFrameItemClicked(timeFrame)
        chartSettingsRepository.setTimeFrame(timeFrame)
    }

    /**
     * Returns selected timeFrame as Rx observable. For a one-time value
     * use method [getCurrentTimeFrameSync]
     */
    fun getCurrentTimeFrame(): Observable<InstrumentTimeFrame> =
        chartUpdatesProcessor.currentTimeFrame()

    /**
     * Returns selected currentTimeFrame as sync value
     */
    fun getCurrentTimeFrameSync(): InstrumentTimeFrame = chartSettingsRepository.timeFrameSync()

    /**
     * Returns current active instrument or null
     */
    fun getCurrentInstrumentId(): String? = tradingService.activeInstrumentIdSync()

    private fun setupSwitchAccountSubscriptions() {
        // combineLatest waits until both the state and the result streams have emitted once.
        // throttleLatest then limits updates to one per 200 ms and still delivers the latest pair.
        subscriptions.add(
            Observable.combineLatest(
                switchAccountUseCase.switchAccountState(),
                switchAccountUseCase.switchResults(),
                BiFunction { state: TaskState, lastResult: Optional<Result<Unit, AppError>> -> state to lastResult }
            ).throttleLatest(200L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { (state, lastResult) -> handleSwitchAccountStateUpdate(state, lastResult) },
                    { error -> error.printStackTrace() }
                )
        )
        // Reacts only once authorization is Idle and holds a successful result; a failed or
        // missing result leaves the chart unchanged.
        subscriptions.add(
            Observable.combineLatest(
                switchAccountUseCase.accountAuthState(),
                switchAccountUseCase.accountAuthResults(),
                BiFunction { state: TaskState, lastResult: Optional<Result<Unit, AppError>> -> state to lastResult }
            ).throttleLatest(200L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    (state, lastResult) ->
                    if (state == TaskState.Idle && lastResult is Some) {
                        val result = lastResult.value
                        if (result is Result.Success) {
                            // With no active instrument the chart is not switched and nothing
                            // waits for a fetch.
                            tradingService.activeInstrumentIdSync()?.let { instrumentId ->
                                chartUpdatesProcessor.changeInstrumentId(instrumentId)
                                waitForChartFetchFinish()
                            }
                        }
                    }
                }, { error -> error.printStackTrace() })
        )
    }

}
