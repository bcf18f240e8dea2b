/*
 * Keeps one immutable State per chart (instrument, time frame, stored points, live candle,
 * indicators, orders) and changes it only by reducing Events one at a time on RxJava's single
 * scheduler. Streams built in init derive from that state's instrument id and time frame, pull
 * points, ticks, calculated indicators and open orders from the services, and feed them back as
 * Events on the main thread. Public calls also just post Events. Some handlers start a point fetch
 * whose completion or 2-second timeout comes back as RequestedPointsFullyReceived. The output
 * streams republish slices of the same state, so everything depends on setState keeping the field
 * and the relay in step. dispose stops every subscription.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrumentchart

import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.rxjava2.filterSome
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.alrevo.mobile.tradingplatform.core.compareTo
import ru.alrevo.mobile.tradingplatform.domain.entity.Account
import ru.alrevo.mobile.tradingplatform.domain.entity.AppError
import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.domain.entity.PlotVariant
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.isShowsAsAnnotation
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.useMainPlacementStrategy
import ru.alrevo.mobile.tradingplatform.domain.entity.toMillis
import ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator.IndicatorCalculationService
import ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator.calculationEnabled
import ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator.getMinCalculableSize
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository
import ru.alrevo.mobile.tradingplatform.repository.TechAnalysisIndicatorConfigRepository
import ru.alrevo.mobile.tradingplatform.repository.TradingService
import ru.alrevo.mobile.tradingplatform.repository.entity.ActionResponse
import ru.alrevo.mobile.tradingplatform.repository.mapper.instrument.toInstrumentTimeFrameDomainModel
import ru.alrevo.mobile.tradingplatform.storage.entity.InstrumentChartPoint
import ru.alrevo.mobile.tradingplatform.storage.entity.QuotationTick
import ru.alrevo.mobile.tradingplatform.storage.entity.TechIndicator
import ru.alrevo.mobile.tradingplatform.ui.components.entity.FramedPointBuildCommand
import ru.alrevo.mobile.tradingplatform.ui.components.entity.OpenOrderMarker
import ru.alrevo.mobile.tradingplatform.ui.components.entity.PlotBuildCommand
import ru.alrevo.mobile.tradingplatform.ui.components.entity.PlotPlacementStrategy
import ru.alrevo.mobile.tradingplatform.ui.components.entity.QuotationsPlot
import ru.alrevo.mobile.tradingplatform.ui.components.entity.TechIndicatorPlot
import ru.alrevo.mobile.tradingplatform.ui.components.entity.TechIndicatorPlotGroup
import ru.alrevo.mobile.tradingplatform.ui.components.entity.UpdatePointsState
import ru.alrevo.mobile.tradingplatform.ui.components.mapper.toIndicatorPlotUiModel
import timber.log.Timber

/**
 * Value scale given to the quotations plot when there are no points to take a scale from.
 */
private const val DEFAULT_INSTRUMENT_VALUE_SCALE = 5

/**
 * Threshold sent with a fetch when the state has none yet, which is the case right after an
 * instrument or time-frame change or a refresh.
 */
private const val DEFAULT_POINT_TIMESTAMP_THRESHOLD = 0L

private const val DEFAULT_POINT_COUNT = 400

/**
 * Upper bound for one history request; a request for 1000 points is cut to 600.
 */
private const val MAX_POINT_COUNT = 600

