package ru.alrevo.mobile.tradingplatform.ui.main

import android.content.Context
import androidx.lifecycle.LifecycleObserver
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
import ru.alrevo.AlrevoSdk
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.domain.entity.AccountSwitchOption
import ru.alrevo.mobile.tradingplatform.domain.entity.AppError
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig
import ru.alrevo.mobile.tradingplatform.domain.usecase.SwitchAccountUseCase
import ru.alrevo.mobile.tradingplatform.repository.EditOpenOrderDraftRepository
import ru.alrevo.mobile.tradingplatform.repository.EditPendingOrderDraftRepository
import ru.alrevo.mobile.tradingplatform.repository.InstrumentChartSettingsRepository
import ru.alrevo.mobile.tradingplatform.repository.OrderDraftRepository
import ru.alrevo.mobile.tradingplatform.repository.TechAnalysisIndicatorConfigRepository
import ru.alrevo.mobile.tradingplatform.repository.TradingService
import ru.alrevo.mobile.tradingplatform.repository.mapper.error.toDomainErrorModel
import ru.alrevo.mobile.tradingplatform.storage.EditOpenOrderDraft
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.storage.entity.OrderDraft
import ru.alrevo.mobile.tradingplatform.ui.components.EditOpenOrderView
import ru.alrevo.mobile.tradingplatform.ui.components.EditPendingOrderView
import ru.alrevo.mobile.tradingplatform.ui.components.entity.IndexPlotPoint
import ru.alrevo.mobile.tradingplatform.ui.components.entity.OrderExecution
import ru.alrevo.mobile.tradingplatform.ui.core.entity.PricePosition
import ru.alrevo.mobile.tradingplatform.ui.core.errorqueue.ErrorQueue
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.OpenOrderProfitFormatter
import ru.alrevo.mobile.tradingplatform.ui.editvolume.EditOpenOrderVolumeDialogFragmentArgs
import ru.alrevo.mobile.tradingplatform.ui.instrumentchart.InstrumentChartUpdatesProcessor
import ru.alrevo.mobile.tradingplatform.ui.main.analytics.TradingMainAnalyticsAdapter
import ru.alrevo.mobile.tradingplatform.ui.main.entity.ContentLoadState
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderDialogState
import ru.alrevo.mobile.tradingplatform.ui.main.entity.TradeSessionState
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView
import ru.alrevo.mobile.tradingplatform.ui.order.changedeviation.ChangeOrderDeviationDialogFragmentArgs
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.ChangeOrderPropertiesDialogFragmentArgs
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.ChangePendingOrderPriceDialogFragmentArgs
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProfit
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.IndicatorListFragmentArgs
import ru.alrevo.personal_account.common.mvpir.EnterPoint
import ru.alrevo.personal_account.common.state_observer.AuthState
import java.math.MathContext

