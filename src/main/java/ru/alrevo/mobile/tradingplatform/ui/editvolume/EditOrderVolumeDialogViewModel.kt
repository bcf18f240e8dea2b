/*
 * Drives the dialog that reduces or fully closes an open order. Once onCreateView supplies the
 * ids, it loads the order and its instrument and builds input props for the lot field and the
 * execution/deviation section. It validates input, sends the close request and turns the matching
 * server response into a dialog result or an error message. State lives in Rx relays, and init
 * subscribes three chains that stay idle until the id relays hold Some values. One in-progress
 * flag blocks repeat submissions until a response or failure arrives.
 */
package ru.alrevo.mobile.tradingplatform.ui.editvolume

import androidx.lifecycle.ViewModel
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
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import kotlin.math.pow
import org.decimal4j.api.Decimal
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.core.entity.Result
import ru.alrevo.mobile.tradingplatform.domain.constant.ORDER_DEVIATION_MIN_VALUE
import ru.alrevo.mobile.tradingplatform.domain.constant.ORDER_DEVIATION_STEP
import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.domain.entity.OrderOperationProhibitedError
import ru.alrevo.mobile.tradingplatform.repository.EditOpenOrderDraftRepository
import ru.alrevo.mobile.tradingplatform.repository.TradingService
import ru.alrevo.mobile.tradingplatform.repository.entity.ActionResponse.OrderClosedResponse as ClosedResponse
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument.ExecutionMode
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument.TradeMode
import ru.alrevo.mobile.tradingplatform.ui.analytics.TradingEvent
import ru.alrevo.mobile.tradingplatform.ui.components.ValueInputView.ButtonsSide
import ru.alrevo.mobile.tradingplatform.ui.components.ValueInputView.Props
import ru.alrevo.mobile.tradingplatform.ui.core.entity.getValue
import ru.alrevo.mobile.tradingplatform.ui.core.error.toUiModel
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatToString
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationTickService
import ru.alrevo.mobile.tradingplatform.ui.editvolume.entity.OrderCloseResult
import ru.alrevo.mobile.tradingplatform.ui.editvolume.entity.OrderExecutionProps
import ru.alrevo.mobile.tradingplatform.ui.editvolume.entity.OrderExecutionProps.Mode
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toPricePosition
import ru.alrevo.mobile.tradingplatform.ui.order.main.analytics.OrderListMainAnalyticsAdapterImpl
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader
import timber.log.Timber

/**
 * Step used when no field value is available: 0.01 at scale 2.
 */
private const val STEP_VALUE = 0.01F

// Smallest increment for the field's scale, e.g. scale 3 gives 0.001
internal fun calculateStep(fieldValue: Decimal<*>?): Decimal<*> {
    // A null value skips the let and takes the fallback, so calculateStep(null) gives 0.01.
    // Otherwise the power is computed in floating point and passed to DecimalFactory together with
    // the scale.
    return fieldValue?.scale?.let {
        DecimalFactory.valueOf(
            10.0.pow(-it).toFloat(), it
        )
    } ?: DecimalFactory.valueOf(STEP_VALUE, 2)
}