class InstrumentChartUpdatesProcessorImpl @Inject constructor(
    private val tradingService: TradingService,
    private val indicatorCalculationService: IndicatorCalculationService,
    private val indicatorConfigRepository: TechAnalysisIndicatorConfigRepository,
    private val accountRepository: AccountRepository,
    private val featureToggles: FeatureToggles
) : InstrumentChartUpdatesProcessor {

    /**
     * Read and written only inside sendEvent's task, so each transition starts from the result of
     * the one before it.
     */
    @Volatile
    private var state = initialState()

    /**
     * The relay replays the current state to new subscribers, so the derived sources and the
     * public streams start with a value. The toSerialized wrapper orders concurrent accept calls.
     * It starts from a fresh initialState equal to the field's.
     */
    private val stateChangesRelay = BehaviorRelay.createDefault(initialState()).toSerialized()
    private val subscriptions = CompositeDisposable()
    /**
     * Silent until the first InstrumentIdChanged, so every stream built on it waits until an
     * instrument is set; after that it emits only when the id changes.
     */
    private val instrumentIdSource = stateChangesRelay
        .filter { it.instrumentId != null }
        .map { it.instrumentId!! }
        .distinctUntilChanged()

    /**
     * Starts with the initial Hour1 and emits again only on a real change.
     */
    private val timeFrameSource = stateChangesRelay
        .map { it.timeFrame }
        .distinctUntilChanged()

    /**
     * Holds the most recently started fetch so dispose can cancel it.
     */
    private var fetchInstrumentSubscription: Disposable? = null

    /**
     * All streams subscribe at construction, but because they hang on instrumentIdSource the
     * services are not asked for anything until changeInstrumentId is called.
     */
    init {
        setupInstrumentChartPointsSubscription()
        setupTechIndicatorCalculationParamsSubscription()
        setupQuotationSubscription()
        setupTechIndicatorsSubscription()
        setupPointsExhaustedSubscription()
        setupOpenOrdersSubscription()
    }

    private fun setState(newState: State) {
        // The field is set before the relay is told, so a transition queued by a relay subscriber
        // reads the state just published.
        state = newState
        stateChangesRelay.accept(newState)
    }

    private fun setupInstrumentChartPointsSubscription() {
        // Every points list the service emits for the current pair goes through the reducer as
        // PointsReceived.
        val subscription = getInstrumentChartPointsSource()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ points ->
                sendEvent(Event.PointsReceived(points))
            }, { Timber.e(it) })
        subscriptions.add(subscription)
    }

    /**
     * switchMap drops the stream for the old instrument and time-frame pair as soon as either part
     * changes. Each caller gets its own subscription to the service.
     */
    private fun getInstrumentChartPointsSource(): Observable<List<InstrumentChartPoint>> {
        return Observable.combineLatest(
            instrumentIdSource,
            timeFrameSource,
            BiFunction<String, InstrumentTimeFrame, Pair<String, InstrumentTimeFrame>>
            { instrumentId, timeFrame -> instrumentId to timeFrame }
        )
            .distinctUntilChanged()
            .switchMap { (id, timeFrame) -> tradingService.instrumentChartPoints(id, timeFrame) }
    }

    /**
     * Enabled indicator ids for the current instrument, restarted when the instrument changes.
     */
    private fun getEnabledIdsSource(): Observable<Set<String>> =
        instrumentIdSource.switchMap { indicatorConfigRepository.enabledIds(it) }

    private fun setupQuotationSubscription() {
        val subscription = instrumentIdSource
            .switchMap {
                // filterSome drops empty ticks, so only real quotations reach the reducer.
                tradingService.quotationTick(it)
                    .filterSome()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ tick ->
                sendEvent(Event.QuotationReceived(tick))
            }, { error ->
                Timber.e(error)
            })
        subscriptions.add(subscription)
    }

    private fun setupTechIndicatorCalculationParamsSubscription() {
        // For each instrument, every change of enabled ids or stored points asks the calculation
        // service to compute again.
        val subscription = instrumentIdSource
            .switchMap { _ ->
                Observable.combineLatest(
                    getEnabledIdsSource(),
                    getInstrumentChartPointsSource(),
                    instrumentIdSource,
                    Function3<Set<String>, List<InstrumentChartPoint>, String, Triple<Set<String>, List<InstrumentChartPoint>, String>>
                    { ids, points, instrumentId -> Triple(ids, points, instrumentId) }
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (enabledIds, points, instrumentId) ->
                val enabledVmConfigs = indicatorConfigRepository.getByIdsSync(enabledIds)
                    .filter { it.calculationEnabled(points.size) }

                // Configs that fail calculationEnabled for the current point count are left out of
                // the request. maybeRequestAdditionalPoints then asks for enough history for the
                // largest one.
                indicatorCalculationService.requestCalculation(
                    instrumentId,
                    enabledVmConfigs.map { it.id }.toSet(),
                    points
                )
            }, {
                Timber.e(it)
            })
        subscriptions.add(subscription)
    }

    private fun setupTechIndicatorsSubscription() {
        // Restarts the calculated-indicator stream only when the instrument, the enabled id set or
        // the time frame actually changes.
        val subscription = Observable
            .combineLatest(
                instrumentIdSource,
                getEnabledIdsSource(),
                timeFrameSource,
                Function3<String, Set<String>, InstrumentTimeFrame, Triple<String, Set<String>, InstrumentTimeFrame>>
                { instrumentId, enabledIds, timeFrame -> Triple(instrumentId, enabledIds, timeFrame) }
            )
            .distinctUntilChanged()
            .switchMap { (instrumentId, enabledVmIds, timeframe) ->
                indicatorCalculationService.calculatedIndicators(instrumentId, enabledVmIds, timeframe)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ techIndicators ->
                sendEvent(Event.TechIndicatorsReceived(techIndicators))
            }, { Timber.e(it) })
        subscriptions.add(subscription)
    }

    private fun setupPointsExhaustedSubscription() {
        // Exhaustion responses are posted as RequestedPointsFullyReceived. The reducer drops any
        // that name another instrument or time frame.
        val subscription = tradingService
            .actionResponses(ActionResponse.RequestPointsResponse.PointsExhausted::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                sendEvent(
                    Event.RequestedPointsFullyReceived(
                        instrumentId = it.instrumentId,
                        timeFrame = it.timeFrame.toInstrumentTimeFrameDomainModel()
                    )
                )
            }, { Timber.e(it) })
        subscriptions.add(subscription)
    }

    private fun setupOpenOrdersSubscription() {
        // With no active account an empty list is posted, so markers from a previous account are
        // cleared.
        val subscription = Observable
            .combineLatest(
                accountRepository.activeAccount().distinctUntilChanged(),
                instrumentIdSource,
                BiFunction<Optional<Account>, String, Pair<Optional<Account>, String>>
                { accountOptional, instrumentId -> accountOptional to instrumentId }
            )
            .switchMap { (accountOptional, instrumentId) ->
                when (accountOptional) {
                    is Some -> tradingService.ordersOfType(
                        Order.Open::class.java, accountOptional.value.id, instrumentId
                    )
                    else -> Observable.just(emptyList<Order.Open>())
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ orders ->
                sendEvent(Event.OpenOrderReceived(orders))
            }, { Timber.e(it) })
        subscriptions.add(subscription)
    }

    override fun refresh() = sendEvent(Event.RefreshRequested)

    /**
     * Posted as WaitingUpdate, so on completion the plot gets UpdateSeries instead of a full
     * rebuild.
     */
    override fun requestNewHistoricalPoints(count: Int) =
        sendEvent(Event.NewPointsRequested(count, UpdatePointsState.WaitingUpdate))

    override fun requestNewIndicatorConfig(indicatorConfig: IndicatorConfig) {
        // Writes only when the stored config differs, so an unchanged config does not retrigger
        // the enabled-id and calculation streams that read this repository.
        if (indicatorConfigRepository.getByIdSync(indicatorConfig.id) != indicatorConfig) {
            indicatorConfigRepository.replace(indicatorConfig)
        }
    }

    override fun changePlotVariant(plotVariant: PlotVariant) {
        sendEvent(Event.ChangePlotVariantRequested(plotVariant))
    }

    override fun changeTimeFrame(timeFrame: InstrumentTimeFrame) = sendEvent(Event.TimeFrameChanged(timeFrame))

    override fun changeInstrumentId(instrumentId: String) = sendEvent(Event.InstrumentIdChanged(instrumentId))

    override fun plotVariant() = stateChangesRelay.map { it.plotVariant }.distinctUntilChanged()

    override fun currentTimeFrame() = stateChangesRelay.map { it.timeFrame }.distinctUntilChanged()

    override fun framedPointBuildCommand(): Observable<FramedPointBuildCommand> {
        // Emits only when a live candle exists and is newer than the last stored point, and again
        // each time that candle changes. The UI therefore draws it beside the stored series rather
        // than over it.
        return stateChangesRelay
            .filter { it.currentFramedPoint != null && it.points.last().timestamp < it.currentFramedPoint.timestamp }
            .distinctUntilChanged { state -> state.currentFramedPoint }
            .map { state -> FramedPointBuildCommandFactory(state) }
    }

    /**
     * Re-emits when orders change or the live close price moves.
     */
    override fun openOrdersMarkers(): Observable<List<OpenOrderMarker>> {
        // Both orders and the live close must be equal to suppress an emission.
        return stateChangesRelay
            .distinctUntilChanged { previous, current ->
                previous.openOrders == current.openOrders &&
                        previous.currentFramedPoint?.close == current.currentFramedPoint?.close
            }
            .map { state -> OpenOrderMarkersMapper(state) }
    }

    /**
     * Lists are compared by identity (===), so a new points or indicator list with equal content
     * still rebuilds the plot. Unchanged variant and lists with unchanged readiness emit nothing.
     */
    override fun instrumentPlotBuildCommand(): Observable<PlotBuildCommand> {
        return stateChangesRelay
            .distinctUntilChanged { previous, current ->
                previous.plotVariant == current.plotVariant &&
                        previous.techIndicators === current.techIndicators &&
                        previous.points === current.points &&
                        PlotBuildReadinessCheck(previous) == PlotBuildReadinessCheck(current)
            }
            .filter { PlotBuildReadinessCheck(it) }
            .map { state ->
                // We need to find longest indicator of all indicators to know from timestamp we have to choose
                // quotations. We're finding left timestamp of that indicator and cut quotations
                // starting from the nearest point to this timestamp.
                val maxLeftIndicatorTimestamp = state.techIndicators.findMaxLeftTimestamp()
                // Example: points start at 1000 and the longest indicator line starts at 1300, so
                // the cut is at 1300. If the line started at 900, the cut would stay at 1000.
                val maxLeftTimestamp = if (maxLeftIndicatorTimestamp != null) {
                    maxOf(state.points.firstOrNull()?.timestamp ?: Long.MIN_VALUE, maxLeftIndicatorTimestamp)
                } else {
                    // With no indicator points this falls back to the first stored point, or to
                    // Long.MIN_VALUE when there are none, so nothing is cut.
                    state.points.firstOrNull()?.timestamp ?: Long.MIN_VALUE
                }
                val quotationsPlot = state.createQuotationsPlot(maxLeftTimestamp)
                val enabledTechIndicators = state.techIndicators
                    .filter { it.config.isTechIndicatorFeatureEnabled() }
                val techIndicatorGroups = enabledTechIndicators
                    .createTechIndicatorsPlotGroups(maxLeftTimestamp)
                val annotationTechIndicatorConfigs =
                    enabledTechIndicators.map { techIndicator -> techIndicator.config }
                        .filter { config -> config.isShowsAsAnnotation }
                // Value of the first enabled specific-chart indicator, computed with the live
                // candle merged into the stored points.
                val lastFramedPoint = state.currentFramedPoint?.getSpecificChartIndicatorFramedValue()
                // ReadyReplace builds a new plot and ReadyUpdate updates the series. Any other
                // state throws here, which ends the returned stream for that subscriber with an
                // error.
                when (state.updatePointsState) {
                    UpdatePointsState.ReadyReplace -> PlotBuildCommand.BuildNewPlot(
                        quotationsPlot,
                        techIndicatorGroups,
                        annotationTechIndicatorConfigs,
                        lastFramedPoint
                    )
                    UpdatePointsState.ReadyUpdate -> PlotBuildCommand.UpdateSeries(
                        quotationsPlot,
                        techIndicatorGroups,
                        annotationTechIndicatorConfigs,
                        lastFramedPoint
                    )
                    else -> error("Cannot create plot build command when updates point status is ${state.updatePointsState}")
                }
            }
    }

    override fun instrumentPlotUpdatesState(): Observable<UpdatePointsState> =
        stateChangesRelay
            .map { it.updatePointsState }
            .distinctUntilChanged()

    override fun dispose() {
        // Fetches are held apart from the composite, so each needs its own dispose.
        subscriptions.dispose()
        fetchInstrumentSubscription?.dispose()
    }

    /**
     * The initial state has no instrument and no points and is WaitingReplace, so nothing is
     * plotted until the first fetch completes.
     */
    private fun initialState(): State {
        return State(
            instrumentId = null,
            plotVariant = PlotVariant.CandleStick,
            timeFrame = InstrumentTimeFrame.Hour1,
            currentTimeFrameFinished = false,
            remainingRequestedPoints = 0,
            pointTimestampThreshold = null,
            points = emptyList(),
            currentFramedPoint = null,
            updatePointsState = UpdatePointsState.WaitingReplace,
            techIndicators = emptyList(),
            openOrders = emptyList()
        )
    }

    private fun sendEvent(event: Event) {
        // Transitions run one at a time on the single-thread scheduler, in the order they are
        // posted. If a transition throws, the error is logged and the state stays as it was.
        Schedulers.single().scheduleDirect {
            try {
                setState(transition(state, event))
            } catch (e: Throwable) {
                Timber.e(AppError.Unexpected(e), "transition error. event = $event")
            }
        }
    }

    private fun transition(previousState: State, event: Event): State {
        // The when is exhaustive over the sealed Event, so a new Event subclass will not compile
        // until it has a handler.
        return when (event) {
            is Event.NewPointsRequested -> handleNewPointsRequestedEvent(previousState, event)
            is Event.TechIndicatorsReceived -> handleTechIndicatorsReceivedEvent(previousState, event)
            is Event.PointsReceived -> handlePointsReceivedEvent(previousState, event)
            is Event.RequestedPointsFullyReceived -> handleRequestedPointsFullyReceivedEvent(previousState, event)
            is Event.InstrumentIdChanged -> handleInstrumentIdChangedEvent(previousState, event)
            is Event.TimeFrameChanged -> handleTimeFrameChangedEvent(previousState, event)
            is Event.ChangePlotVariantRequested -> handleChangePlotVariantRequestedEvent(previousState, event)
            is Event.RefreshRequested -> handleRefreshRequestedEvent(previousState)
            is Event.QuotationReceived -> handleQuotationReceivedEvent(previousState, event)
            is Event.OpenOrderReceived -> handleOpenOrderReceivedEvent(previousState, event)
        }
    }

    private fun handleNewPointsRequestedEvent(previousState: State, event: Event.NewPointsRequested): State {
        // Ignored if the count is zero or negative, if an earlier request still has points
        // outstanding, or if a full replace is pending.
        if (event.count <= 0 ||
            previousState.remainingRequestedPoints > 0 ||
            previousState.updatePointsState == UpdatePointsState.WaitingReplace
        ) return previousState

        // For example, 900 becomes 600.
        val correctPointCount = if (event.count <= MAX_POINT_COUNT) event.count else MAX_POINT_COUNT
        val state = previousState.copy(
            remainingRequestedPoints = correctPointCount,
            updatePointsState = event.updateState
        )
        // The fetch uses the stored pointTimestampThreshold, the timestamp of the first stored
        // point, and the clamped count.
        fetchInstrumentChartPoints(state, correctPointCount)
        return state
    }

    private fun handleTechIndicatorsReceivedEvent(previousState: State, event: Event.TechIndicatorsReceived): State {
        return previousState.copy(techIndicators = event.techIndicators)
    }

    private fun handlePointsReceivedEvent(previousState: State, event: Event.PointsReceived): State {
        // An empty list gives null for both values. The state's time frame is never null, so an
        // empty list is always dropped.
        val instrumentId = event.points.firstOrNull()?.instrumentId
        val timeFrame = event.points.firstOrNull()?.timeFrame?.toInstrumentTimeFrameDomainModel()

        if (previousState.instrumentId != instrumentId || previousState.timeFrame != timeFrame) {
            return previousState
        }

        // Counts the received points older than the previous first timestamp. Example: threshold
        // 5000 with three new points below it lowers remainingRequestedPoints by 3. With no
        // threshold, the count is 0.
        val pointsProcessedOnPreviousRequest =
            previousState.pointTimestampThreshold?.let { threshold ->
                event.points.takeWhile { it.timestamp < threshold }.size
            } ?: 0

        return previousState.copy(
            remainingRequestedPoints = previousState.remainingRequestedPoints - pointsProcessedOnPreviousRequest,
            pointTimestampThreshold = event.points.firstOrNull()?.timestamp,
            points = event.points,
            currentFramedPoint = previousState.currentFramedPoint ?: event.points.lastOrNull()
        )
    }

    /**
     * Completion moves a Waiting state to its Ready state and leaves a Ready state as it is. In
     * both cases nothing is left outstanding.
     */
    private fun handleRequestedPointsFullyReceivedEvent(
        previousState: State,
        event: Event.RequestedPointsFullyReceived
    ): State {
        if (previousState.instrumentId != event.instrumentId || previousState.timeFrame != event.timeFrame) {
            return previousState
        }

        val newUpdatePointsState = when (previousState.updatePointsState) {
            UpdatePointsState.WaitingReplace -> UpdatePointsState.ReadyReplace
            UpdatePointsState.WaitingUpdate -> UpdatePointsState.ReadyUpdate
            UpdatePointsState.ReadyReplace, UpdatePointsState.ReadyUpdate -> previousState.updatePointsState
        }

        return previousState.copy(
            remainingRequestedPoints = 0,
            updatePointsState = newUpdatePointsState
        )
    }

    private fun handleInstrumentIdChangedEvent(previousState: State, event: Event.InstrumentIdChanged): State {
        // Clears the live candle and indicators and waits for a full replace. The existing points
        // stay until a matching PointsReceived arrives.
        val newState = previousState.copy(
            instrumentId = event.instrumentId,
            currentTimeFrameFinished = false,
            remainingRequestedPoints = INITIAL_REQUESTED_POINTS_COUNT,
            pointTimestampThreshold = null,
            currentFramedPoint = null,
            updatePointsState = UpdatePointsState.WaitingReplace,
            techIndicators = emptyList()
        )
        fetchInstrumentChartPoints(newState, INITIAL_REQUESTED_POINTS_COUNT)
        return newState
    }

    private fun handleTimeFrameChangedEvent(previousState: State, event: Event.TimeFrameChanged): State {
        // Choosing the current time frame again does nothing.
        if (event.timeFrame == previousState.timeFrame) return previousState

        val newState = previousState.copy(
            timeFrame = event.timeFrame,
            currentTimeFrameFinished = false,
            remainingRequestedPoints = INITIAL_REQUESTED_POINTS_COUNT,
            pointTimestampThreshold = null,
            currentFramedPoint = null,
            updatePointsState = UpdatePointsState.WaitingReplace,
            techIndicators = emptyList()
        )
        // Fetch only when an instrument is set, because the fetch needs a non-null id.
        if (newState.instrumentId != null) fetchInstrumentChartPoints(newState, INITIAL_REQUESTED_POINTS_COUNT)
        return newState
    }

    private fun handleChangePlotVariantRequestedEvent(
        previousState: State,
        event: Event.ChangePlotVariantRequested
    ): State {
        if (previousState.instrumentId == null) {
            Timber.e("Changing plot variant when instrumentId == null")
            return previousState
        }

        // Reads the stored points synchronously and goes straight to ReadyReplace, so the new
        // variant is drawn without starting a fetch.
        val points = tradingService.instrumentChartPointsSync(
            previousState.instrumentId,
            previousState.timeFrame
        )

        return previousState.copy(
            plotVariant = event.plotVariant,
            remainingRequestedPoints = 0,
            pointTimestampThreshold = points.firstOrNull()?.timestamp,
            points = points,
            updatePointsState = UpdatePointsState.ReadyReplace
        )
    }

    private fun handleRefreshRequestedEvent(previousState: State): State {
        if (previousState.instrumentId == null) return previousState
        // Unlike an instrument or time-frame change, the indicators are kept until new ones
        // arrive.
        val newState = previousState.copy(
            instrumentId = previousState.instrumentId,
            currentTimeFrameFinished = false,
            remainingRequestedPoints = INITIAL_REQUESTED_POINTS_COUNT,
            pointTimestampThreshold = null,
            currentFramedPoint = null,
            updatePointsState = UpdatePointsState.WaitingReplace
        )
        fetchInstrumentChartPoints(newState, INITIAL_REQUESTED_POINTS_COUNT)
        return newState
    }

    private fun handleQuotationReceivedEvent(previousState: State, event: Event.QuotationReceived): State {
        // Ticks before the first points arrive are ignored, because there is no candle to update.
        if (previousState.currentFramedPoint == null) return previousState

        val quotationsTimeFrameInMillis = previousState.timeFrame.toMillis()
        val quotationTick = event.value
        val currentTimeFramePeriodEndTimestamp =
            previousState.currentFramedPoint.timestamp + quotationsTimeFrameInMillis
        // Example: frame length 60000 and a candle at 120000 give an end of 180000. A tick at
        // 185000 closes the candle, and the new candle gets timestamp 185000 / 60000 * 60000 =
        // 180000.
        val currentTimeFrameFinished = quotationTick.timestamp >= currentTimeFramePeriodEndTimestamp
        val updatedFramedPoint = if (currentTimeFrameFinished) {
            // The finished candle is saved before a new one is started from the bid with volume 1.
            tradingService.saveInstrumentPoint(previousState.currentFramedPoint)
            previousState.currentFramedPoint.copy(
                open = quotationTick.bid,
                high = quotationTick.bid,
                low = quotationTick.bid,
                close = quotationTick.bid,
                volume = 1,
                timestamp = quotationTick.timestamp / quotationsTimeFrameInMillis * quotationsTimeFrameInMillis
            )
        } else {
            // Within the frame, high and low widen to the bid and close follows it. Volume grows
            // only when the bid differs from the previous close.
            previousState.currentFramedPoint.copy(
                high = if (quotationTick.bid > previousState.currentFramedPoint.high) quotationTick.bid else previousState.currentFramedPoint.high,
                low = if (quotationTick.bid < previousState.currentFramedPoint.low) quotationTick.bid else previousState.currentFramedPoint.low,
                close = quotationTick.bid,
                volume = if (previousState.currentFramedPoint.close != quotationTick.bid) previousState.currentFramedPoint.volume + 1 else previousState.currentFramedPoint.volume
            )
        }
        val specificChartIndicatorFramedValue = updatedFramedPoint.getSpecificChartIndicatorFramedValue()
        return previousState.copy(
            currentTimeFrameFinished = currentTimeFrameFinished,
            currentFramedPoint = updatedFramedPoint,
            updatePointsState = if (currentTimeFrameFinished &&
                previousState.updatePointsState != UpdatePointsState.WaitingReplace
            ) {
                UpdatePointsState.ReadyUpdate
            } else {
                previousState.updatePointsState
            },
            specificChartCurrentFormattedValue = specificChartIndicatorFramedValue
        )
    }

    /**
     * Calculates specific chart indicator value on framed point.
     */
    private fun InstrumentChartPoint.getSpecificChartIndicatorFramedValue(): String? {
        // Null when no enabled config uses a non-main placement. This makes synchronous repository
        // and service reads on the reducer thread.
        return getEnabledSpecificChartConfig(instrumentId)?.let { enabledConfig ->
            val points = getChartPointsWithFramedPoint(framedPoint = this)
            indicatorCalculationService.getIndicatorFormattedLastValue(
                config = enabledConfig,
                points = points
            )
        }
    }

    /**
     * Gets the first enabled indicator config that is drawn on a specific chart.
     */
    private fun getEnabledSpecificChartConfig(instrumentId: String): IndicatorConfig? {
        val enabledVmConfig = indicatorConfigRepository.enabledIdsSync(instrumentId)
        // When several qualify, the repository's result order decides which config is used.
        return indicatorConfigRepository.getByIdsSync(enabledVmConfig)
            .firstOrNull { !it.useMainPlacementStrategy() }
    }

    /**
     * Gets chart points with substituted or added current framed point.
     */
    private fun getChartPointsWithFramedPoint(
        framedPoint: InstrumentChartPoint
    ): List<InstrumentChartPoint> {
        val points = tradingService.instrumentChartPointsSync(
            instrumentId = framedPoint.instrumentId,
            timeFrame = framedPoint.timeFrame.toInstrumentTimeFrameDomainModel()
        )
        val lastPoint = points.lastOrNull()
        // Example: stored candles at 60 and 120 with a live candle at 120 give [60, live]. A live
        // candle at 180 gives [60, 120, live].
        return if (lastPoint?.timestamp == framedPoint.timestamp) {
            points.dropLast(1) + framedPoint
        } else {
            points + framedPoint
        }
    }

    private fun handleOpenOrderReceivedEvent(previousState: State, event: Event.OpenOrderReceived): State {
        return previousState.copy(openOrders = event.orders)
    }

    private fun fetchInstrumentChartPoints(state: State, pointCount: Int) {
        // Captures the state passed in, so the id and time frame checked below are those of the
        // request, not of later states.
        val fetch = Completable.fromCallable {
            tradingService.fetchInstrumentChartPoints(
                state.instrumentId!!,
                state.timeFrame,
                pointCount,
                state.pointTimestampThreshold ?: DEFAULT_POINT_TIMESTAMP_THRESHOLD
            )
        }

        val awaitCompletion =
            tradingService.actionResponses(ActionResponse.RequestPointsResponse.RequestedPointsFullyReceived::class.java)
                .filter {
                    // Responses for any other pair are ignored. firstOrError ends the wait at the
                    // first match, and the timeout ends it after 2 seconds.
                    it.instrumentId == state.instrumentId &&
                            it.timeFrame.toInstrumentTimeFrameDomainModel() == state.timeFrame
                }
                .firstOrError()
                .timeout(2, TimeUnit.SECONDS)

        fetchInstrumentSubscription = fetch
            .andThen(awaitCompletion)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only success goes on to check whether indicators need more history.
                onPointFetchCompleted(state.instrumentId!!, state.timeFrame)
            }, {
                // Emit whether timeout exceeded or any error occurred
                sendEvent(Event.RequestedPointsFullyReceived(state.instrumentId!!, state.timeFrame))
            })
    }

    private fun onPointFetchCompleted(instrumentId: String, timeFrame: InstrumentTimeFrame) {
        // Reads the stored point count and the enabled configs before completion is posted, for
        // the check below.
        val pointsSize = tradingService.instrumentChartPointsSync(instrumentId, timeFrame).size
        val enabledConfigs = indicatorConfigRepository
            .enabledIdsSync(instrumentId)
            .let {
                indicatorConfigRepository.getByIdsSync(it)
            }
        // Posted first so that, on the single scheduler, the state is Ready with nothing
        // outstanding before any follow-up request. handleNewPointsRequestedEvent would otherwise
        // reject that request.
        sendEvent(Event.RequestedPointsFullyReceived(instrumentId, timeFrame))
        maybeRequestAdditionalPoints(enabledConfigs, pointsSize)
    }

    private fun maybeRequestAdditionalPoints(configs: List<IndicatorConfig>, pointsSize: Int) {
        // Example: configs with minimum sizes 200 and 500, 300 stored points and one failing
        // config lead to a request for 500 - 300 = 200 more as a full replace.
        if (configs.any { !it.calculationEnabled(pointsSize) }) {
            val bigConfig = configs.maxByOrNull { it.getMinCalculableSize() }
            val pointToRequest = bigConfig?.getMinCalculableSize()
            if (pointToRequest != null) {
                sendEvent(
                    Event.NewPointsRequested(
                        pointToRequest - pointsSize,
                        UpdatePointsState.WaitingReplace
                    )
                )
            }
        }
    }

    /**
     * Latest first-point timestamp over every line of every indicator. Null for a null list or
     * when no line has points.
     */
    private fun List<TechIndicator>?.findMaxLeftTimestamp() =
        this?.map { it.lines }?.flatten()?.filter { it.points.isNotEmpty() }
            ?.maxByOrNull { it.points.first().timestamp }
            ?.points?.first()?.timestamp

    private fun State.createQuotationsPlot(maxLeftTimestamp: Long): QuotationsPlot {
        // If no point reaches the cut, indexOfFirst gives -1 and startIndex 0 keeps all points.
        // For timestamps [100, 200, 300] and a cut at 150, the plot keeps [200, 300].
        val fromIndex = points.indexOfFirst { it.timestamp >= maxLeftTimestamp }
        val startIndex = maxOf(0, fromIndex)
        val valuesScale = points.firstOrNull()?.scale ?: DEFAULT_INSTRUMENT_VALUE_SCALE
        return QuotationsPlot(
            plotVariant = plotVariant,
            valueScale = valuesScale,
            points = points.slice(startIndex until points.size)
        )
    }

    /**
     * Always adds one Main group, even when it is empty, then one group per specific-chart
     * indicator keyed by config id. All groups share the scale of the first non-annotation
     * indicator's first value, or 0 when there is none.
     */
    private fun List<TechIndicator>.createTechIndicatorsPlotGroups(
        maxLeftTimestamp: Long
    ): List<TechIndicatorPlotGroup> {
        val groups: MutableList<TechIndicatorPlotGroup> = mutableListOf()

        val valuesScale: Int = firstOrNull { !it.config.isShowsAsAnnotation }
            ?.lines?.firstOrNull()
            ?.points?.firstOrNull()
            ?.value?.scale ?: 0

        val mainTechIndicators = filter { it.config.useMainPlacementStrategy() }
        val mainGroupPlots = mainTechIndicators.createTechIndicatorsPlots(maxLeftTimestamp)
        groups.add(
            TechIndicatorPlotGroup(
                placementStrategy = PlotPlacementStrategy.Main,
                valueScale = valuesScale,
                plots = mainGroupPlots
            )
        )

        val specificTechIndicators = filter { !it.config.useMainPlacementStrategy() }
        val specificGroups = specificTechIndicators.map { techIndicator ->
            TechIndicatorPlotGroup(
                placementStrategy = PlotPlacementStrategy.SpecificChart(techIndicator.config.id),
                valueScale = valuesScale,
                plots = techIndicator.config.toIndicatorPlotUiModel(techIndicator.lines, maxLeftTimestamp)
            )
        }
        groups.addAll(specificGroups)

        return groups
    }

    /**
     * A config without a toggle key is always shown. A key whose toggle answers null counts as
     * off.
     */
    private fun IndicatorConfig.isTechIndicatorFeatureEnabled(): Boolean =
        featureToggleKey?.let {
            featureToggles.isFeatureEnabled(it) ?: false
        } ?: true

    private fun List<TechIndicator>.createTechIndicatorsPlots(
        maxLeftTimestamp: Long
    ): List<TechIndicatorPlot> = flatMap { techIndicator ->
        techIndicator.config.toIndicatorPlotUiModel(
            techIndicator.lines,
            maxLeftTimestamp
        )
    }

    private companion object {
        /**
         * Point count asked for after an instrument or time-frame change or a refresh.
         */
        private const val INITIAL_REQUESTED_POINTS_COUNT = 400
    }

    /**
     * remainingRequestedPoints is what the open request still expects. pointTimestampThreshold is
     * the first stored point's timestamp. currentFramedPoint is the live candle built from ticks.
     * updatePointsState controls which plot command, if any, is built.
     */
    internal data class State(
        val instrumentId: String?,
        val plotVariant: PlotVariant,
        val timeFrame: InstrumentTimeFrame,
        val currentTimeFrameFinished: Boolean,
        val remainingRequestedPoints: Int,
        val pointTimestampThreshold: Long?,
        val points: List<InstrumentChartPoint>,
        val currentFramedPoint: InstrumentChartPoint?,
        val updatePointsState: UpdatePointsState,
        val techIndicators: List<TechIndicator>,
        val openOrders: List<Order.Open>,
        val specificChartCurrentFormattedValue: String? = null
    )

    /**
     * Some Events come from the upstream streams and fetch callbacks, the others from the public
     * methods. All of them change state only through transition.
     */
    private sealed class Event {
        data class NewPointsRequested(
            val count: Int,
            val updateState: UpdatePointsState
        ) : Event()

        data class RequestedPointsFullyReceived(
            val instrumentId: String,
            val timeFrame: InstrumentTimeFrame
        ) : Event()

        data class ChangePlotVariantRequested(
            val plotVariant: PlotVariant
        ) : Event()

        data class TechIndicatorsReceived(
            val techIndicators: List<TechIndicator>
        ) : Event()

        data class PointsReceived(
            val points: List<InstrumentChartPoint>
        ) : Event()

        object RefreshRequested : Event()

        data class InstrumentIdChanged(
            val instrumentId: String
        ) : Event()

        data class TimeFrameChanged(
            val timeFrame: InstrumentTimeFrame
        ) : Event()

        data class QuotationReceived(
            val value: QuotationTick
        ) : Event()

        data class OpenOrderReceived(val orders: List<Order.Open>) : Event()
    }
}