class TradingMainViewModel(
    private val tradingService: TradingService,
    private val switchAccountUseCase: SwitchAccountUseCase,
    private val alrevoSdk: AlrevoSdk,
    private val orderDraftRepository: OrderDraftRepository,
    private val editOpenOrderDraftRepository: EditOpenOrderDraftRepository,
    private val editPendingOrderDraftRepository: EditPendingOrderDraftRepository,
    private val openOrderProfitFormatter: OpenOrderProfitFormatter,
    private val analyticsAdapter: TradingMainAnalyticsAdapter,
    private val chartUpdatesProcessor: InstrumentChartUpdatesProcessor,
    private val chartSettingsRepository: InstrumentChartSettingsRepository,
    private val techAnalysisConfigRepository: TechAnalysisIndicatorConfigRepository,
    private val context: Context
) : ViewModel(), LifecycleObserver {

    /**
     * PublishRelays do not replay, so a dialog or navigation request sent while nothing is
     * subscribed is lost.
     */
    private val openChangeOrderPropertyDialogRelay = PublishRelay.create<ChangeOrderPropertiesDialogFragmentArgs>()
    private val openChangePendingOrderPriceDialogRelay = PublishRelay.create<ChangePendingOrderPriceDialogFragmentArgs>()
    private val openChangeOrderDeviationDialogRelay = PublishRelay.create<ChangeOrderDeviationDialogFragmentArgs>()
    private val openChangeOrderExecutionDialogRelay = PublishRelay.create<OrderExecution>()
    private val openEditOrderVolumeRelay = PublishRelay.create<Optional<EditOpenOrderVolumeDialogFragmentArgs>>()
    private val navigateToOpenAccountRelay = PublishRelay.create<Unit>()
    private val navigateToOpenTechAnalysisRelay = PublishRelay.create<IndicatorListFragmentArgs>()
    private val editOrderVolumeResultRelay = PublishRelay.create<String>()
    private val showSnackbarRelay = PublishRelay.create<String>()

    /**
     * BehaviorRelays replay their latest value to each new subscriber, so a recreated view gets
     * the current state again.
     */
    private val quotationPricePositionRelay = BehaviorRelay.create<PricePosition>()
    private val showBlockingProgressBarRelay = BehaviorRelay.create<Boolean>()
    private val fetchContentResultRelay = BehaviorRelay.create<ContentLoadState>()
    private val apiRequestErrorsRelay: PublishRelay<AppError> = PublishRelay.create()

    private val openOrderLotValidationErrorMessage = BehaviorRelay.create<Optional<String>>()
    /**
     * Also true before the relay has received any value, because a null value is not None.
     */
    private fun openOrderHasLotsError(): Boolean = openOrderLotValidationErrorMessage.value !is None

    private val requireFirstDepositRelay = BehaviorRelay.create<Boolean>()

    private val errorQueue = ErrorQueue()
    private lateinit var orderDialogState: Observable<OrderDialogState>
    private var authUserSubscription: Disposable? = null
    /**
     * True only while an auth flow started by authorizeUser is pending. doFinally resets it on
     * success, error or dispose.
     */
    private var authorizingFromTradingScope = false

    private fun resetOpenOrderLotsError() {
        openOrderLotValidationErrorMessage.accept(None)
    }

    private fun addOpenOrderLotsError(error: String) {
        openOrderLotValidationErrorMessage.accept(Some(error))
    }

    /**
     * Analytics records the click only on the unauthorized path, before the login screen is shown.
     */
    fun onOpenAccountClicked() {
        if (alrevoSdk.accountManager.clientIsAuthorized()) {
            navigateToOpenAccountRelay.accept(Unit)
        } else {
            analyticsAdapter.onOpenAccountClicked()
            authorizeUser()
        }
    }

    fun onAddInstrumentClicked() {
        analyticsAdapter.onAddInstrumentClicked()
    }

    /**
     * Disposes any earlier auth wait first, so repeated clicks keep only one subscription and one
     * switch attempt.
     */
    private fun authorizeUser() {
        authUserSubscription?.dispose()
        authorizingFromTradingScope = true
        alrevoSdk.accountManager.show(context, EnterPoint.AUTO)

        // Waits for the first settled auth state. skipWhile drops states until UNAUTHORIZED or
        // AUTHORIZED first appears. The filter then drops UNAUTHORIZED (signed out) and lets
        // through whatever comes next. firstOrError ends the subscription after that one value, or
        // errors if the stream completes first.
        authUserSubscription = alrevoSdk.accountManager.getAuthObserver()
            .distinctUntilChanged()
            .skipWhile { it != AuthState.UNAUTHORIZED && it != AuthState.AUTHORIZED }
            .filter { it != AuthState.UNAUTHORIZED } // Отбрасываем состояние "вышли из аккаунта"
            .firstOrError()
            .doOnError { apiRequestErrorsRelay.accept(it.toDomainErrorModel()) }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { authorizingFromTradingScope = false }
            .subscribe(
                {
                    // A state other than AUTHORIZED can still arrive here after skipWhile, so the
                    // account switch runs only on AUTHORIZED. The empty error handler is
                    // deliberate, because doOnError has already forwarded the error to
                    // apiRequestErrorsRelay.
                    if (it == AuthState.AUTHORIZED) switchAccountUseCase.switchAccount(AccountSwitchOption.Auto)
                },
                {}
            )

    }

    fun onInstrumentChartInvalidated() {
        chartUpdatesProcessor.refresh()
    }

    fun onChangePricePositionClicked() {
        // Throws if no price position has been set yet. Each click flips Ask and Bid.
        val newPricePosition = when (quotationPricePositionRelay.value!!) {
            PricePosition.Ask -> PricePosition.Bid
            PricePosition.Bid -> PricePosition.Ask
        }
        analyticsAdapter.changePricePositionClicked(newPricePosition)
        quotationPricePositionRelay.accept(newPricePosition)
    }

    fun onTechAnalysisClicked() {
        // Throws IllegalStateException when no instrument is active.
        val currentInstrument = tradingService.activeInstrumentIdSync()
            ?: error("no active instrument")
        navigateToOpenTechAnalysisRelay.accept(IndicatorListFragmentArgs(currentInstrument))
    }

    /**
     * combineLatest emits only after both sources have emitted, so nothing comes out until the lot
     * error relay gets its first None or Some. A missing draft maps to None whatever the
     * validation error is.
     */
    private fun orderDraftPropsSource(currentInstrument: Instrument): Observable<Optional<OpenOrderView.Props>> {
        return Observables.combineLatest(
            orderDraftRepository.get(currentInstrument.id).distinctUntilChanged(),
            openOrderLotValidationErrorMessage.distinctUntilChanged()
        ) { draft, validationError ->
            draft.toNullable()?.let { Some(OrderDraftProperties(it, validationError.toNullable())) } ?: None
        }
            .map {
                if (it is Some) {
                    // A new factory is built for each emission. DECIMAL64 limits lot arithmetic to
                    // 16 significant digits.
                    OrderDraftFactory(
                        currentInstrument,
                        context.getString(R.string.max_lots_exceeded),
                        MathContext.DECIMAL64
                    )
                        .createProps(it.value.draft, it.value.errorDescription)
                } else {
                    None
                }
            }
    }

    private fun editOpenOrderDraftSource(currentInstrument: Instrument): Observable<Optional<EditOpenOrderView.Props>> {
        // distinctUntilChanged sits after the profit zip, so it skips repeated identical draft and
        // profit pairs, not only repeated drafts.
        return editOpenOrderDraftRepository
            .get(currentInstrument.id)
            .zipWithProfitUpdates()
            .distinctUntilChanged()
            .map {
                if (it is Some) {
                    EditOpenOrderDraftFactory(
                        currentInstrument,
                        context.getString(R.string.max_lots_exceeded),
                        MathContext.DECIMAL64
                    ).createProps(it.value)
                } else {
                    None
                }
            }
    }

    private fun editPendingOrderDraftSource(currentInstrument: Instrument): Observable<Optional<EditPendingOrderView.Props>> {
        return editPendingOrderDraftRepository
            .get(currentInstrument.id)
            .distinctUntilChanged()
            .map {
                if (it is Some) {
                    EditPendingOrderDraftFactory(currentInstrument).createProps(it.value)
                } else {
                    None
                }
            }
    }

    /**
     * Throws UninitializedPropertyAccessException if read before orderDialogState has been
     * assigned.
     */
    fun getOrderDialogState(): Observable<OrderDialogState> = orderDialogState

    fun getCurrentTradeSessionState(): Observable<TradeSessionState> =
        tradingService.currentTradeSessionState().distinctUntilChanged()

    /**
     * switchMap drops the previous order's profit stream whenever the draft changes, so profit
     * updates for an old orderId never reach the new props. A None draft emits a single None and
     * no profit stream.
     */
    private fun Observable<Optional<EditOpenOrderDraft>>.zipWithProfitUpdates(): Observable<Optional<Pair<EditOpenOrderDraft, OrderProfit>>> =
        this.switchMap<Optional<Pair<EditOpenOrderDraft, OrderProfit>>> {
            when (it) {
                is Some -> openOrderProfitFormatter.updates(it.value.orderId).map { profit -> Some(it.value to profit) }
                is None -> Observable.just(None)
            }
        }

    fun getOpenChangeOrderDialogRequests(): Observable<ChangeOrderPropertiesDialogFragmentArgs> =
        openChangeOrderPropertyDialogRelay

    fun getChangePendingOrderPriceDialogRequests(): Observable<ChangePendingOrderPriceDialogFragmentArgs> =
        openChangePendingOrderPriceDialogRelay

    fun getOpenChangeOrderDeviationDialogRequests(): Observable<ChangeOrderDeviationDialogFragmentArgs> =
        openChangeOrderDeviationDialogRelay

    fun getOpenChangeOrderExecutionDialogRequests(): Observable<OrderExecution> =
        openChangeOrderExecutionDialogRelay

    fun getOpenEditOrderVolumeDialogRequest(): Observable<Optional<EditOpenOrderVolumeDialogFragmentArgs>> =
        openEditOrderVolumeRelay

    fun getShowEditOrderVolumeResultRequest(): Observable<String> = editOrderVolumeResultRelay

    fun getShowSnackbarRequests(): Observable<String> = showSnackbarRelay

    /**
     * distinctUntilChanged is applied per subscriber on top of the replayed latest value.
     */
    fun getContentLoadResult(): Observable<ContentLoadState> = fetchContentResultRelay.distinctUntilChanged()

    fun getShowBlockingProgressBar(): Observable<Boolean> = showBlockingProgressBarRelay.distinctUntilChanged()

    fun getRequireFirstDeposit(): Observable<Boolean> = requireFirstDepositRelay.distinctUntilChanged()

    fun onLastHistoricalPointReached(count: Int) {
        chartUpdatesProcessor.requestNewHistoricalPoints(count)
    }

    fun onIndicatorConfigChanged(indicatorConfig: IndicatorConfig) {
        chartUpdatesProcessor.requestNewIndicatorConfig(indicatorConfig)
    }

    fun onHighLowChanged(lowPoint: IndexPlotPoint, highPoint: IndexPlotPoint) {
        chartSettingsRepository.setLastHighLowPoints(lowPoint, highPoint)
    }

    fun errorDialogDismissed() {
        errorQueue.onErrorDismissed()
    }

    /**
     * Periods with no active instrument are skipped. switchMap replaces the previous instrument's
     * indicator stream, and the result is true when at least one indicator is enabled.
     */
    fun getTechAnalysisApplied(): Observable<Boolean> = tradingService.activeInstrumentId()
        .filterSome()
        .switchMap(techAnalysisConfigRepository::enabledIds)
        .map { it.isNotEmpty() }

    /**
     * Pairs a draft with its current lot error so the factory receives both from one combined
     * emission.
     */
    private data class OrderDraftProperties(val draft: OrderDraft, val errorDescription: String?)
}