@Suppress("TooManyFunctions")
class EditOrderVolumeDialogViewModel @Inject constructor(
    private val tradingService: TradingService,
    private val resourceReader: ResourceReader,
    private val editOpenOrderDraftRepository: EditOpenOrderDraftRepository,
    private val mediator: EditOpenOrderVolumeMediator,
    private val quotationTickService: QuotationTickService,
    private val ordersAnalyticsAdapterImpl: OrderListMainAnalyticsAdapterImpl
) : ViewModel() {

    /**
     * Holds None until the order and instrument have both loaded. getVolumeProps filters the None
     * out, and every edit path leaves a None unchanged.
     */
    private val volumePropsRelay = BehaviorRelay.createDefault<Optional<Props>>(None)
    /**
     * Is None both before the instrument loads and for Market-mode instruments, which show no
     * execution section. Deviation validation then sees null, and null passes.
     */
    private val orderExecutionPropsRelay =
        BehaviorRelay.createDefault<Optional<OrderExecutionProps>>(None)
    /**
     * Both id relays start as None and are filled by onCreateView; the Sync getters below throw if
     * read before that.
     */
    private val orderIdRelay = BehaviorRelay.createDefault<Optional<Long>>(None)
    /**
     * Has no initial value, so an Instant close waits for the first close-side quotation; after
     * that the relay replays the latest one.
     */
    private val orderQuotationRelay = BehaviorRelay.create<Decimal<*>>()
    private val instrumentIdRelay = BehaviorRelay.createDefault<Optional<String>>(None)
    private val subscriptions = CompositeDisposable()
    private val responseErrorRelay = PublishRelay.create<String>()
    private val showSnackbarRelay = PublishRelay.create<String>()
    /**
     * True from the moment closeOrder starts a request until a result, an error or closeDialog
     * resets it. Clicks arriving while it is true are ignored.
     */
    private val isOrderRequestInProgressRelay = BehaviorRelay.createDefault(false)
    /**
     * Accepts any value until setupOrderSubscription replaces it with a validator bounded by the
     * instrument minimum and the order's current lots.
     */
    private var lotsInputValidator: (Decimal<*>?) -> Result<Decimal<*>?, String> =
        { Result.Success(it) }

    /**
     * An empty deviation is accepted. Only a value below ORDER_DEVIATION_MIN_VALUE fails, with a
     * message that names that minimum.
     */
    private val deviationInputValidator: (Decimal<*>?) -> Result<Decimal<*>?, String> = { value ->
        if (value != null && value.compareToNumerically(ORDER_DEVIATION_MIN_VALUE) < 0) {
            Result.Failure(
                resourceReader.getString(
                    R.string.deviation_property_min_value_error_text, ORDER_DEVIATION_MIN_VALUE
                )
            )
        } else {
            Result.Success(value)
        }
    }

    val responseErrors: Observable<String> = responseErrorRelay
    val showSnackbarRequests: Observable<String> = showSnackbarRelay
    val isOrderClosingRequestInProgress: Observable<Boolean> = isOrderRequestInProgressRelay

    /**
     * The chains are built here but read the ids through filterSome, so nothing is requested from
     * tradingService until onCreateView runs.
     */
    init {
        setupOrderSubscription()
        setupOrderExecutionSubscription()
        setupOrderQuotationSubscription()
    }

    /**
     * checkNotNull gives a clear IllegalStateException message instead of a bare
     * NullPointerException from the !! below.
     */
    private val orderIdSync: Long
        get() {
            checkNotNull(orderIdRelay.value?.toNullable()) {
                "order id must not be null"
            }
            return orderIdRelay.value?.toNullable()!!
        }
    internal val instrumentIdSync: String
        get() {
            checkNotNull(instrumentIdRelay.value?.toNullable()) {
                "instrument id must not be null"
            }
            return instrumentIdRelay.value?.toNullable()!!
        }

    /**
     * combineLatest re-emits whenever either the order or the instrument updates. Each emission
     * rebuilds the validator and the volume props from order.lots, replacing whatever the user
     * typed and any error text.
     */
    private fun setupOrderSubscription() {
        subscriptions.add(
            Observable.combineLatest(
                orderSource,
                instrumentSource,
                BiFunction<Order.Open, Instrument, Pair<Order.Open, Instrument>> { order, instrument ->
                    order to instrument
                }
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { (order, instrument) ->
                        lotsInputValidator = createLotsInputValidator(instrument.volumeMin, order.lots)
                        // The props' maxValue and the validator's maximum are both the order's
                        // current lots, so a reduction can never exceed the whole position.
                        volumePropsRelay.accept(
                            Some(
                                createVolumeInputProps(
                                    fieldValue = order.lots,
                                    minValue = instrument.volumeMin,
                                    step = instrument.volumeStep
                                )
                            )
                        )
                    }, Timber::e
                )
        )
    }

    /**
     * switchMap drops the previous quotation stream whenever the order updates. It then reads the
     * price on the side used to close this order's position.
     */
    private fun setupOrderQuotationSubscription() {
        subscriptions.add(
            orderSource.switchMap { order ->
                quotationTickService.updates(order.instrumentId)
                    .map { quotation -> quotation.getValue(order.position.toPricePosition(Order.Operation.Close)) }
            }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ orderQuotationRelay.accept(it) }, Timber::e)
        )
    }

    /**
     * Only each instrument emission's execution mode matters here. Instant gives a fixed Instant
     * section, Multiple a selectable one starting at Market, and Market removes the section; any
     * other mode leaves the previous props in place.
     */
    private fun setupOrderExecutionSubscription() {
        subscriptions.add(
            instrumentSource.map { it.executionMode }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        when (it) {
                            ExecutionMode.Instant -> orderExecutionPropsRelay.accept(
                                Some(
                                    createDefaultOrderInstantOnlyExecutionProps()
                                )
                            )

                            ExecutionMode.Market -> orderExecutionPropsRelay.accept(None)

                            ExecutionMode.Multiple -> orderExecutionPropsRelay.accept(
                                Some(
                                    createDefaultOrderExecutionProps()
                                )
                            )

                            else -> Unit
                        }
                    }, Timber::e
                )
        )
    }

    /**
     * A getter, so each use builds a fresh chain with its own orderById subscription. ofType drops
     * any emission that is not an open order, so an order that stops being open stops updating the
     * dialog.
     */
    private val orderSource
        get() = orderId.filterSome()
            .switchMap { orderId ->
                tradingService.orderById(orderId)
                    .filterSome()
                    .ofType(Order.Open::class.java)
            }

    /**
     * Also rebuilt on each use; None results are skipped rather than treated as failures.
     */
    private val instrumentSource
        get() = instrumentId.filterSome()
            .switchMap { instrumentId ->
                tradingService.instrument(instrumentId)
                    .filterSome()
            }

    /**
     * Both relays feed distinctUntilChanged streams, so calling this again with the same ids does
     * not restart the load chains.
     */
    fun onCreateView(orderId: Long, instrumentId: String) {
        this.orderIdRelay.accept(Some(orderId))
        this.instrumentIdRelay.accept(Some(instrumentId))
    }

    /**
     * Disposes every chain, including an in-flight close request, so a response arriving
     * afterwards is not handled.
     */
    override fun onCleared() {
        super.onCleared()
        subscriptions.dispose()
    }

    /**
     * The !! holds because the relay was created with a default. Before the props exist, the edit
     * is ignored.
     */
    fun onVolumeChanged(value: Decimal<*>?) {
        volumePropsRelay.accept(
            when (val props = volumePropsRelay.value!!) {
                is Some -> Some(props.value.copy(fieldValue = value))
                is None -> None
            }
        )
    }

    /**
     * Ignored when there is no execution section or Market is selected. Otherwise the value
     * becomes both the field value and the formatted summary text, with a points suffix.
     */
    fun onDeviationChanged(value: Decimal<*>?) {
        orderExecutionPropsRelay.accept(
            orderExecutionPropsRelay.value
                ?.let { optional ->
                    when (optional) {
                        is Some -> Some(
                            optional.value.let {
                                if (it.selectedMode != Mode.Market) {
                                    val fieldValue = it.deviationInputProps.fieldValue
                                    if (value != null && fieldValue != null) {
                                        // Reports whether the deviation went up by comparing
                                        // unscaled values, e.g. 12 after 10 gives true. Nothing is
                                        // reported when either value is empty.
                                        ordersAnalyticsAdapterImpl.onDeviationVolumeChanged(
                                            value.unscaledValue() > fieldValue.unscaledValue()
                                        )
                                    }
                                    it.copy(
                                        value = value?.formatToString(),
                                        deviationInputProps = it.deviationInputProps.copy(
                                            suffixText = value?.let {
                                                // intValue supplies both the quantity that selects
                                                // the plural form and the number shown.
                                                resourceReader.getQuantityString(
                                                    R.plurals.value_input_suffix_points,
                                                    value.intValue(),
                                                    value.intValue()
                                                )
                                            },
                                            fieldValue = value
                                        )
                                    )
                                } else it
                            }
                        )

                        is None -> None
                    }
                } ?: None
        )
    }

    fun onLotHelpClicked() {
        mediator.notifyHelpClicked()
    }

    /**
     * Tracking happens first, so clicks dropped by the guards below are still counted.
     */
    fun onReduceOrderVolumeClicked() {
        ATrack.track(
            TrackerEvent(
                TradingEvent.Category.ORDERS,
                TradingEvent.Name.TRADES_ORDER_DECREASE_CLICKED,
                EPriority.MEDIUM
            )
        )

        if (isOrderRequestInProgressRelay.value == true) return

        // Props are missing while the order or instrument is still loading; that case is logged
        // and the click dropped.
        if (volumePropsRelay.value?.toNullable() == null) {
            Timber.e(Throwable("volume props must not be null"))
            return
        }

        // modifiedVolume here holds maxValue, which createVolumeInputProps sets to the order's
        // current lots.
        val volume = volumePropsRelay.value!!.toNullable()!!.fieldValue
        val modifiedVolume = volumePropsRelay.value!!.toNullable()!!.maxValue

        // Both validators run before either result is acted on, so lot and deviation errors are
        // shown together.
        val lotsResult = lotsInputValidator(volume)
        val deviationResult = deviationInputValidator(
            orderExecutionPropsRelay.value?.toNullable()?.deviationInputProps?.fieldValue
        )
        if (lotsResult is Result.Failure) {
            // The helper text is cleared so the error takes its place.
            volumePropsRelay.accept(
                when (val props = volumePropsRelay.value!!) {
                    is Some -> Some(props.value.copy(helperText = null, errorText = lotsResult.value))
                    is None -> None
                }
            )
        }
        if (deviationResult is Result.Failure) {
            setDeviationErrorText(deviationResult.value)
        }
        if (lotsResult is Result.Success && deviationResult is Result.Success) {
            // Reducing by the whole volume is sent as a full close
            if (lotsResult.value == modifiedVolume) {
                // With 1.00 lots open, entering 1.00 closes with a null volume and ends as
                // OrderClosed. Entering 0.40 sends 0.40 and ends as OrderPartlyClosed.
                closeOrder(null)
            } else {
                closeOrder(lotsResult.value)
            }
        }
    }

    /**
     * The checks run in order and the first failure supplies the message. For example, with
     * minimum 0.01 and maximum 1.00: null fails as empty, 0.005 fails the minimum, 1.50 fails the
     * maximum and 0.40 succeeds.
     */
    private fun createLotsInputValidator(
        minValue: Decimal<*>,
        maxValue: Decimal<*>
    ): (Decimal<*>?) -> Result<Decimal<*>?, String> {
        return { value ->
            when {
                value == null -> Result.Failure(
                    resourceReader.getString(R.string.lots_input_empty_value_error_text)
                )

                value.compareToNumerically(minValue) < 0 -> Result.Failure(
                    resourceReader.getString(
                        R.string.lots_input_min_value_error_text, minValue
                    )
                )

                value.compareToNumerically(maxValue) > 0 -> Result.Failure(
                    resourceReader.getString(
                        R.string.lots_input_max_value_error_text, maxValue
                    )
                )

                else -> Result.Success(value)
            }
        }
    }

    /**
     * The guard plus the flag make a second call a no-op until the first request finishes or
     * fails.
     */
    private fun closeOrder(modifiedVolume: Decimal<*>?) {
        if (isOrderRequestInProgressRelay.value == true) return
        isOrderRequestInProgressRelay.accept(true)
        // Reads the current instrument id once and reloads that instrument to check its trade
        // mode. It sends the request, and only after the send completes does it start listening
        // for the response.
        this.subscriptions.add(
            instrumentId.filterSome()
                .firstOrError()
                .flatMap { tradingService.instrument(it).filterSome().firstOrError() }
                .flatMapCompletable { instrument ->
                    when {
                        // A prohibited trade mode fails before any request is sent, and the error
                        // handler below turns it into a snackbar message.
                        instrument.tradeMode == TradeMode.TradingProhibited -> Completable.error(
                            OrderOperationProhibitedError.TradingProhibited()
                        )

                        else -> createSendCloseOrderRequestCompletable(
                            instrument.executionMode, modifiedVolume
                        )
                    }
                }
                .andThen(
                    tradingService
                        .hackWrapInWaitForTimeout(
                            // The first response that matches this order decides the result
                            Observable.ambArray(
                                closeOrderConfirmResultSource(orderIdSync),
                                closeOrderRejectResultSource(orderIdSync),
                                closeOrderRequoteResultSource(orderIdSync),
                                closeOrderErrorResultSource()
                            )
                        )
                        .firstOrError()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The result kind follows from the argument: null, used for a full close,
                        // maps to OrderClosed, and anything else to OrderPartlyClosed.
                        val dialogResult =
                            if (modifiedVolume == null) DialogResult.OrderClosed else DialogResult.OrderPartlyClosed
                        handleOrderClosingRequestResult(instrumentIdSync, dialogResult, it)
                    },
                    {
                        // Clears the flag so the user can retry. Errors other than prohibited
                        // operations are only logged, with no message shown.
                        isOrderRequestInProgressRelay.accept(false)
                        if (it is OrderOperationProhibitedError) {
                            showSnackbarRelay.accept(it.toUiModel(resourceReader).description)
                        } else {
                            Timber.e(it)
                        }
                    }
                )
        )
    }

    /**
     * The request shape depends on the instrument's execution mode. Market and Multiple send only
     * the order id and volume; Instant also sends the latest close price and the allowed
     * deviation.
     */
    private fun createSendCloseOrderRequestCompletable(
        executionMode: ExecutionMode,
        modifiedVolume: Decimal<*>?,
    ): Completable {
        return when (executionMode) {
            ExecutionMode.Market,
            ExecutionMode.Multiple -> {
                // fromAction defers the call until closeOrder's chain subscribes and turns any
                // exception it throws into that chain's error.
                Completable.fromAction {
                    // Volumes are sent as unscaled longs: 0.40 at scale 2 becomes 40, and a null
                    // volume, used for a full close, becomes 0.
                    tradingService.closeOrder(
                        orderId = orderIdSync,
                        closeVolume = modifiedVolume?.unscaledValue() ?: 0L,
                    )
                }
            }

            ExecutionMode.Instant -> {
                // withLatestFrom pairs the next quotation, or the replayed latest one, with the
                // current execution props, and firstOrError takes just that one pair.
                orderQuotationRelay
                    .withLatestFrom(orderExecutionPropsRelay, ::Pair)
                    .firstOrError()
                    .flatMapCompletable { (quotation, props) ->
                        Completable.fromAction {
                            // maxDeviation falls back to 0 when the deviation field is empty or
                            // there is no execution section.
                            tradingService.closeOrder(
                                orderId = orderIdSync,
                                closeVolume = modifiedVolume?.unscaledValue() ?: 0L,
                                price = quotation.unscaledValue(),
                                maxDeviation = props.toNullable()?.deviationInputProps?.fieldValue?.unscaledValue()
                                    ?: 0L,
                            )
                        }
                    }
            }

            else -> error("Unexpected executionMode=$executionMode")
        }
    }

    /**
     * Always clears the in-progress flag first. Only a Closed result deletes the
     * editOpenOrderDraftRepository entry for this instrument id and closes the dialog. Rejects,
     * requotes and errors post a message to responseErrors and leave the dialog open for another
     * try.
     */
    internal fun handleOrderClosingRequestResult(
        instrumentId: String,
        dialogResult: DialogResult,
        result: OrderCloseResult
    ) {
        isOrderRequestInProgressRelay.accept(false)
        when (result) {
            is OrderCloseResult.Closed -> {
                editOpenOrderDraftRepository.delete(instrumentId)
                closeDialog(dialogResult)
            }

            is OrderCloseResult.Rejected -> responseErrorRelay.accept(
                resourceReader.getString(R.string.close_order_reject_message)
            )

            is OrderCloseResult.Requote -> responseErrorRelay.accept(
                resourceReader.getString(R.string.close_order_requote_message)
            )

            is OrderCloseResult.Error -> responseErrorRelay.accept(
                result.error.toUiModel(resourceReader).description
            )
        }
    }

    /**
     * Blocked while a request runs, so the dialog cannot report None after a close has been sent.
     */
    fun onCloseDialogClicked() {
        if (isOrderRequestInProgressRelay.value == true) return
        closeDialog(DialogResult.None)
    }

    /**
     * Closes the whole order, so only the deviation is validated; the lot field plays no part.
     */
    fun onCloseOrderClicked() {
        ATrack.track(
            TrackerEvent(
                TradingEvent.Category.ORDERS,
                TradingEvent.Name.CANCEL_PENDING_ORDER_CLICKED,
                EPriority.MEDIUM
            )
        )
        val result = deviationInputValidator(
            orderExecutionPropsRelay.value?.toNullable()?.deviationInputProps?.fieldValue
        )
        if (result is Result.Failure) {
            setDeviationErrorText(result.value)
        } else if (result is Result.Success) {
            closeOrder(null)
        }
    }

    /**
     * Toggles the expanded state; with no execution section nothing changes.
     */
    fun onChangeExecutionExpansionListener() {
        orderExecutionPropsRelay.accept(
            when (val props = orderExecutionPropsRelay.value!!) {
                is Some -> Some(props.value.copy(isExpanded = props.value.isExpanded.not()))
                is None -> None
            }
        )
    }

    /**
     * Requires execution props to exist, otherwise the !! throws. For Instant, the summary shows
     * the current deviation, or nothing when the field is empty.
     */
    fun onExecutionSelectionChanged(mode: Mode) {
        val props = orderExecutionPropsRelay.value!!.toNullable()!!
        val value = when (mode) {
            Mode.Market -> resourceReader.getString(R.string.edit_open_order_volume_market)
            Mode.Instant -> props.deviationInputProps.fieldValue?.formatToString()
        }
        orderExecutionPropsRelay.accept(
            Some(
                props.copy(
                    label = executionLabel(mode),
                    value = value,
                    description = executionDescription(mode),
                    selectedMode = mode
                )
            )
        )
    }

    /**
     * Also expands the section so the error is visible. The deviation props are read before the
     * when, but their !! is reached only in the Some branch.
     */
    private fun setDeviationErrorText(errorText: String) {
        val deviationInputProps =
            orderExecutionPropsRelay.value?.toNullable()?.deviationInputProps
        orderExecutionPropsRelay.accept(
            when (val props = orderExecutionPropsRelay.value!!) {
                is Some -> Some(
                    props.value.copy(
                        isExpanded = true,
                        deviationInputProps = deviationInputProps!!.copy(
                            errorText = errorText
                        )
                    )
                )

                is None -> None
            }
        )
    }

    /**
     * These whens have no else branch, so adding a Mode value stops them compiling until the new
     * value is handled.
     */
    private fun executionLabel(mode: Mode) =
        when (mode) {
            Mode.Market -> resourceReader.getString(
                R.string.edit_open_order_volume_execution_label_execution
            )

            Mode.Instant -> resourceReader.getString(
                R.string.edit_open_order_volume_execution_label_instant
            )
        }

    private fun executionDescription(mode: Mode) =
        when (mode) {
            Mode.Market -> resourceReader.getString(R.string.edit_open_order_volume_market_description)
            Mode.Instant -> resourceReader.getString(R.string.edit_open_order_volume_instant_description)
        }

    /**
     * Every exit from the dialog passes through here, so the flag is always cleared before the
     * result is published.
     */
    private fun closeDialog(result: DialogResult) {
        isOrderRequestInProgressRelay.accept(false)
        mediator.notifyDialogResult(result)
    }

    /**
     * Each response source listens to one response type and keeps only the responses for this
     * order id.
     */
    private fun closeOrderConfirmResultSource(orderId: Long): Observable<OrderCloseResult.Closed> =
        tradingService
            .actionResponses(ClosedResponse.Success::class.java)
            .filter { it.orderId == orderId }
            .map { OrderCloseResult.Closed }

    /**
     * A requote carries the server's new price into the result.
     */
    private fun closeOrderRequoteResultSource(orderId: Long): Observable<OrderCloseResult.Requote> =
        tradingService
            .actionResponses(ClosedResponse.Requoted::class.java)
            .filter { it.orderId == orderId }
            .map { OrderCloseResult.Requote(it.newPrice) }

    private fun closeOrderRejectResultSource(orderId: Long): Observable<OrderCloseResult.Rejected> =
        tradingService
            .actionResponses(ClosedResponse.Rejected::class.java)
            .filter { it.orderId == orderId }
            .map { OrderCloseResult.Rejected }

    /**
     * Unlike the three sources above, this one has no order id filter, so the next close error of
     * any order ends the wait.
     */
    private fun closeOrderErrorResultSource(): Observable<OrderCloseResult.Error> =
        tradingService
            .closeOrderErrors()
            .take(1)
            .map { OrderCloseResult.Error(it) }

    /**
     * Emits only once props exist and skips repeats of equal props.
     */
    fun getVolumeProps(): Observable<Props> =
        volumePropsRelay.filterSome().distinctUntilChanged()

    fun getOrderExecutionProps(): Observable<Optional<OrderExecutionProps>> =
        orderExecutionPropsRelay.distinctUntilChanged()

    val orderId: Observable<Optional<Long>>
        get() = orderIdRelay.distinctUntilChanged()

    val instrumentId: Observable<Optional<String>>
        get() = instrumentIdRelay.distinctUntilChanged()

    /**
     * The helper text shows the current lots, and the instrument's step may be null.
     */
    private fun createVolumeInputProps(
        fieldValue: Decimal<*>,
        minValue: Decimal<*>,
        step: Decimal<*>?
    ): Props {
        val helperText = resourceReader.getString(
            R.string.close_order_current_value, fieldValue.formatToString()
        )
        val hintText = resourceReader.getString(R.string.close_order_trade_volume)
        val suffix = resourceReader.getString(R.string.value_input_suffix_lot)
        // maxValue equals the current lots, and an emptied field falls back to that starting value.
        return Props(
            hint = hintText,
            suffixText = suffix,
            helperText = helperText,
            errorText = null,
            step = step,
            customInputViewBackground = resourceReader.colorStateList(R.color.value_input_button_dark_color_selector),
            minValue = minValue,
            fieldValue = fieldValue,
            maxValue = fieldValue,
            defaultValueAfterEmptyInput = fieldValue
        )
    }

    /**
     * Used for Multiple mode: the user may switch modes, and the section starts collapsed with
     * Market selected and its text shown.
     */
    private fun createDefaultOrderExecutionProps(): OrderExecutionProps {
        return OrderExecutionProps(
            label = resourceReader.getString(R.string.edit_open_order_volume_execution_label_execution),
            value = resourceReader.getString(R.string.edit_open_order_volume_market),
            description = resourceReader.getString(R.string.edit_open_order_volume_market_description),
            selectionEnabled = true,
            isExpanded = false,
            selectedMode = Mode.Market,
            deviationInputProps = createDefaultDeviationProps()
        )
    }

    /**
     * Used for Instant mode: selection is disabled, and the summary value stays empty until a
     * deviation is entered.
     */
    @Suppress("SameParameterValue")
    private fun createDefaultOrderInstantOnlyExecutionProps(): OrderExecutionProps {
        return OrderExecutionProps(
            label = resourceReader.getString(R.string.edit_open_order_volume_execution_label_deviation),
            value = null,
            description = resourceReader.getString(R.string.edit_open_order_volume_instant_description),
            selectionEnabled = false,
            isExpanded = false,
            selectedMode = Mode.Instant,
            deviationInputProps = createDefaultDeviationProps()
        )
    }

    /**
     * Has no maximum. Clearing the field restores ORDER_DEVIATION_MIN_VALUE, which the deviation
     * validator accepts.
     */
    private fun createDefaultDeviationProps(): Props {
        return Props(
            hint = resourceReader.getString(R.string.edit_open_order_volume_deviation_hint),
            buttonsSide = ButtonsSide.Right,
            suffixText = null,
            helperText = null,
            step = ORDER_DEVIATION_STEP,
            customInputViewBackground = resourceReader.colorStateList(R.color.value_input_button_dark_color_selector),
            minValue = ORDER_DEVIATION_MIN_VALUE,
            maxValue = null,
            errorText = null,
            fieldValue = null,
            defaultValueAfterEmptyInput = ORDER_DEVIATION_MIN_VALUE
        )
    }
}
