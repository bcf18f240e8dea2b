/*
 * Runs the main trading screen. It turns trading service, account, draft repository and chart
 * processor streams into observables for the screen, and turns screen callbacks into draft
 * updates, order commands and navigation requests. init starts the long-lived subscriptions, and
 * click handlers add their own flows to the same CompositeDisposable, which onCleared disposes.
 * fetchContentResultRelay tracks loading: an account switch moves it to Loading, and the
 * instrument and chart parts each clear their own flag before Ready can follow. The order forms
 * come from three per-instrument drafts (new, edit open, edit pending), combined into
 * orderDialogState. Dialog mediators report back into those drafts or into modify commands.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import base.Event
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.rxjava2.filterSome
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import java.math.MathContext
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.Pair
import kotlin.Unit
import org.decimal4j.api.Decimal
import ru.alrevo.AlrevoSdk
import ru.alrevo.analytics.app_performance.BaseAppPerformance
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.mobile.tradingplatform.BuildConfig
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.core.entity.Result
import ru.alrevo.mobile.tradingplatform.core.minus
import ru.alrevo.mobile.tradingplatform.core.pairwise
import ru.alrevo.mobile.tradingplatform.di.ApplicationContext
import ru.alrevo.mobile.tradingplatform.domain.entity.Account
import ru.alrevo.mobile.tradingplatform.domain.entity.AccountSwitchOption
import ru.alrevo.mobile.tradingplatform.domain.entity.AppError
import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.domain.entity.OrderOperationProhibitedError
import ru.alrevo.mobile.tradingplatform.domain.entity.PlotVariant
import ru.alrevo.mobile.tradingplatform.domain.entity.TaskState
import ru.alrevo.mobile.tradingplatform.domain.entity.TradingServiceError
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.isShowsAsAnnotation
import ru.alrevo.mobile.tradingplatform.domain.entity.toMultiformAccount
import ru.alrevo.mobile.tradingplatform.domain.interactor.SaveInstrumentSelectionInteractor
import ru.alrevo.mobile.tradingplatform.domain.usecase.CreateOrderDraftUseCase
import ru.alrevo.mobile.tradingplatform.domain.usecase.SwitchAccountUseCase
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureTogglesUtils
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.network.ConnectionState
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository
import ru.alrevo.mobile.tradingplatform.repository.EditOpenOrderDraftRepository
import ru.alrevo.mobile.tradingplatform.repository.EditPendingOrderDraftRepository
import ru.alrevo.mobile.tradingplatform.repository.InstrumentChartSettingsRepository
import ru.alrevo.mobile.tradingplatform.repository.OrderDraftRepository
import ru.alrevo.mobile.tradingplatform.repository.TechAnalysisIndicatorConfigRepository
import ru.alrevo.mobile.tradingplatform.repository.TradingService
import ru.alrevo.mobile.tradingplatform.repository.entity.ActionResponse
import ru.alrevo.mobile.tradingplatform.repository.entity.ModifyOrderCommand
import ru.alrevo.mobile.tradingplatform.repository.mapper.account.toStorageModel
import ru.alrevo.mobile.tradingplatform.repository.mapper.error.toDomainErrorModel
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.CHANGE_PASSWORD_LINK
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.FT_TRADING_CHART_SPREAD
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.MULTIFORM_DEPOSIT_IS_ENABLED
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.MULTIFORM_IS_ENABLED
import ru.alrevo.mobile.tradingplatform.storage.EditOpenOrderDraft
import ru.alrevo.mobile.tradingplatform.storage.account.FreeAccountIdsPersistence
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.storage.entity.OrderDraft
import ru.alrevo.mobile.tradingplatform.ui.analytics.TradingEvent
import ru.alrevo.mobile.tradingplatform.ui.components.ActiveAccountView
import ru.alrevo.mobile.tradingplatform.ui.components.EditOpenOrderView
import ru.alrevo.mobile.tradingplatform.ui.components.EditPendingOrderView
import ru.alrevo.mobile.tradingplatform.ui.components.entity.FramedPointBuildCommand
import ru.alrevo.mobile.tradingplatform.ui.components.entity.IndexPlotPoint
import ru.alrevo.mobile.tradingplatform.ui.components.entity.OpenOrderMarker
import ru.alrevo.mobile.tradingplatform.ui.components.entity.OrderExecution
import ru.alrevo.mobile.tradingplatform.ui.components.entity.PendingOrderMarker
import ru.alrevo.mobile.tradingplatform.ui.components.entity.PlotBuildCommand
import ru.alrevo.mobile.tradingplatform.ui.components.entity.UpdatePointsState
import ru.alrevo.mobile.tradingplatform.ui.components.mapper.asStringRes
import ru.alrevo.mobile.tradingplatform.ui.core.entity.PricePosition
import ru.alrevo.mobile.tradingplatform.ui.core.entity.Quotation
import ru.alrevo.mobile.tradingplatform.ui.core.error.UiError
import ru.alrevo.mobile.tradingplatform.ui.core.error.toUiModel
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toUiModel
import ru.alrevo.mobile.tradingplatform.ui.core.errorqueue.ErrorQueue
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.OpenOrderProfitFormatter
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationTickService
import ru.alrevo.mobile.tradingplatform.ui.editvolume.DialogResult
import ru.alrevo.mobile.tradingplatform.ui.editvolume.EditOpenOrderVolumeDialogFragmentArgs
import ru.alrevo.mobile.tradingplatform.ui.editvolume.EditOpenOrderVolumeMediator
import ru.alrevo.mobile.tradingplatform.ui.instrumentchart.InstrumentChartUpdatesProcessor
import ru.alrevo.mobile.tradingplatform.ui.main.analytics.TradingMainAnalyticsAdapter
import ru.alrevo.mobile.tradingplatform.ui.main.entity.ContentLoadState
import ru.alrevo.mobile.tradingplatform.ui.main.entity.FormattedQuotation
import ru.alrevo.mobile.tradingplatform.ui.main.entity.InstrumentShortDescription
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderDialogState
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderOpenResult
import ru.alrevo.mobile.tradingplatform.ui.main.entity.TradeSessionState
import ru.alrevo.mobile.tradingplatform.ui.main.entity.toReadyIfLoadFinished
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.createOpenOrderCommandParams
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.getProperty
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toActiveAccountProps
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toConfirmDialogProps
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toDomainModel
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toDraftDomainModel
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toExecutionUiModel
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toInstrumentListUiModel
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toPricePosition
import ru.alrevo.mobile.tradingplatform.ui.main.view.InstrumentToolbarItemView
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView
import ru.alrevo.mobile.tradingplatform.ui.order.changedeviation.ChangeOrderDeviationDialogFragmentArgs
import ru.alrevo.mobile.tradingplatform.ui.order.changedeviation.ChangeOrderDeviationMediator
import ru.alrevo.mobile.tradingplatform.ui.order.changeexecution.ChangeOrderExecutionMediator
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.ChangeOrderPropertiesDialogFragmentArgs
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.ChangeOrderPropertiesMediator
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.ChangePendingOrderPriceDialogFragmentArgs
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.mapper.toChangeOrderDeviationDialogArgs
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.mapper.toEditOrderVolumeFragmentArgs
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProfit
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProperty
import ru.alrevo.mobile.tradingplatform.ui.order.mapper.toStringMessage
import ru.alrevo.mobile.tradingplatform.ui.order.pending.cancel.CancelPendingOrderDialogFragmentDirections
import ru.alrevo.mobile.tradingplatform.ui.order.pending.cancel.CancelPendingOrderMediator
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.IndicatorListFragmentArgs
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader
import ru.alrevo.mobile.tradingplatform.util.resources.isFXTM
import ru.alrevo.payment.activity.main.PayActivity
import ru.alrevo.personal_account.common.mvpir.EnterPoint
import ru.alrevo.personal_account.common.state_observer.AuthState
import timber.log.Timber

/**
 * The class is also a LifecycleObserver, but only subscribeToActiveInstrumentTicks is bound to a
 * lifecycle event. The injected application context is used only by authorizeUser, to show the
 * account manager's sign-in. Some dependencies and relays are internal rather than private, so
 * helper objects that receive this instance as an argument can reach them.
 */
