package ru.alrevo.mobile.tradingplatform.ui.main

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.rxjava2.filterSome
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import org.decimal4j.api.Decimal
import ru.alrevo.AlrevoSdk
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.mobile.tradingplatform.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.core.entity.Result
import ru.alrevo.mobile.tradingplatform.domain.entity.AppError
import ru.alrevo.mobile.tradingplatform.domain.entity.OrderOperationProhibitedError
import ru.alrevo.mobile.tradingplatform.domain.entity.TaskState
import ru.alrevo.mobile.tradingplatform.domain.entity.toMultiformAccount
import ru.alrevo.mobile.tradingplatform.domain.usecase.CreateOrderDraftUseCase
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureTogglesUtils
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository
import ru.alrevo.mobile.tradingplatform.repository.OrderDraftRepository
import ru.alrevo.mobile.tradingplatform.repository.TradingService
import ru.alrevo.mobile.tradingplatform.repository.mapper.error.toDomainErrorModel
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.ui.components.entity.UpdatePointsState
import ru.alrevo.mobile.tradingplatform.ui.core.entity.Quotation
import ru.alrevo.mobile.tradingplatform.ui.core.error.toUiModel
import ru.alrevo.mobile.tradingplatform.ui.instrumentchart.InstrumentChartUpdatesProcessor
import ru.alrevo.mobile.tradingplatform.ui.main.analytics.TradingMainAnalyticsAdapter
import ru.alrevo.mobile.tradingplatform.ui.main.entity.ContentLoadState
import ru.alrevo.mobile.tradingplatform.ui.main.entity.toReadyIfLoadFinished
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.createOpenOrderCommandParams
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toDomainModel
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader
import timber.log.Timber