class TradingMainViewModel @Inject constructor(
    internal val resourceReader: ResourceReader,
    internal val tradingService: TradingService,
    private val switchAccountUseCase: SwitchAccountUseCase,
    private val accountRepository: AccountRepository,
    private val alrevoSdk: AlrevoSdk,
    internal val changeOrderPropertyMediator: ChangeOrderPropertiesMediator,
    private val editOpenOrderVolumeMediator: EditOpenOrderVolumeMediator,
    private val editOrderExecutionMediator: ChangeOrderExecutionMediator,
    private val changeOrderDeviationMediator: ChangeOrderDeviationMediator,
    private val cancelPendingOrderMediator: CancelPendingOrderMediator,
    private val orderDraftRepository: OrderDraftRepository,
    private val editOpenOrderDraftRepository: EditOpenOrderDraftRepository,
    private val editPendingOrderDraftRepository: EditPendingOrderDraftRepository,
    internal val quotationTickService: QuotationTickService,
    private val openOrderProfitFormatter: OpenOrderProfitFormatter,
    private val tradingEventMediator: TradingEventMediator,
    private val analyticsAdapter: TradingMainAnalyticsAdapter,
    private val createOpenOrderDraftUseCase: CreateOrderDraftUseCase,
    private val chartUpdatesProcessor: InstrumentChartUpdatesProcessor,
    private val chartSettingsRepository: InstrumentChartSettingsRepository,
    private val featureToggles: FeatureToggles,
    private val freeAccountIdsPersistence: FreeAccountIdsPersistence,
    private val techAnalysisConfigRepository: TechAnalysisIndicatorConfigRepository,
    private val saveInstrumentSelectionInteractor: SaveInstrumentSelectionInteractor,
    private val appPerformance: BaseAppPerformance,
    private val tradingAccountPrefs: TradingAccountPrefs,
    @ApplicationContext private val context: Context
) : ViewModel(), LifecycleObserver {

    // Holds every subscription started in init and by click handlers, and is disposed once in
    // onCleared. The three nullable Disposable fields further down are kept outside it and are
    // replaced and disposed one by one.
    private val subscriptions = CompositeDisposable()

    // The tick subscription combines this trigger with the active id pair. combineLatest emits
    // nothing until both have emitted, so no quotation ticks are subscribed before the first
    // trigger. It fires after a successful account switch, and on resume only when content is
    // already Ready.
    private val subscribeToTicksTrigger = PublishRelay
        .create<Unit>()

    // Internal, so code outside the class that receives this instance can push dialog arguments.
    // getOpenChangeOrderDialogRequests exposes it to the screen.
    internal val openChangeOrderPropertyDialogRelay = PublishRelay
        .create<ChangeOrderPropertiesDialogFragmentArgs>()

    internal val openChangePendingOrderPriceDialogRelay = PublishRelay
        .create<ChangePendingOrderPriceDialogFragmentArgs>()

    private val openChangeOrderDeviationDialogRelay = PublishRelay
        .create<ChangeOrderDeviationDialogFragmentArgs>()

    private val openChangeOrderExecutionDialogRelay = PublishRelay
        .create<OrderExecution>()

    // Some(args) asks the screen to open the edit-volume dialog.
    // onEditOpenOrderPrimaryButtonClicked sends None after the dialog's first result arrives.
    private val openEditOrderVolumeRelay = PublishRelay
        .create<Optional<EditOpenOrderVolumeDialogFragmentArgs>>()

    // Receives the requote message text from handleOrderOpeningResult. getOpenOrderRequoteEvent
    // exposes it.
    private val openOrderRequoteEventRelay = PublishRelay
        .create<String>()

    private val openOrderRejectEventRelay = PublishRelay
        .create<String>()

    private val navigateToOpenAccountRelay = PublishRelay
        .create<Unit>()

    private val navigateToOpenTechAnalysisRelay = PublishRelay
        .create<IndicatorListFragmentArgs>()

    // Receives the text for a partly or fully closed order after the volume dialog returns. Other
    // dialog results emit nothing here.
    private val editOrderVolumeResultRelay = PublishRelay
        .create<String>()

    private val showSnackbarRelay = PublishRelay
        .create<String>()

    // Created with a default, so value is never null. onChangePricePositionClicked relies on this
    // with !!. The initial position is Bid, and currentQuotation restarts its source on every
    // change.
    private val quotationPricePositionRelay = BehaviorRelay
        .createDefault(PricePosition.Bid)

    // Shown when an order is submitted. It is hidden on every order outcome and whenever
    // getErrorEvents emits an error. getShowBlockingProgressBar removes repeated values.
    private val showBlockingProgressBarRelay = BehaviorRelay
        .createDefault(false)

    // Starts at None. init sets Ready at once when the service is already connected. Otherwise the
    // account switch handler moves it through Loading to Ready or Error. The handlers read
    // value!!, which the default keeps non-null.
    private val fetchContentResultRelay = BehaviorRelay
        .createDefault<ContentLoadState>(ContentLoadState.None)

    // Collects errors raised by local requests (draft creation, sign-in) so they reach errorQueue
    // alongside the trading service's own errors.
    private val apiRequestErrorsRelay = PublishRelay
        .create<AppError>()

    // Holds the last tick per instrument id and is written on every update seen by
    // currentQuotationSource. createOrderOperation reads it with !!, so building an order needs a
    // quotation stream for that instrument to have emitted while subscribed. onCleared empties it.
    private var previousQuotations: HashMap<String, Quotation> = HashMap()

    private val navigateDirectionsRelay = PublishRelay
        .create<NavDirections>()

    // Carries the raw result of each pending order cancellation. getCancelPendingOrderResult turns
    // it into a success or error message.
    private val cancelPendingOrderResultRelay = PublishRelay
        .create<Result<Unit, AppError>>()

    // Emits when a socket error dialog should close because the connection has recovered.
    // getDismissErrorDialogRequests exposes it.
    private val dismissErrorDialogRelay = PublishRelay
        .create<Unit>()

    private val dropOrderPropertyValueRelay = PublishRelay
        .create<OrderProperty>()

    // None means no lot error is on screen. While it holds Some, every lot change is validated
    // again and the text updated or cleared. While it is None, lot changes add no error until the
    // primary button is pressed.
    private val openOrderLotValidationErrorMessage = BehaviorRelay
        .createDefault<Optional<String>>(None)

    // True when the active account still needs a first deposit. setupDepositRequiredSubscription
    // computes it; false is the default and the value for no account.
    private val requireFirstDepositRelay = BehaviorRelay
        .createDefault(false)

    // Built from the trading service's error stream and apiRequestErrorsRelay.
    // setupErrorDialogDismissSubscriptions reads its currentError, and errorDialogDismissed tells
    // it the shown dialog was closed.
    private val errorQueue = ErrorQueue(tradingService.errors(), apiRequestErrorsRelay)

    // The default accepts any lot value unchanged, and it is a var, so it can be replaced.
    // Until an instrument's volume range is known, any entered lots pass; an empty field fails as
    // it does with the range validator.
    private var lotsInputValidator: (Decimal<*>?) -> Result<Decimal<*>, String> = { lots ->
        if (lots == null) Result.Failure(resourceReader.getString(R.string.lots_input_empty_value_error_text))
        else Result.Success(lots)
    }

    // Set with postValue, so the auth observer can post from any thread. It is posted when an
    // account number for authorization is stored and the stored account type is not MT4.
    internal val switchAccountTypeEvent: MutableLiveData<Event<Unit>> = MutableLiveData()

    // Generic navigation requests: the cancel confirmation dialog, popping it, and the active
    // account details.
    val navigateDirections: Observable<NavDirections> = navigateDirectionsRelay

    val dropOrderPropertyValue: Observable<OrderProperty> = dropOrderPropertyValueRelay

    // Rebuilt for each active instrument through switchMap, which drops the previous instrument's
    // drafts. combineLatest emits only after all three draft sources have emitted once, and
    // distinctUntilChanged drops identical states. The chain is not shared, so every subscriber,
    // including the one-shot reads in the edit property handlers, subscribes to the repositories
    // again.
    val orderDialogState: Observable<OrderDialogState> = tradingService.activeInstrument()
        .filterSome()
        .switchMap { instrument ->
            Observable.combineLatest(
                orderDraftPropsSource(instrument),
                editOpenOrderDraftSource(instrument),
                editPendingOrderDraftSource(instrument),
                TradingMainViewModelOrderDialogStateCombiner
            )
        }
        .distinctUntilChanged()


    private var authUserSubscription: Disposable? = null

    // True while authorizeUser waits for sign-in. It stops the non-trading-scope auth subscription
    // from starting its own Auto switch, because authorizeUser switches itself once it sees
    // AUTHORIZED. doFinally clears it when that wait ends.
    private var authorizingFromTradingScope = false

    // Replaced each time the edit-volume dialog opens and disposed in onCleared.
    private var lotHelpClicksSubscription: Disposable? = null

    // Disposed and replaced on every edit property click, so analytics always names the property
    // of the latest click.
    private var orderPropertyHelpClicksSubscription: Disposable? = null

    private data class OrderDraftProperties(val draft: OrderDraft, val errorDescription: String?)


    // Declared as a getter, so every read calls the chart processor again rather than reusing one
    // stream.
    val instrumentPlotBuildCommand: Observable<PlotBuildCommand> get() = chartUpdatesProcessor.instrumentPlotBuildCommand()

    val framedPointBuildCommand: Observable<FramedPointBuildCommand> get() = chartUpdatesProcessor.framedPointBuildCommand()

    /**
     * Only Ready and Error pass, and repeats are dropped, so a second Ready does not restart the
     * chart subscription. Error emits a single None.
     */
    val instrumentPlotUpdatesState: Observable<Optional<UpdatePointsState>>
        get() = getContentLoadResult()
            .filter { state ->
                state is ContentLoadState.Ready || state is ContentLoadState.Error
            }.distinctUntilChanged()
            .switchMap { state ->
                if (state is ContentLoadState.Ready) {
                    // Within 100 ms only the last state is kept, then a state equal to the one
                    // before it is dropped.
                    chartUpdatesProcessor.instrumentPlotUpdatesState()
                        .debounce(100L, TimeUnit.MILLISECONDS)
                        .distinctUntilChanged()
                        .map { ToOptionalUpdateState(it) }
                } else {
                    // An Error state replaces any running chart update stream with a single None,
                    // which ends the updates of the Ready branch.
                    Observable.just(None)
                }
            }

    // Combines the full instrument list with the selected ids and keeps the order of the selected
    // id list. Each id is looked up with first, and either input changing rebuilds the list.
    val selectedInstrumentListItems: Observable<List<InstrumentToolbarItemView.Props>>
        get() {

            val selectedInstrumentsObservable = Observables.combineLatest(
                tradingService.instrumentList().distinctUntilChanged(),
                tradingService.selectedInstrumentIdList().distinctUntilChanged()
            ) { instruments, selectedIds ->
                selectedIds.map { id -> instruments.first { it.id == id } }
            }

            // An empty selection emits nothing, so subscribers keep whatever list they showed
            // last.
            return selectedInstrumentsObservable
                .map { instruments -> instruments.map { instrument -> instrument.toInstrumentListUiModel() } }
                .filter { it.isNotEmpty() }
        }

    // Emits present ids only, with repeats removed. The instrument-change, modify-draft and
    // section-close flows each subscribe to this getter separately.
    val activeInstrumentId: Observable<String>
        get() = tradingService.activeInstrumentId().filterSome().distinctUntilChanged()

    // A change of either the active instrument or the Bid/Ask choice restarts the quotation source
    // through switchMap. Subscribing here also refreshes previousQuotations for the active
    // instrument.
    val currentQuotation: Observable<FormattedQuotation>
        get() = Observables.combineLatest(
            tradingService.activeInstrument().filterSome(),
            quotationPricePositionRelay
        ) { instrument, position -> instrument to position }
            .switchMap { (instrument, position) ->
                currentQuotationSource(instrument.id, position)
            }

    // Maps the current Bid or Ask position to its label string. Because the source is a
    // BehaviorRelay, a new subscriber gets the label at once.
    val quotationPricePosition: Observable<String>
        get() = quotationPricePositionRelay.map { pricePosition ->
            resourceReader.getString(pricePosition.asStringRes())
        }

    // The price side follows the order form. An open-order form uses its mode's price position for
    // the Open operation; any other form, or none, uses Bid. The description is rebuilt on every
    // quotation of the active instrument.
    val activeInstrumentShortDescription: Observable<InstrumentShortDescription>
        get() {
            return Observables.combineLatest(
                tradingService.activeInstrument().filterSome(),
                orderDialogState
            ) { instrument, state -> instrument to state }
                .switchMap { (instrument, state) ->

                    val position =
                        if (state is OrderDialogState.OpenOrder) state.props.openOrderMode.toPricePosition(Order.Operation.Open)
                        else PricePosition.Bid

                    // Each new instrument or dialog state restarts this quotation stream. Every
                    // tick is mapped by InstrumentShortDescriptionMapper with the instrument and
                    // this view model.
                    currentQuotationSource(instrument.id, position)
                        .map { quotation -> InstrumentShortDescriptionMapper(instrument, this)(quotation) }
                }
        }

    // Starts with None, and every None, including that first one, asks switchAccountUseCase for a
    // fallback account. A fallback that completes empty stays None. Some values pass straight
    // through, already mapped to view props.
    val activeAccount: Observable<Optional<ActiveAccountView.Props>>
        get() = accountSource
            .map {
                when (it) {
                    is Some -> Some(it.value.toActiveAccountProps(resourceReader))
                    is None -> None
                }
            }
            .startWith(None)
            .flatMapSingle {
                if (it is Some) Single.just(it)
                else switchAccountUseCase.fallbackAccountOnSwitchError()
                    .map<Optional<ActiveAccountView.Props>> { account ->
                        Some(account.toActiveAccountProps(resourceReader))
                    }.toSingle(None)
            }

    // For each active account, fetchAccountDetails is called first, then the account is emitted
    // again on every accountFunds emission for its id. Subscribers therefore see the same account
    // again when funds change. switchMap drops the funds stream of a previous account, and no
    // active account gives a single None.
    private val accountSource: Observable<Optional<Account>>
        get() = accountRepository.activeAccount()
            .switchMap {
                if (it is Some)
                    Completable
                        .fromAction { tradingService.fetchAccountDetails() }
                        .andThen(tradingService.accountFunds(it.value.id))
                        .map { _ -> Some(it.value) }
                else
                    Observable.just(None)
            }

    // Order matters here. The switch state subscription is in place before any automatic switch is
    // requested below, and the remaining subscriptions start afterwards.
    init {
        setupSwitchAccountSubscriptions()
        // Without a connection, pick an account automatically unless a switch request is still pending
        if (tradingService.getConnectionState() != ConnectionState.Connected) {
            // When the mediator still has an unhandled switch request, init does not start an Auto
            // switch and leaves the choice to that request.
            if (!tradingEventMediator.hasNotHandledSwitchAccountRequest()) {
                switchAccountUseCase.switchAccount(AccountSwitchOption.Auto)
            }
        } else {
            // Already connected: content counts as loaded at once, and no account switch is
            // requested here.
            fetchContentResultRelay.accept(ContentLoadState.Ready)
        }
        // Starts the remaining long-lived subscriptions. All of them are added to subscriptions
        // and ended in onCleared.
        setupSwitchAccountRequestsSubscription()
        setupSetInstrumentIdsRequestsSubscription()
        setupTickStateUpdatesSubscription()
        setupInstrumentIdChangesSubscription()
        setupModifyOrderSubscriptions()
        setupNonTradingScopeAuthSubscription()
        setupErrorDialogDismissSubscriptions()
        setupChartSettingSubscriptions()
        setupAccountBlockedSubscription()
        setupDepositRequiredSubscription()
        checkIfChangePasswordEnabled()
    }

    // Builds the validator installed after a successful account switch from the active
    // instrument's volume range. Both bounds are inclusive, and compareToNumerically compares by
    // value regardless of scale. Example with min 0.01 and max 100: 0.010 passes, 0.005 fails with
    // the min message, 100.5 fails with the max message, and null fails with the empty-value
    // message.
    private fun createLotsInputValidator(minValue: Decimal<*>, maxValue: Decimal<*>): (Decimal<*>?) -> Result<Decimal<*>, String> =
        { input: Decimal<*>? ->
            when {
                input == null -> Result.Failure(resourceReader.getString(R.string.lots_input_empty_value_error_text))
                input.compareToNumerically(minValue) < 0 -> Result.Failure(resourceReader.getString(R.string.lots_input_min_value_error_text, minValue))
                input.compareToNumerically(maxValue) > 0 -> Result.Failure(resourceReader.getString(R.string.lots_input_max_value_error_text, maxValue))
                else -> Result.Success(input)
            }
        }

    // Combines auth state with the active account. Each pair is held back until the switch task
    // reports a state other than Running, then handled on the main thread. The performance tracker
    // receives every auth state.
    private fun setupNonTradingScopeAuthSubscription() {
        subscriptions.add(
            Observable.combineLatest(
                alrevoSdk.getAccountManager().getAuthObserver(),
                accountRepository.activeAccount(),
                BiFunction<AuthState, Optional<Account>, Pair<AuthState, Optional<Account>>> { state, account -> state to account }
            )
                // wait until the account switch task lets the emission through
                .delay { switchAccountUseCase.switchAccountState().filter { it != TaskState.Running } }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (authState, account) ->
                    appPerformance.setAuthState(authState)
                    // Signed in with no active account, and not inside authorizeUser's own wait:
                    // pick an account automatically.
                    if (!authorizingFromTradingScope && authState == AuthState.AUTHORIZED && account is None) {
                        switchAccountUseCase.switchAccount(AccountSwitchOption.Auto)
                    }
                    // CLEAR_PREVIOUS_AUTH with an account still active clears the cached data but
                    // does not start a switch.
                    if (authState == AuthState.CLEAR_PREVIOUS_AUTH && account is Some) {
                        clearCachedData()
                    }
                    // Signed-out, cleared, canceled or unauthorized states with an account still
                    // active wipe the caches and run an Auto switch. The switch leaves the
                    // account-dependent streams without stale data.
                    if ((authState == AuthState.LOGGED_OUT || authState == AuthState.CLEAR_AUTH ||
                                authState == AuthState.CANCELED || authState == AuthState.UNAUTHORIZED) && account is Some) {
                        clearCachedData()
                        switchAccountUseCase.switchAccount(AccountSwitchOption.Auto)
                    }
                }
        )
        // A newly created account drops the cached account list. Errors on this stream are
        // ignored.
        subscriptions.add(
            tradingEventMediator.accountCreated()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ accountRepository.clearCachedAccounts() }, {})
        )
    }

    // combineLatest re-emits the last switch request on every active account change.
    // getContentIfNotHandled decides whether that request is acted on again. A request for the
    // account already active is dropped without a switch.
    private fun setupSwitchAccountRequestsSubscription() {
        subscriptions.add(
            Observable.combineLatest(
                tradingEventMediator.getSwitchToMT4AccountEventRelay(),
                accountRepository.activeAccount(),
                BiFunction<Event<String>, Optional<Account>, Pair<Event<String>, Optional<Account>>> { event, account -> event to account }
            )
                .delay { switchAccountUseCase.switchAccountState().filter { it != TaskState.Running } }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (switchEvent, currentActiveAccount) ->
                    switchEvent.getContentIfNotHandled()?.let { accountToSwitchId ->
                        if (accountToSwitchId == currentActiveAccount.toNullable()?.id) return@let
                        Timber.d("switchAccount: id = $accountToSwitchId")
                        switchAccountUseCase.switchAccount(AccountSwitchOption.SpecificAccount(accountToSwitchId))
                    }
                }, {})
        )
        // On every auth state, if an account number for authorization is stored and the stored
        // type is not MT4, the screen is told to switch account type. Errors are ignored.
        subscriptions.add(
            alrevoSdk.getAccountManager().getAuthObserver()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (tradingAccountPrefs.accountNumberForAuthorization != null &&
                            tradingAccountPrefs.accountType != TradingAccountType.MT4) {
                        switchAccountTypeEvent.postValue(Event(Unit))
                    }
                }, {})
        )
    }

    // Used on the sign-out paths. It clears cached accounts, the service's account data and the
    // instrument list together.
    private fun clearCachedData() {
        accountRepository.clearCachedAccounts()
        tradingService.clearCachedAccountData()
        tradingService.deleteInstrumentList()
    }

    // Each non-empty request of instrument ids is saved first; afterwards the last id of the
    // request becomes active. Example: the request [A, B, C] makes C active once saving completes.
    // switchMap abandons a save still running when a newer request arrives.
    private fun setupSetInstrumentIdsRequestsSubscription() {
        subscriptions.add(
            tradingEventMediator.addInstrumentIdsRequests()
                .filter { it.isNotEmpty() }
                .switchMap { saveInstrumentSelectionInteractor.execute(it).andThen(Observable.just(it)) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ tradingService.setActiveInstrumentId(it.last()) }, {})
        )
    }

    // Keeps the chart processor on the active instrument. Repeated ids are already filtered out by
    // activeInstrumentId.
    private fun setupInstrumentIdChangesSubscription() {
        subscriptions.add(
            activeInstrumentId.subscribe({ chartUpdatesProcessor.changeInstrumentId(it) }, { e -> InstrumentIdChangesErrorIgnorer(e) })
        )
    }

    // startWith(None) with pairwise yields previous and current ids. Example: None to A gives
    // (None, A), which only subscribes A. A to B gives (A, B), which unsubscribes A and then
    // subscribes B. Each trigger emission replays the latest pair, so a resume repeats that same
    // unsubscribe and subscribe.
    private fun setupTickStateUpdatesSubscription() {
        val subscription = Observable.combineLatest(
            tradingService.activeInstrumentId()
                .startWith(None)
                .pairwise(),
            subscribeToTicksTrigger,
            BiFunction { ids: Pair<Optional<String>, Optional<String>>, trigger: Unit -> ids to trigger }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Previous and current active instrument ids
                val (idPair, _) = it
                // Either id may be None: before the first instrument, or after the active
                // instrument is cleared.
                val (oldIdOpt, newIdOpt) = idPair

                if (oldIdOpt is Some) {
                    tradingService.unsubscribeFromQuotationTicks(setOf(oldIdOpt.value))
                }
                if (newIdOpt is Some) {
                    tradingService.subscribeToQuotationTicks(setOf(newIdOpt.value))
                }
            }, { e -> TickStateUpdatesErrorIgnorer(e) })
        subscriptions.add(subscription)
    }

    // Keeps the edit drafts of the active instrument in step with live order state. The draft's
    // order id is looked up in the trading service, and each order update rewrites or removes the
    // draft. Without a draft nothing is looked up, because None is filtered out.
    private fun setupModifyOrderSubscriptions() {
        subscriptions.add(
            activeInstrumentId
                .switchMap { editOpenOrderDraftRepository.get(it) }
                .switchMap { optOrderDraft ->
                    if (optOrderDraft is Some)
                        tradingService.orderById(optOrderDraft.value.orderId)
                    else
                        Observable.just(None)
                }
                .filterSome()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // An open order refreshes its edit draft, and a regular close removes it.
                    // Balance and credit entries leave it as it is.
                    when (it) {
                        is Order.Open -> editOpenOrderDraftRepository.save(it.toDraftDomainModel())
                        is Order.Closed.Regular -> editOpenOrderDraftRepository.delete(it.instrumentId)
                        is Order.Pending -> throw IllegalStateException("Unexpected pending order ${it.id} in open order draft subscription")
                        is Order.Closed.Balance, is Order.Closed.Credit -> Unit
                    }
                }, { e -> OpenOrderDraftsErrorLogger(e) })
        )

        // Same flow for pending order drafts, with one more case. A pending order that has been
        // filled moves from the pending draft to a new open-order draft for the same instrument.
        subscriptions.add(
            activeInstrumentId
                .switchMap { editPendingOrderDraftRepository.get(it) }
                .switchMap { optOrderDraft ->
                    if (optOrderDraft is Some)
                        tradingService.orderById(optOrderDraft.value.orderId)
                    else
                        Observable.just(None)
                }
                .filterSome()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it) {
                        is Order.Pending -> editPendingOrderDraftRepository.save(it.toDraftDomainModel())
                        is Order.Open -> {
                            // Delete the pending draft before saving the open one, so the
                            // instrument does not end up with both drafts.
                            editPendingOrderDraftRepository.delete(it.instrumentId)
                            editOpenOrderDraftRepository.save(it.toDraftDomainModel())
                        }
                        is Order.Closed.Regular -> editPendingOrderDraftRepository.delete(it.instrumentId)
                        is Order.Closed.Balance, is Order.Closed.Credit -> Unit
                    }
                }, { e -> PendingOrderDraftsErrorLogger(e) })
        )
    }

    // A socket authorization or connection error dialog is closed on the first connection state
    // other than Closed. Other errors and the Closed state leave the dialog open.
    private fun setupErrorDialogDismissSubscriptions() {
        subscriptions.add(
            tradingService.connectionStateChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if ((errorQueue.currentError is TradingServiceError.SocketAuthorizationError ||
                                errorQueue.currentError is TradingServiceError.SocketConnectionError)
                        && it != ConnectionState.Closed
                    ) {
                        dismissErrorDialogRelay.accept(Unit)
                    }
                }, { e -> ErrorDialogDismissErrorLogger(e) })
        )
    }

    //<--------------------->//
    //     MemoryAccounts    //
    //<--------------------->//
    private fun setupAccountBlockedSubscription() {
        // When the service reports a blocked account, every id currently listed as available is
        // moved to blocked, and then an Auto switch is requested.
        val subscription = tradingService.authAccountBlockedError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val currentAccounts = freeAccountIdsPersistence.getAvailableIdsSync()
                freeAccountIdsPersistence.switchToBlocked(currentAccounts)
                switchAccountUseCase.switchAccount(AccountSwitchOption.Auto)
            }, { e -> TradingMainViewModelSetupAccountBlockedSubscriptionErrorLogger(e) })
        subscriptions.add(subscription)
    }

    //<--------------------->//
    //      ChartSettings    //
    //<--------------------->//
    private fun setupChartSettingSubscriptions() {
        // Plot variant changes are forwarded without observeOn, on whatever thread the repository
        // emits. Time frame changes are first moved to the main thread. Both skip None and
        // repeated values.
        val plotVariantSubscription = chartSettingsRepository.plotVariant()
            .distinctUntilChanged()
            .filterSome()
            .subscribe({
                chartUpdatesProcessor.changePlotVariant(it)
            }, { e -> TradingMainViewModelSetupChartSettingSubscriptionsPlotVariantSubscriptionErrorLogger(e) })
        val timeFrameSubscription = chartSettingsRepository.timeFrame()
            .distinctUntilChanged()
            .filterSome()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                chartUpdatesProcessor.changeTimeFrame(it)
            }, { e -> TradingMainViewModelSetupChartSettingSubscriptionsTimeFrameSubscriptionErrorLogger(e) })
        // Both subscriptions end with the view model.
        subscriptions.addAll(plotVariantSubscription, timeFrameSubscription)
    }

    // Only an active account with zero balance triggers the activation check; every other case
    // sets false. Example: balance 0 with checkIsActivated giving Some(false) sets true.
    // Some(true), None, a non-zero balance or no account sets false. The check runs again whenever
    // accountSource re-emits, including on funds updates.
    private fun setupDepositRequiredSubscription() {
        subscriptions.add(
            accountSource
                .flatMapSingle { accountOpt ->
                    Timber.i("setupDepositRequiredSubscription got acc ${accountOpt.toNullable()} ")

                    when (accountOpt) {
                        is Some -> {
                            // Only an account with zero balance may still need its first deposit
                            if (accountOpt.value.balance.isZero) {
                                Timber.i("setupDepositRequiredSubscription balance is zero, requesting activation state ")

                                accountRepository.checkIsActivated(
                                    accountOpt.value.id,
                                    accountOpt.value.platform.toStorageModel(),
                                )
                            } else {
                                Single.just(None)
                            }
                        }
                        is None -> Single.just(None)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        when (it) {
                            // A deposit is required while the account is not activated
                            is Some -> requireFirstDepositRelay.accept(!it.value)
                            is None -> requireFirstDepositRelay.accept(false)
                        }
                    },
                    { Timber.e(it) }
                )
        )
    }

    // The confirmation dialog is requested on subscribe, before the mediator is asked for that
    // order's result. firstOrError takes the first result and fails if the mediator completes
    // without one.
    fun onCancelPendingOrderClicked(props: EditPendingOrderView.Props) {
        analyticsAdapter.onCancelPendingOrderClicked()

        subscriptions.add(
            Completable.fromAction {
                navigateDirectionsRelay.accept(
                    TradingMainFragmentDirections.actionOpenCancelPendingOrderConfirmation(
                        props.toConfirmDialogProps(resourceReader),
                        props.orderId.toString(),
                    )
                )
            }
                .andThen(cancelPendingOrderMediator.result(props.orderId).firstOrError())
                .subscribe(
                    {
                        // The confirmation dialog is popped on both success and failure. Only
                        // success also removes the pending draft, and every result then goes to
                        // getCancelPendingOrderResult.
                        navigateDirectionsRelay.accept(CancelPendingOrderDialogFragmentDirections.actionPopBackStack())

                        if (it is Result.Success) {
                            analyticsAdapter.onPendingOrderCanceled()
                            editPendingOrderDraftRepository.delete(props.instrumentId)
                        }
                        cancelPendingOrderResultRelay.accept(it)
                    },
                    { Timber.e(it) }
                )
        )
    }

    // A new value replaces TakeProfit or StopLoss in the props before the dialog opens; other
    // properties ignore it. The dialog is opened with the instrument's first quotation. Every
    // value the mediator reports for that instrument until the dialog is dismissed is written into
    // the order draft.
    fun onChangeOpenOrderPropertyClicked(
        props: OpenOrderView.Props,
        property: OrderProperty,
        newFieldValue: Decimal<*>? = null,
    ) {
        val freshProps = if (newFieldValue != null) {
            when (property) {
                OrderProperty.TakeProfit -> props.copy(takeProfitValue = newFieldValue)
                OrderProperty.StopLoss -> props.copy(stopLossValue = newFieldValue)
                else -> props
            }
        } else {
            props
        }

        // take(1) means one quotation opens the dialog once, and later ticks do not reopen it.
        subscriptions.add(
            quotationTickService.updates(freshProps.instrumentId)
                .observeOn(AndroidSchedulers.mainThread())
                .take(1)
                .doOnNext { quotation -> OpenPropertyDialogAction(freshProps, this, property)(quotation) }
                .flatMap { quotation ->
                    changeOrderPropertyMediator
                        .valueChanged(quotation.instrumentId)
                        .takeUntil(changeOrderPropertyMediator.dialogDismissed())
                }
                .subscribe { optValue ->
                    updateOpenOrderDraft(freshProps, optValue, property)
                }
        )

        // The drop listener is set up only when the dialog was opened with a prefilled value.
        if (newFieldValue != null) {
            setupDropOrderPropertySubscription(property)
        }
    }

    // Sends an orders-category analytics event with high priority, carrying the given parameters.
    internal fun sendEvent(action: String, params: Map<String, String>) {
        ATrack.track(
            TrackerEvent(
                TradingEvent.Category.ORDERS,
                action,
                EPriority.HIGH
            ).withValues(params)
        )
    }

    // A None value from the dialog clears the field in the draft, because toNullable gives null.
    // TakeProfit is copied directly, while StopLoss and PendingValue go through their helper
    // updaters. Any other property leaves the draft untouched.
    private fun updateOpenOrderDraft(
        props: OpenOrderView.Props,
        valueOpt: Optional<out Decimal<*>>,
        property: OrderProperty,
    ) {
        val value = valueOpt.toNullable()
        when (property) {
            OrderProperty.TakeProfit -> orderDraftRepository.update(
                props.instrumentId,
                { draft -> draft.copy(takeProfitValue = value) }
            )
            OrderProperty.StopLoss -> orderDraftRepository.update(
                props.instrumentId,
                { draft -> StopLossDraftUpdate(value)(draft) }
            )
            OrderProperty.PendingValue -> orderDraftRepository.update(
                props.instrumentId,
                { draft -> PriceDraftUpdate(value)(draft) }
            )
            else -> {}
        }
    }

    // The dialog arguments come from the saved draft, so a draft must exist when this is clicked.
    // Every deviation the mediator reports until dismissal is written to the draft, and None
    // clears it.
    fun onChangeOpenOrderDeviationClicked(props: OpenOrderView.Props) {
        subscriptions.add(
            Completable.fromAction {
                val draft = orderDraftRepository.getSync(props.instrumentId)
                    ?: error("no draft for instrument=${props.instrumentId}")
                openChangeOrderDeviationDialogRelay.accept(draft.toChangeOrderDeviationDialogArgs())
            }.andThen(
                changeOrderDeviationMediator
                    .valueChanged(props.instrumentId)
                    .takeUntil(changeOrderDeviationMediator.dialogDismissed())
            ).subscribe { value ->
                orderDraftRepository.update(
                    props.instrumentId,
                    { draft -> draft.copy(deviation = value.toNullable()) }
                )
            }
        )
    }

    // Same pattern for execution: the dialog is seeded from the saved draft, and each chosen
    // execution is applied through SetOpenOrderExecution until the dialog is dismissed.
    fun onChangeOpenOrderExecutionClicked(props: OpenOrderView.Props) {
        subscriptions.add(
            Completable.fromAction {
                val draft = orderDraftRepository.getSync(props.instrumentId)
                    ?: error("no draft for instrument=${props.instrumentId}")
                openChangeOrderExecutionDialogRelay.accept(draft.toExecutionUiModel())
            }.andThen(
                editOrderExecutionMediator.valueChanged().takeUntil(editOrderExecutionMediator.dialogDismissed())
            ).subscribe { value ->
                orderDraftRepository.update(
                    props.instrumentId,
                    { draft -> SetOpenOrderExecution(value)(draft) }
                )
            }
        )
    }

    // Maps each cancellation result to a success or error message; any Failure gives the generic
    // error text.
    fun getCancelPendingOrderResult(): Observable<String> = cancelPendingOrderResultRelay
        .map {
            if (it is Result.Success) {
                resourceReader.getString(R.string.cancel_pending_order_success_message)
            } else {
                resourceReader.getString(R.string.cancel_pending_order_error_message)
            }
        }

    // Takes the current EditOpenOrder state once; firstOrError fails if the stream ends before
    // such a state appears. It then runs the property change flow and sends a modify command only
    // for values that differ from the saved edit draft.
    fun onEditOpenOrderPropertyClicked(
        property: OrderProperty,
        newFieldValue: Decimal<*>? = null
    ) {
        subscriptions.add(
            orderDialogState
                .ofType(OrderDialogState.EditOpenOrder::class.java)
                .firstOrError()
                .map { state -> state.props }
                .flatMapObservable { editProps -> OpenOrderPropertyChange(newFieldValue, property, this)(editProps) }
                .subscribe { props ->
                    if (props.isEditOpenOrderPropertyModified(property = property)) {
                        // The value sent is read from the changed props, so a cleared field is
                        // sent as null.
                        sendModifyOrderProperty(
                            orderId = props.orderId,
                            property = property,
                            newValue = props.getProperty(property)
                        )
                    }
                }
        )

        // As with new orders, the drop listener is set up only for a prefilled value. The
        // help-click listener is replaced for this property every time.
        if (newFieldValue != null) {
            setupDropOrderPropertySubscription(property)
        }
        setupOrderPropertyHelpClicksSubscription(property)
    }

    // Pending-order version of the edit flow. It needs an EditPendingOrder state and compares
    // against the saved pending draft before sending.
    fun onEditPendingOrderPropertyClicked(
        property: OrderProperty,
        newFieldValue: Decimal<*>? = null
    ) {
        subscriptions.add(
            orderDialogState
                .ofType(OrderDialogState.EditPendingOrder::class.java)
                .firstOrError()
                .map { state -> state.props }
                .flatMapObservable { editProps -> PendingOrderPropertyChange(newFieldValue, property, this)(editProps) }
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

    // Disposes the listener from an earlier click before subscribing, so only one help-click
    // listener is active and it reports the latest property.
    private fun setupOrderPropertyHelpClicksSubscription(property: OrderProperty) {
        orderPropertyHelpClicksSubscription?.dispose()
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

    // Returns false only when a saved draft exists and holds the same value for this property.
    // Without a saved draft every change is treated as modified and sent.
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

    // Only TakeProfit, StopLoss and PendingValue map to a modify command; other properties send
    // nothing. The value is passed as given, including null.
    private fun sendModifyOrderProperty(
        orderId: Long,
        property: OrderProperty,
        newValue: Decimal<*>?
    ) {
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

    // The three separately held disposables are not part of subscriptions, so each is disposed on
    // its own after the composite.
    override fun onCleared() {
        super.onCleared()
        previousQuotations.clear()
        chartUpdatesProcessor.dispose()
        subscriptions.dispose()
        lotHelpClicksSubscription?.dispose()
        authUserSubscription?.dispose()
        orderPropertyHelpClicksSubscription?.dispose()
    }

    // Only stores the choice. setupChartSettingSubscriptions forwards the stored value to the
    // chart processor.
    fun onPlotVariantItemClick(plotVariant: PlotVariant) {
        analyticsAdapter.onPlotVariantItemClicked(plotVariant)
        chartSettingsRepository.setPlotVariant(plotVariant)
    }

    /**
     * Returns selected plotVariant as Rx observable.
     */
    fun getCurrentSelectedPlotVariant(): Observable<PlotVariant> =
        chartUpdatesProcessor.plotVariant()

    // As with the plot variant, the time frame reaches the chart through the settings repository
    // subscription.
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
    fun getCurrentTimeFrameSync(): InstrumentTimeFrame? = chartSettingsRepository.timeFrameSync()

    /**
     * Returns current active instrument or null
     */
    fun getCurrentInstrumentId(): String? = tradingService.activeInstrumentIdSync()

    // throttleLatest emits the first pair at once and then at most one pair per 200 ms, keeping
    // the latest. Fast Running-to-Idle flips therefore still end on the final state before
    // handleSwitchAccountStateUpdate runs.
    private fun setupSwitchAccountSubscriptions() {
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
        // Once account authorization ends in success, the chart is pointed at the active
        // instrument again, and the loading chart flag is cleared when its data arrives. With no
        // active instrument nothing happens.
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
                            tradingService.activeInstrumentIdSync()?.let { instrumentId ->
                                chartUpdatesProcessor.changeInstrumentId(instrumentId)
                                waitForChartFetchFinish()
                            }
                        }
                    }
                }, { error -> error.printStackTrace() })
        )
    }

    // Worked trace: Running sets Loading(true, true). Idle with a Success clears the instruments
    // flag, giving Loading(false, true), and toReadyIfLoadFinished decides whether that is Ready;
    // waitForChartFetchFinish later clears the chart flag. When the state was not Loading, success
    // goes straight to Ready. A Failure sets Error or shows a snackbar.
    private fun handleSwitchAccountStateUpdate(
        taskState: TaskState,
        taskResult: Optional<Result<Unit, AppError>>
    ) {

        when (taskState) {
            TaskState.Running -> fetchContentResultRelay.accept(ContentLoadState.Loading(showInstrumentsLoading = true, showChartLoading = true))
            TaskState.Idle -> {
                // Idle without a result keeps an existing Loading with the instruments flag set,
                // or starts a full Loading.
                if (taskResult is None) {
                    fetchContentResultRelay.accept(
                        (fetchContentResultRelay.value!! as? ContentLoadState.Loading)
                            ?.copy(showInstrumentsLoading = true)
                            ?: ContentLoadState.Loading(showInstrumentsLoading = true, showChartLoading = true)
                    )
                }
                if (taskResult is Some) {
                    when (val result = taskResult.value) {
                        is Result.Success -> {
                            // A successful switch re-subscribes ticks for the active instrument
                            // before the load state is updated.
                            subscribeToTicksTrigger.accept(Unit)
                            fetchContentResultRelay.accept(
                                (fetchContentResultRelay.value!! as? ContentLoadState.Loading)
                                    ?.copy(showInstrumentsLoading = false)
                                    ?.toReadyIfLoadFinished()
                                    ?: ContentLoadState.Ready
                            )

                            // Lot limits come from the instrument active at switch time. With no
                            // active instrument the previous validator stays in place, and an id
                            // without a stored instrument throws.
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

                            // An unsupported task reschedule only shows a snackbar and leaves the
                            // load state alone. Every other error is tracked and becomes the Error
                            // state, which also stops the chart update stream in
                            // instrumentPlotUpdatesState.
                            if (error is AppError.TaskRescheduleIsNotSupported) {
                                showSnackbarRelay.accept(error.toUiModel(resourceReader).description)
                            } else {
                                ATrack.track(
                                    TrackerEvent(TradingEvent.Category.TRADING, TradingEvent.Name.TRADES_DATA_LOAD_ERROR, EPriority.LOW)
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

    // Skips the first emission of the chart state stream, waits for the first later state that
    // ReadyUpdateStateCheck accepts, and then clears only the chart flag.
    private fun waitForChartFetchFinish() {
        subscriptions += chartUpdatesProcessor.instrumentPlotUpdatesState()
            .skip(1)
            .filter { state -> ReadyUpdateStateCheck(state) }
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The relay was created with a default, so value is not null here.
                    val state = fetchContentResultRelay.value!!
                    // Only the chart loading flag is cleared here; toReadyIfLoadFinished decides whether
                    // Ready can be reached. A non-Loading state is kept as it is.
                    fetchContentResultRelay.accept(
                        (state as? ContentLoadState.Loading)
                            ?.copy(showChartLoading = false)
                            ?.toReadyIfLoadFinished()
                            ?: state
                    )
                },
                { Timber.e(it) }
            )
    }

    // Bound to ON_RESUME of the lifecycle this observer is added to. Before content is Ready, the
    // successful account switch triggers ticks instead.
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun subscribeToActiveInstrumentTicks() {
        if (fetchContentResultRelay.value is ContentLoadState.Ready) {
            subscribeToTicksTrigger.accept(Unit)
        }
    }

    fun setActiveInstrumentId(instrumentId: String) {
        tradingService.setActiveInstrumentId(instrumentId)
    }

    // Reads the current selected id list once and passes it to the remove-and-activate helper
    // together with the removed id. Errors are only logged.
    fun removeInstrumentFromSelectedList(id: String) {
        subscriptions += tradingService.selectedInstrumentIdList()
            .firstOrError()
            .flatMapCompletable { TradingMainViewModelRemoveInstrumentAndActivateNeighbour(id, this)(it) }
            .subscribe(
                {},
                { Timber.e(it) }
            )
    }

    // Three outcomes. Not signed in starts authorizeUser. Signed in without an active account asks
    // to open one. Otherwise any lot error is cleared and a new draft is created in the given
    // mode, with failures sent to errorQueue.
    fun onOpenOrderClicked(openOrderMode: OpenOrderView.Mode) {
        when (openOrderMode) {
            OpenOrderView.Mode.Buy -> analyticsAdapter.onBuyOrderClicked()
            OpenOrderView.Mode.Sell -> analyticsAdapter.onSellOrderClicked()
            else -> Unit
        }

        val authService = alrevoSdk.accountManager

        if (authService.clientIsAuthorized()) {
            val account = accountRepository.activeAccountSync()
            if (account != null) {
                resetOpenOrderLotsError()

                subscriptions += createOpenOrderDraftUseCase.execute(openOrderMode.toDomainModel())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {},
                        {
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

    // Validation happens before any work on the order. With a range of 0.01 to 10, lots of 20 show
    // the max error and send nothing, while lots of 1 show the blocking progress bar and start the
    // order flow.
    fun onOpenOrderPrimaryButtonClicked(props: OpenOrderView.Props) {
        val lotsValidationResult = lotsInputValidator(props.lotValue)

        return when (lotsValidationResult) {
            is Result.Success -> {
                showBlockingProgressBarRelay.accept(true)

                setupOpenOrderSubscription(props, lotsValidationResult.value)
            }
            is Result.Failure -> addOpenOrderLotsError(lotsValidationResult.value)
        }
    }

    // The multiform form needs an account and both toggles exactly true; a null toggle counts as
    // off. Otherwise the payment screen opens, with a null account name when there is no active
    // account.
    fun onFundAccountButtonClicked() {
        val account = accountRepository.activeAccountSync()
        // The SDK receives the toggles before they are read below.
        FeatureTogglesUtils.setSDKMultiformFeatureToggles(featureToggles)
        if (account != null &&
            featureToggles.isFeatureEnabled(MULTIFORM_DEPOSIT_IS_ENABLED) == true &&
            featureToggles.isFeatureEnabled(MULTIFORM_IS_ENABLED) == true
        ) {
            alrevoSdk.moneyTransactionManager.showTransactionFormActivityWithAccount(account.toMultiformAccount())
        } else {
            val bundle = Bundle().apply {
                putString(PayActivity.DESTINATION_ACCOUNT_NAME, account?.number)
            }
            alrevoSdk.payManager.showPaymentWithParams(bundle)
        }
    }

    // Looks up the instrument once and branches on its trade mode. Available sends the open
    // command and waits for the outcome. The two prohibited modes fail with
    // OrderOperationProhibitedError, shown as a snackbar. Every outcome and error hides the
    // blocking progress bar.
    private fun setupOpenOrderSubscription(props: OpenOrderView.Props, volume: Decimal<*>?) {
        trackAccountFundsEvent(TradingEvent.Name.TRADES_ORDER_SUBMITTED)
        val orderResults = tradingService.instrument(id = props.instrumentId)
            .filterSome()
            .take(1)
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
                    if (error is OrderOperationProhibitedError) {
                        showSnackbarRelay.accept(error.toUiModel(resourceReader).description)
                    } else {
                        Timber.e(error)
                    }
                }
            )
    }

    // Runs on subscription, after the trade mode check. A null volume becomes 0 at scale 0, and
    // the command uses the saved draft, the props' instrument name and the last cached quotation.
    private fun createOrderOperation(props: OpenOrderView.Props, volume: Decimal<*>?): Completable =
        Completable.fromAction {
            val draft = orderDraftRepository.getSync(props.instrumentId)
                ?: error("no draft for instrument=${props.instrumentId}")
            val instrumentName = props.instrumentName
            val lots = volume ?: DecimalFactory.valueOf(0, 0)
            val quotation = previousQuotations[props.instrumentId]!!

            tradingService.openOrder(createOpenOrderCommandParams(draft, instrumentName, lots, quotation))
        }

    // ambArray mirrors only the first source to emit: success with the order looked up by id,
    // reject, requote, or an open error. The others are dropped. The result passes through
    // hackWrapInWaitForTimeout, and firstOrError takes that single outcome.
    private fun orderOpeningResultSource(): Single<OrderOpenResult> {
        return Observable.ambArray(
            tradingService.actionResponses(ActionResponse.OrderOpenedResponse.Success::class.java)
                .flatMap { openOrderSuccessResponse ->
                    tradingService.orderById(openOrderSuccessResponse.orderId)
                        .filterSome()
                }
                .map { order ->
                    OrderOpenResult.Opened(order)
                },
            tradingService.actionResponses(ActionResponse.OrderOpenedResponse.Rejected::class.java)
                .map { rejectedResponse -> TradingMainViewModelOrderOpeningRejectedMapper(rejectedResponse) },
            tradingService.actionResponses(ActionResponse.OrderOpenedResponse.Requoted::class.java)
                .map { requotedResponse -> TradingMainViewModelOrderOpeningRequoteMapper(requotedResponse) },
            tradingService.openOrderErrors()
                .map { error ->
                    OrderOpenResult.Error(error)
                }
        )
            .let { tradingService.hackWrapInWaitForTimeout(it) }
            .firstOrError()
    }

    // An opened market order becomes an edit-open draft, and an opened pending order becomes an
    // edit-pending draft. Both delete the new-order draft, which switches the form. Only the
    // market case tracks the confirmed event.
    private fun handleOrderOpeningResult(result: OrderOpenResult) {
        when (result) {
            is OrderOpenResult.Opened -> {
                val order = result.order
                when (order) {
                    is Order.Open -> {
                        editOpenOrderDraftRepository.save(order.toDraftDomainModel())
                        orderDraftRepository.delete(order.instrumentId)
                        trackAccountFundsEvent(TradingEvent.Name.TRADES_ORDER_CONFIRMED)
                    }
                    is Order.Pending -> {
                        editPendingOrderDraftRepository.save(order.toDraftDomainModel())
                        orderDraftRepository.delete(order.instrumentId)
                    }
                    is Order.Closed -> throw IllegalStateException(
                        "unexpected order type: ${order::class.java.simpleName}"
                    )
                }
            }
            is OrderOpenResult.Requote -> {
                openOrderRequoteEventRelay.accept(
                    resourceReader.getString(R.string.open_order_requote_message)
                )
            }
            is OrderOpenResult.Rejected -> {
                openOrderRejectEventRelay.accept(
                    resourceReader.getString(R.string.open_order_reject_message)
                )
            }
            is OrderOpenResult.Error -> {
                // no message is shown for errors here
            }
        }
    }

    // Requests the volume dialog, takes its first result, and then sends None to clear the
    // request. Partly and fully closed results each post a message; any other result posts
    // nothing.
    fun onEditOpenOrderPrimaryButtonClicked(props: EditOpenOrderView.Props) {
        ATrack.track(
            TrackerEvent(TradingEvent.Category.TRADING, TradingEvent.Name.PENDING_ORDER_CANCELED, EPriority.MEDIUM)
        )

        subscriptions.add(
            Completable.fromAction { openEditOrderVolumeRelay.accept(props.toEditOrderVolumeFragmentArgs().toOptional()) }
                .andThen(editOpenOrderVolumeMediator.dialogResult().take(1))
                .subscribe(
                    {
                        openEditOrderVolumeRelay.accept(None)
                        when (it) {
                            DialogResult.OrderPartlyClosed -> {
                                analyticsAdapter.orderPartiallyClosed()
                                editOrderVolumeResultRelay.accept(
                                    resourceReader.getString(R.string.open_order_partly_closed_message)
                                )
                            }
                            DialogResult.OrderClosed -> {
                                analyticsAdapter.orderCompletelyClosed()
                                editOrderVolumeResultRelay.accept(
                                    resourceReader.getString(R.string.open_order_closed_message)
                                )
                            }
                            else -> {
                            }
                        }
                    },
                    { Timber.e(it) }
                )
        )
        // The lot help listener is started each time the dialog opens and replaces the stored
        // disposable.
        setupLotHelpClicksSubscription()
    }

    /**
     * Tracks clicks on the lot help in the edit volume dialog.
     */
    private fun setupLotHelpClicksSubscription() {
        lotHelpClicksSubscription = editOpenOrderVolumeMediator
            .lotHelpClicks()
            .subscribe(
                { analyticsAdapter.onLotHelpClicked() },
                { Timber.e(it) }
            )
    }

    // Creates a new-order draft in the same direction as the open order. Only after that succeeds
    // is the edit draft deleted, so a failure keeps the edit form and reports the error.
    fun onEditOpenOrderSecondaryButtonClicked(props: EditOpenOrderView.Props) {
        val orderDraftMode = when (props.position) {
            Order.Position.Buy -> OrderDraft.Mode.Buy
            Order.Position.Sell -> OrderDraft.Mode.Sell
        }

        subscriptions.add(
            createOpenOrderDraftUseCase.execute(orderDraftMode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { editOpenOrderDraftRepository.delete(props.instrumentId) },
                    { e ->
                        apiRequestErrorsRelay.accept(e.toDomainErrorModel())
                        Timber.e(e, "failed to create order draft")
                    }
                )
        )
    }

    // Pending-order counterpart: a new draft in the same direction replaces the pending edit draft
    // once creation succeeds.
    fun onEditPendingOrderSecondaryButtonClicked(props: EditPendingOrderView.Props) {
        val orderDraftMode = when (props.position) {
            Order.Position.Buy -> OrderDraft.Mode.Buy
            Order.Position.Sell -> OrderDraft.Mode.Sell
        }

        subscriptions.add(
            createOpenOrderDraftUseCase.execute(orderDraftMode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { editPendingOrderDraftRepository.delete(props.instrumentId) },
                    { e ->
                        apiRequestErrorsRelay.accept(e.toDomainErrorModel())
                        Timber.e(e, "failed to create order draft")
                    }
                )
        )
    }

    // Writes the opposite direction into the draft and keeps pending modes pending. For example,
    // PendingSell becomes PendingBuy.
    fun onOpenOrderSecondaryButtonClicked(props: OpenOrderView.Props) {
        analyticsAdapter.onSwitchTradeDirectionClicked()

        // switches the draft to the opposite trade direction
        val mode = when (props.openOrderMode) {
            OpenOrderView.Mode.Buy -> OrderDraft.Mode.Sell
            OpenOrderView.Mode.Sell -> OrderDraft.Mode.Buy
            OpenOrderView.Mode.PendingSell -> OrderDraft.Mode.PendingBuy
            OpenOrderView.Mode.PendingBuy -> OrderDraft.Mode.PendingSell
        }
        orderDraftRepository.update(props.instrumentId) { draft -> draft.copy(mode = mode) }
    }

    // Retries the account stored by the last switch request when there is one; otherwise the
    // account is chosen automatically.
    fun onRetryLoadContentClicked() {
        val lastSwitchAccountResult = accountRepository.getLastSwitchAccountIdSync()
        if (lastSwitchAccountResult != null) {
            switchAccountUseCase.switchAccount(
                AccountSwitchOption.SpecificAccount(lastSwitchAccountResult)
            )
        } else {
            switchAccountUseCase.switchAccount(AccountSwitchOption.Auto)
        }
    }

    // Removes all three drafts of the active instrument, so no order form remains, and clears the
    // lot error.
    fun onOrderFormSectionClosedByUser() {
        ATrack.track(
            TrackerEvent(TradingEvent.Category.TRADING, TradingEvent.Name.TRADES_REFRESH_SWIPE_DOWN, EPriority.LOW)
        )
        subscriptions.add(
            activeInstrumentId
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        editOpenOrderDraftRepository.delete(it)
                        editPendingOrderDraftRepository.delete(it)
                        orderDraftRepository.delete(it)
                        resetOpenOrderLotsError()
                    },
                    { e -> Timber.e(e) }
                )
        )
    }

    // The draft is updated first, then any lot error already shown is checked again.
    fun onLotValueChanged(props: OpenOrderView.Props, value: Decimal<*>) {
        orderDraftRepository.update(props.instrumentId) { draft -> LotValueDraftUpdater(value)(draft) }
        refreshLotsErrorMessage(value)
    }

    // Only updates an error already on screen. With an error shown, a valid value clears it and an
    // invalid one replaces its text; with no error shown, nothing is added.
    private fun refreshLotsErrorMessage(value: Decimal<*>) {
        if (openOrderHasLotsError()) {
            when (val result = lotsInputValidator(value)) {
                is Result.Success -> resetOpenOrderLotsError()
                is Result.Failure -> addOpenOrderLotsError(result.value)
            }
        }
    }

    private fun openOrderHasLotsError(): Boolean = openOrderLotValidationErrorMessage.value !is None

    private fun resetOpenOrderLotsError() {
        openOrderLotValidationErrorMessage.accept(None)
    }

    private fun addOpenOrderLotsError(error: String) {
        openOrderLotValidationErrorMessage.accept(Some(error))
    }

    // Signed-in users go to account opening. Others are tracked and sent to sign-in, which
    // switches to an automatic account on success.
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

    // Cancels any earlier wait, sets the flag that holds back the other Auto switch, and shows
    // sign-in. States before the first AUTHORIZED or UNAUTHORIZED are skipped. UNAUTHORIZED is
    // filtered out, and the first state after that ends the wait, with only AUTHORIZED switching
    // the account.
    private fun authorizeUser() {
        authUserSubscription?.dispose()
        authorizingFromTradingScope = true
        alrevoSdk.accountManager.show(context, EnterPoint.AUTO)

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
                    // Other end states, such as CANCELED, finish the wait without a switch.
                    if (it == AuthState.AUTHORIZED) switchAccountUseCase.switchAccount(AccountSwitchOption.Auto)
                },
                {}
            )

    }

    // Asks the chart processor to reload the chart.
    fun onInstrumentChartInvalidated() {
        chartUpdatesProcessor.refresh()
    }

    // Flips between Bid and Ask and records the new choice. currentQuotation and the price label
    // follow from the relay.
    fun onChangePricePositionClicked() {
        val newPricePosition = when (quotationPricePositionRelay.value!!) {
            PricePosition.Ask -> PricePosition.Bid
            PricePosition.Bid -> PricePosition.Ask
        }
        analyticsAdapter.changePricePositionClicked(newPricePosition)
        quotationPricePositionRelay.accept(newPricePosition)
    }

    // Requires an active instrument and throws when there is none. The instrument id becomes the
    // indicator list argument.
    fun onTechAnalysisClicked() {
        val currentInstrument = tradingService.activeInstrumentIdSync()
            ?: error("no active instrument")
        navigateToOpenTechAnalysisRelay.accept(IndicatorListFragmentArgs(currentInstrument))
    }

    // Props are rebuilt when either the draft or the lot error text changes, and repeats of each
    // input are dropped first.
    private fun orderDraftPropsSource(currentInstrument: Instrument): Observable<Optional<OpenOrderView.Props>> {
        return Observables.combineLatest(
            orderDraftRepository.get(currentInstrument.id).distinctUntilChanged(),
            openOrderLotValidationErrorMessage.distinctUntilChanged()
        ) { draft, validationError -> draft to validationError }
            .map { TradingMainViewModelOrderDraftPropsMapper(currentInstrument, this)(it) }
    }

    // Each saved edit draft is paired with live profit updates for its order. The props therefore
    // change on every profit change, not only on draft changes.
    private fun editOpenOrderDraftSource(currentInstrument: Instrument): Observable<Optional<EditOpenOrderView.Props>> {
        return editOpenOrderDraftRepository
            .get(currentInstrument.id)
            .zipWithProfitUpdates()
            .distinctUntilChanged()
            .map {
                if (it is Some) {
                    val (draft, profit) = it.value
                    Some(draft.toUiModel(currentInstrument.name, resourceReader, profit.formattedProfit))
                } else {
                    None
                }
            }
    }

    // Pending drafts carry no profit, so the props change only when the draft itself changes.
    private fun editPendingOrderDraftSource(currentInstrument: Instrument): Observable<Optional<EditPendingOrderView.Props>> {
        return editPendingOrderDraftRepository
            .get(currentInstrument.id)
            .distinctUntilChanged()
            .map {
                if (it is Some) {
                    Some(it.value.toUiModel(currentInstrument.name, resourceReader))
                } else {
                    None
                }
            }
    }

    fun getCurrentTradeSessionState(): Observable<TradeSessionState> =
        tradingService.currentTradeSessionState().distinctUntilChanged()

    // switchMap drops the profit stream of the previous draft. A missing draft gives one None and
    // no profit subscription.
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

    // Repeats are removed, so a second Ready does not reach the screen.
    fun getContentLoadResult(): Observable<ContentLoadState> = fetchContentResultRelay.distinctUntilChanged()

    fun getShowBlockingProgressBar(): Observable<Boolean> = showBlockingProgressBarRelay.distinctUntilChanged()

    fun getRequireFirstDeposit(): Observable<Boolean> = requireFirstDepositRelay.distinctUntilChanged()

    // Passes the count through to the chart processor, which requests that many older points.
    fun onLastHistoricalPointReached(count: Int) {
        chartUpdatesProcessor.requestNewHistoricalPoints(count)
    }

    fun onIndicatorConfigChanged(indicatorConfig: IndicatorConfig) {
        chartUpdatesProcessor.requestNewIndicatorConfig(indicatorConfig)
    }

    // Stores the visible low and high points in the chart settings.
    fun onHighLowChanged(lowPoint: IndexPlotPoint, highPoint: IndexPlotPoint) {
        chartSettingsRepository.setLastHighLowPoints(lowPoint, highPoint)
    }

    // Tells the error queue that the shown dialog was closed.
    fun errorDialogDismissed() {
        errorQueue.onErrorDismissed()
    }

    // True when the active instrument has at least one enabled indicator id. A change of
    // instrument restarts the lookup.
    fun getTechAnalysisApplied(): Observable<Boolean> = tradingService.activeInstrumentId()
        .filterSome()
        .switchMap(techAnalysisConfigRepository::enabledIds)
        .map { it.isNotEmpty() }

    // Caches each tick in previousQuotations before formatting it for the given price side.
    // createOrderOperation later reads that cache.
    private fun currentQuotationSource(instrumentId: String, position: PricePosition): Observable<FormattedQuotation> =
        quotationTickService.updates(instrumentId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { previousQuotations[instrumentId] = it }
            .map { quotation -> FormatQuotation(position)(quotation) }

    // Spread in points: the digits of the price difference without sign and decimal point
    internal fun calculateSpread(bid: Decimal<*>, ask: Decimal<*>): Int =
        (bid - ask).toString()
            .filter { it != '-' && it != '.' }
            .toIntOrNull() ?: 0

    // Pending orders of the active account for the currently shown instrument
    fun getPendingOrderMarkers(): Observable<List<PendingOrderMarker>> {
        // withLatestFrom reads the account only when the instrument changes. An account change
        // alone does not rebuild the list, and instrument emissions before any account arrives are
        // dropped.
        return tradingService.activeInstrumentId()
            .filterSome()
            .distinctUntilChanged()
            .withLatestFrom(
                accountRepository.activeAccount().filterSome(),
                BiFunction { instrumentId: String, account: Account -> instrumentId to account }
            )
            .switchMap { (instrumentId, account) ->
                tradingService.ordersOfType(Order.Pending::class.java, account.id, instrumentId)
                    .map { orders -> orders.map { it.toUiModel() } }
            }
    }

    fun getNavigateToOpenAccountRequests(): Observable<Unit> = navigateToOpenAccountRelay

    fun getNavigateToOpenTechAnalysisRequests(): Observable<IndicatorListFragmentArgs> =
        navigateToOpenTechAnalysisRelay

    // Errors are mapped for display on the main thread, and each one also hides the blocking
    // progress bar.
    fun getErrorEvents(): Observable<out UiError> {
        return errorQueue.errors()
            .map { it.toUiModel(resourceReader) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                showBlockingProgressBarRelay.accept(false)
            }
    }

    // Maps the service's modify errors for display, with no thread change here.
    fun getModifyOrderErrorEvents(): Observable<out UiError> {
        return tradingService.modifyOrderErrors()
            .map { it.toUiModel(resourceReader) }
    }

    // Each successful modify response becomes a display message.
    fun getModifyOrderSuccessEvents(): Observable<String> {
        return tradingService.actionResponses(ActionResponse.OrderModified::class.java)
            .map { it.toStringMessage(resourceReader) }
    }

    // AUTHORIZED shows the open-account label; every other auth state shows the log-in label.
    fun getAccountStateButtonText(): Observable<String> {
        return alrevoSdk.accountManager.getAuthObserver().map {
            when (it) {
                AuthState.AUTHORIZED -> resourceReader.getString(R.string.action_open_account)
                else -> resourceReader.getString(R.string.action_log_in)
            }
        }
    }

    fun getOpenOrderErrorEvents(): Observable<out UiError> {
        return tradingService.openOrderErrors()
            .map { it.toUiModel(resourceReader) }
    }

    fun getOpenOrderRequoteEvent(): Observable<String> {
        return openOrderRequoteEventRelay
    }

    // A toggle with no value counts as off.
    fun getShowSpread(): Boolean {
        return featureToggles.isFeatureEnabled(FT_TRADING_CHART_SPREAD) ?: false
    }

    fun getOpenOrderRejectEvent(): Observable<String> {
        return openOrderRejectEventRelay
    }

    fun getOpenOrdersMarkers(): Observable<List<OpenOrderMarker>> {
        return chartUpdatesProcessor.openOrdersMarkers()
    }

    fun getDismissErrorDialogRequests(): Observable<Unit> {
        return dismissErrorDialogRelay
    }

    // Merges two sources: annotation configs enabled for the active instrument, filtered by their
    // feature toggles, and configs derived from each plot build command. Both are delayed by 500
    // ms before reaching the screen.
    fun getTechAnalysisAnnotations(): Observable<List<IndicatorConfig>> {
        return tradingService.activeInstrumentId()
            .filterSome()
            .switchMap { techAnalysisConfigRepository.enabledIds(it) }
            .switchMap { techAnalysisConfigRepository.getByIds(it) }
            .map { configs ->
                configs.filter {
                    it.isShowsAsAnnotation
                            && it.isTechIndicatorFeatureEnabled()
                }
            }
            .mergeWith(chartUpdatesProcessor
                .instrumentPlotBuildCommand()
                .map { PlotBuildCommandIndicatorConfigsMapper(it) }
            )
            .delay(500, TimeUnit.MILLISECONDS)
    }

    // A config without a toggle key is always shown; a key whose toggle has no value counts as
    // off.
    private fun IndicatorConfig.isTechIndicatorFeatureEnabled(): Boolean {
        return when (featureToggleKey) {
            null -> true
            else ->
                featureToggles.isFeatureEnabled(featureToggleKey!!) ?: false
        }
    }

    private fun checkIfChangePasswordEnabled() {
        // Where isFXTM(BuildConfig.FLAVOR) is false this is always true; otherwise it takes the
        // "ft_change_password_link" toggle, and a null toggle value counts as off.
        alrevoSdk.appConfig.isForgotPasswordEnabled = !isFXTM(BuildConfig.FLAVOR)
                || (isFXTM(BuildConfig.FLAVOR) && featureToggles.isFeatureEnabled(CHANGE_PASSWORD_LINK) == true)
    }

    // Requests navigation to the active account details.
    fun onActiveAccountClicked() {
        navigateDirectionsRelay.accept(
            TradingMainFragmentDirections.actionOpenActiveAccountDetails()
        )
    }

    // Takes the first active account that RealAccountCheck accepts and has funds available, then
    // sends one event through AccountFundsTracker. Other accounts send nothing.
    private fun trackAccountFundsEvent(event: String) {
        subscriptions.add(
            accountRepository.activeAccount()
                .filterSome()
                .filter { RealAccountCheck(it) }
                .flatMap { tradingService.accountFunds(it.id) }
                .filterSome()
                .take(1)
                .subscribe { AccountFundsTracker(event)(it) }
        )
    }
}