class TradingMainViewModel(
    private val resourceReader: ResourceReader,
    private val tradingService: TradingService,
    private val accountRepository: AccountRepository,
    private val alrevoSdk: AlrevoSdk,
    private val orderDraftRepository: OrderDraftRepository,
    private val analyticsAdapter: TradingMainAnalyticsAdapter,
    private val createOpenOrderDraftUseCase: CreateOrderDraftUseCase,
    private val chartUpdatesProcessor: InstrumentChartUpdatesProcessor,
    private val featureToggles: FeatureToggles
) : ViewModel(), LifecycleObserver {

    private val subscriptions = CompositeDisposable()
    private val subscribeToTicksTrigger = PublishRelay.create<Unit>()
    private val navigateToOpenAccountRelay = PublishRelay.create<Unit>()
    private val showSnackbarRelay = PublishRelay.create<String>()
    private val showBlockingProgressBarRelay = BehaviorRelay.create<Boolean>()
    private val fetchContentResultRelay = BehaviorRelay.create<ContentLoadState>()
    private val apiRequestErrorsRelay = PublishRelay.create<AppError>()
    private var previousQuotations = HashMap<String, Quotation>()
    private lateinit var lotsInputValidator: (Decimal<*>) -> Result<Decimal<*>, String>

    /**
     * Maps the account switch task onto the screen load state and, on success, onto the lot
     * validator.
     */
    private fun handleSwitchAccountStateUpdate(
        taskState: TaskState,
        taskResult: Optional<Result<Unit, AppError>>
    ) {

        when (taskState) {
            // A running switch shows full progress and marks a refresh in progress.
            TaskState.Running -> fetchContentResultRelay.accept(ContentLoadState.Loading(showProgress = true, isRefreshing = true))
            TaskState.Idle -> {
                if (taskResult is None) {
                    fetchContentResultRelay.accept(
                        (fetchContentResultRelay.value!! as? ContentLoadState.Loading)
                            ?.copy(showProgress = true)
                            ?: ContentLoadState.Loading(showProgress = true, isRefreshing = true)
                    )
                }
                if (taskResult is Some) {
                    when (val result = taskResult.value) {
                        is Result.Success -> {
                            // Ticks resume before the screen leaves Loading.
                            subscribeToTicksTrigger.accept(Unit)
                            fetchContentResultRelay.accept(
                                (fetchContentResultRelay.value!! as? ContentLoadState.Loading)
                                    ?.copy(showProgress = false)
                                    ?.toReadyIfLoadFinished()
                                    ?: ContentLoadState.Ready
                            )

                            // A successful switch rebuilds the lot validator from the active
                            // instrument's volume range. lotsInputValidator is lateinit, so
                            // calling onOpenOrderPrimaryButtonClicked before a successful switch
                            // with an active instrument throws
                            // UninitializedPropertyAccessException.
                            val instrumentId = tradingService.activeInstrumentIdSync()
                            if (instrumentId != null) {
                                val instrument = tradingService.instrumentSync(instrumentId)
                                    ?: error("no instrument with id = $instrumentId")
                                lotsInputValidator =
                                    createLotsInputValidator(instrument.volumeMin, instrument.volumeMax)
                            }
                        }
                        is Result.Failure -> {
                            val error = result.value
                            Timber.e(error, "error during fetching screen data")

                            // This error only shows a snackbar. The content state stays as it is
                            // and no load error is tracked.
                            if (error is AppError.TaskRescheduleIsNotSupported) {
                                showSnackbarRelay.accept(error.toUiModel(resourceReader).description)
                            } else {
                                ATrack.track(
                                    TrackerEvent("Trading", "app_trades_data_load_error", EPriority.LOW)
                                )
                                fetchContentResultRelay.accept(ContentLoadState.Error(error.toUiModel(resourceReader)))
                            }
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    private fun waitForChartFetchFinish() {
        // skip(1) ignores the first emitted state, so only a chart fetch that ends after this call
        // counts. The first non-Loading state then ends the wait once.
        subscriptions += chartUpdatesProcessor.instrumentPlotUpdatesState()
            .skip(1)
            .filter { state -> state != UpdatePointsState.Loading }
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val state = fetchContentResultRelay.value!!
                    // Only isRefreshing is cleared here; toReadyIfLoadFinished decides whether
                    // Ready can be reached. A non-Loading state is kept as it is.
                    fetchContentResultRelay.accept(
                        (state as? ContentLoadState.Loading)
                            ?.copy(isRefreshing = false)
                            ?.toReadyIfLoadFinished()
                            ?: state
                    )
                },
                { Timber.e(it) }
            )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun subscribeToActiveInstrumentTicks() {
        // Ticks are resubscribed on resume only once content is Ready. Before that, a successful
        // account switch fires the trigger.
        if (fetchContentResultRelay.value is ContentLoadState.Ready) {
            subscribeToTicksTrigger.accept(Unit)
        }
    }

    fun setActiveInstrumentId(instrumentId: String) {
        tradingService.setActiveInstrumentId(instrumentId)
    }

    fun removeInstrumentFromSelectedList(id: String) {
        subscriptions += tradingService.selectedInstrumentIdList()
            .firstOrError()
            .flatMapCompletable {
                tradingService.removeSelectedInstrumentIfNeeded(id, it)
            }
            .subscribe(
                {},
                { Timber.e(it) }
            )
    }

    fun onOpenOrderClicked(openOrderMode: OpenOrderView.Mode) {
        when (openOrderMode) {
            OpenOrderView.Mode.Buy -> analyticsAdapter.onBuyOrderClicked()
            OpenOrderView.Mode.Sell -> analyticsAdapter.onSellOrderClicked()
        }

        val authService = alrevoSdk.accountManager

        // Unauthorized users are sent to authorization, and users without an account to account
        // opening.
        if (authService.clientIsAuthorized()) {
            val account = accountRepository.activeAccountSync()
            if (account != null) {
                // The old lot error is cleared before a new draft replaces the form.
                resetOpenOrderLotsError()

                subscriptions += createOpenOrderDraftUseCase.execute(openOrderMode.toDomainModel())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {},
                        {
                            // Errors are both exposed to the UI and logged; success needs no
                            // action here.
                            apiRequestErrorsRelay.accept(it.toDomainErrorModel())
                            Timber.e(it, "failed to create order draft")
                        }
                    )

            } else {
                navigateToOpenAccountRelay.accept(Unit)
            }
        } else {
            authorizeUser()
        }
    }

    fun onOpenOrderPrimaryButtonClicked(props: OpenOrderView.Props) {
        // The validated value, not props.lotValue, is the one passed on. On failure a lot error is
        // shown and no order is sent.
        val lotsValidationResult = lotsInputValidator(props.lotValue)

        return when (lotsValidationResult) {
            is Result.Success -> {
                showBlockingProgressBarRelay.accept(true)

                setupOpenOrderSubscription(props, lotsValidationResult.value)
            }
            is Result.Failure -> addOpenOrderLotsError(lotsValidationResult.value)
        }
    }

    fun onFundAccountButtonClicked() {
        val account = accountRepository.activeAccountSync()
        // The toggles are pushed to the SDK before any of its forms is opened.
        FeatureTogglesUtils.setSDKMultiformFeatureToggles(featureToggles)
        // == true treats a null toggle as off. Multiform is used only with an active account and
        // both toggles on. Otherwise the payment screen opens with the account number, which may
        // be null.
        if (account != null &&
            featureToggles.isFeatureEnabled("ft_multiform_deposit") == true &&
            featureToggles.isFeatureEnabled("ft_multiform") == true
        ) {
            alrevoSdk.moneyTransactionManager.showTransactionFormActivityWithAccount(account.toMultiformAccount())
        } else {
            val bundle = Bundle().apply {
                putString("destination_account_name", account?.number)
            }
            alrevoSdk.payManager.showPaymentWithParams(bundle)
        }
    }

    private fun setupOpenOrderSubscription(props: OpenOrderView.Props, volume: Decimal<*>?) {
        trackAccountFundsEvent("app_trades_order_submitted")
        val orderResults = tradingService.instrument(id = props.instrumentId)
            .filterSome()
            .flatMapSingle { instrument ->
                when (val executionMode = instrument.tradeMode) {
                    Instrument.TradeMode.Available ->
                        createOrderOperation(props, volume).andThen(orderOpeningResultSource())
                    Instrument.TradeMode.TradingProhibited ->
                        Single.error(OrderOperationProhibitedError.TradingProhibited())
                    Instrument.TradeMode.OpenProhibited ->
                        Single.error(OrderOperationProhibitedError.OrderOpeningProhibited())
                    else -> error("Unexpected executionMode=$executionMode")
                }
            }
        subscriptions += orderResults
            .subscribe(
                { result ->
                    showBlockingProgressBarRelay.accept(false)
                    handleOrderOpeningResult(result)
                },
                { error ->
                    showBlockingProgressBarRelay.accept(false)
                    // Only prohibition errors reach the user; every other failure is only logged.
                    if (error is OrderOperationProhibitedError) {
                        showSnackbarRelay.accept(error.toUiModel(resourceReader).description)
                    } else {
                        Timber.e(error)
                    }
                }
            )
    }

    private fun createOrderOperation(props: OpenOrderView.Props, volume: Decimal<*>?): Completable =
        Completable.fromAction {
            val draft = orderDraftRepository.getSync(props.instrumentId)
                ?: error("no draft for instrument=${props.instrumentId}")
            val instrumentName = props.instrumentName
            val lots = volume ?: DecimalFactory.valueOf(0, 0)
            // This must be the last quotation stored for this instrument. A missing entry or draft
            // throws inside fromAction and reaches the subscriber as an error, where it is only
            // logged.
            val quotation = previousQuotations[props.instrumentId]!!

            tradingService.openOrder(createOpenOrderCommandParams(draft, instrumentName, lots, quotation))
        }
}
