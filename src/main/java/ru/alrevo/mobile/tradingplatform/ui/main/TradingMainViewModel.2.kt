package ru.alrevo.mobile.tradingplatform.ui.main

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import base.Event
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.rxjava2.filterSome
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.HashMap
import javax.inject.Inject
import org.decimal4j.api.Decimal
import ru.alrevo.AlrevoSdk
import ru.alrevo.analytics.app_performance.BaseAppPerformance
import ru.alrevo.mobile.tradingplatform.core.entity.Result
import ru.alrevo.mobile.tradingplatform.di.ApplicationContext
import ru.alrevo.mobile.tradingplatform.domain.entity.AccountSwitchOption
import ru.alrevo.mobile.tradingplatform.domain.entity.AppError
import ru.alrevo.mobile.tradingplatform.domain.interactor.SaveInstrumentSelectionInteractor
import ru.alrevo.mobile.tradingplatform.domain.usecase.CreateOrderDraftUseCase
import ru.alrevo.mobile.tradingplatform.domain.usecase.SwitchAccountUseCase
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.network.ConnectionState
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository
import ru.alrevo.mobile.tradingplatform.repository.EditOpenOrderDraftRepository
import ru.alrevo.mobile.tradingplatform.repository.EditPendingOrderDraftRepository
import ru.alrevo.mobile.tradingplatform.repository.InstrumentChartSettingsRepository
import ru.alrevo.mobile.tradingplatform.repository.OrderDraftRepository
import ru.alrevo.mobile.tradingplatform.repository.TechAnalysisIndicatorConfigRepository
import ru.alrevo.mobile.tradingplatform.repository.TradingService
import ru.alrevo.mobile.tradingplatform.storage.account.FreeAccountIdsPersistence
import ru.alrevo.mobile.tradingplatform.ui.components.entity.OrderExecution
import ru.alrevo.mobile.tradingplatform.ui.core.entity.PricePosition
import ru.alrevo.mobile.tradingplatform.ui.core.entity.Quotation
import ru.alrevo.mobile.tradingplatform.ui.core.errorqueue.ErrorQueue
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.OpenOrderProfitFormatter
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationTickService
import ru.alrevo.mobile.tradingplatform.ui.editvolume.EditOpenOrderVolumeDialogFragmentArgs
import ru.alrevo.mobile.tradingplatform.ui.editvolume.EditOpenOrderVolumeMediator
import ru.alrevo.mobile.tradingplatform.ui.instrumentchart.InstrumentChartUpdatesProcessor
import ru.alrevo.mobile.tradingplatform.ui.main.analytics.TradingMainAnalyticsAdapter
import ru.alrevo.mobile.tradingplatform.ui.main.entity.ContentLoadState
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderDialogState
import ru.alrevo.mobile.tradingplatform.ui.order.changedeviation.ChangeOrderDeviationDialogFragmentArgs
import ru.alrevo.mobile.tradingplatform.ui.order.changedeviation.ChangeOrderDeviationMediator
import ru.alrevo.mobile.tradingplatform.ui.order.changeexecution.ChangeOrderExecutionMediator
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.ChangeOrderPropertiesDialogFragmentArgs
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.ChangeOrderPropertiesMediator
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.ChangePendingOrderPriceDialogFragmentArgs
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProperty
import ru.alrevo.mobile.tradingplatform.ui.order.pending.cancel.CancelPendingOrderMediator
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.IndicatorListFragmentArgs
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

class TradingMainViewModel @Inject constructor(
    private val resourceReader: ResourceReader,
    private val tradingService: TradingService,
    private val switchAccountUseCase: SwitchAccountUseCase,
    private val accountRepository: AccountRepository,
    private val alrevoSdk: AlrevoSdk,
    private val changeOrderPropertyMediator: ChangeOrderPropertiesMediator,
    private val editOpenOrderVolumeMediator: EditOpenOrderVolumeMediator,
    private val editOrderExecutionMediator: ChangeOrderExecutionMediator,
    private val changeOrderDeviationMediator: ChangeOrderDeviationMediator,
    private val cancelPendingOrderMediator: CancelPendingOrderMediator,
    private val orderDraftRepository: OrderDraftRepository,
    private val editOpenOrderDraftRepository: EditOpenOrderDraftRepository,
    private val editPendingOrderDraftRepository: EditPendingOrderDraftRepository,
    private val quotationTickService: QuotationTickService,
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

    private val subscriptions = CompositeDisposable()

    // A PublishRelay, so a trigger fired before anything subscribes is not replayed.
    private val subscribeToTicksTrigger = PublishRelay
        .create<Unit>()

    private val openChangeOrderPropertyDialogRelay = PublishRelay
        .create<ChangeOrderPropertiesDialogFragmentArgs>()

    private val openChangePendingOrderPriceDialogRelay = PublishRelay
        .create<ChangePendingOrderPriceDialogFragmentArgs>()

    private val openChangeOrderDeviationDialogRelay = PublishRelay
        .create<ChangeOrderDeviationDialogFragmentArgs>()

    private val openChangeOrderExecutionDialogRelay = PublishRelay
        .create<OrderExecution>()

    // Relays cannot carry null, so an absent value is sent as None.
    private val openEditOrderVolumeRelay = PublishRelay
        .create<Optional<EditOpenOrderVolumeDialogFragmentArgs>>()

    private val openOrderRequoteEventRelay = PublishRelay
        .create<String>()

    private val openOrderRejectEventRelay = PublishRelay
        .create<String>()

    private val navigateToOpenAccountRelay = PublishRelay
        .create<Unit>()

    private val navigateToOpenTechAnalysisRelay = PublishRelay
        .create<IndicatorListFragmentArgs>()

    private val editOrderVolumeResultRelay = PublishRelay
        .create<String>()

    private val showSnackbarRelay = PublishRelay
        .create<String>()

    // A new subscriber gets the current position at once, which is Bid until something else is
    // accepted.
    private val quotationPricePositionRelay = BehaviorRelay
        .createDefault(PricePosition.Bid)

    // A new subscriber gets the current flag at once, and the progress bar is hidden by default.
    private val showBlockingProgressBarRelay = BehaviorRelay
        .createDefault(false)

    // Stays None until init either requests an account switch or marks content ready.
    private val fetchContentResultRelay = BehaviorRelay
        .createDefault<ContentLoadState>(ContentLoadState.None)

    private val apiRequestErrorsRelay = PublishRelay
        .create<AppError>()

    private var previousQuotations: HashMap<String, Quotation> = HashMap()

    private val navigateDirectionsRelay = PublishRelay
        .create<NavDirections>()

    private val cancelPendingOrderResultRelay = PublishRelay
        .create<Result<Unit, AppError>>()

    private val dismissErrorDialogRelay = PublishRelay
        .create<Unit>()

    private val dropOrderPropertyValueRelay = PublishRelay
        .create<OrderProperty>()

    // None means there is currently no lot validation error, and new subscribers receive the
    // latest value.
    private val openOrderLotValidationErrorMessage = BehaviorRelay
        .createDefault<Optional<String>>(None)

    // A new subscriber gets the current flag at once, and it is false until changed.
    private val requireFirstDepositRelay = BehaviorRelay
        .createDefault(false)

    // Needs apiRequestErrorsRelay to be declared above, because initializers run top to bottom and
    // a later declaration would still be null here.
    private val errorQueue = ErrorQueue(tradingService.errors(), apiRequestErrorsRelay)

    // The default accepts any lot value unchanged, and it is a var, so it can be replaced.
    private var lotsInputValidator: (Decimal<*>) -> Result<Decimal<*>, String> = { lots -> Result.Success(lots) }

    private val switchAccountTypeEvent: MutableLiveData<Event<Unit>> = MutableLiveData()

    // Property initializers and init blocks run in declaration order, so every relay above is
    // ready here, but navigateDirections, dropOrderPropertyValue and orderDialogState below are
    // still uninitialized while this block runs.
    init {
        // Runs before the automatic switch below is requested.
        setupSwitchAccountSubscriptions()
        // Without a connection, pick an account automatically unless a switch request is still pending
        if (tradingService.connectionState != ConnectionState.Connected) {
            if (!tradingEventMediator.hasNotHandledSwitchAccountRequest()) {
                switchAccountUseCase.switchAccount(AccountSwitchOption.Auto)
            }
        } else {
            // Already connected, so content is marked ready without requesting any account switch.
            fetchContentResultRelay.accept(ContentLoadState.Ready)
        }
        // These setup calls run after the connection check, so the initial switch request is
        // issued before any of them subscribe.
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

    // Backed by a PublishRelay, so a subscriber sees only directions emitted after it subscribes,
    // and directions sent with no subscriber are lost.
    val navigateDirections: Observable<NavDirections> = navigateDirectionsRelay

    val dropOrderPropertyValue: Observable<OrderProperty> = dropOrderPropertyValueRelay

    // switchMap drops the draft subscriptions of the previous instrument whenever the active
    // instrument changes, and filterSome emits nothing while no instrument is active.
    val orderDialogState: Observable<OrderDialogState> = tradingService.activeInstrument()
        .filterSome()
        .switchMap { instrument ->
            Observable.combineLatest(
                orderDraftPropsSource(instrument),
                editOpenOrderDraftSource(instrument),
                editPendingOrderDraftSource(instrument),
                ::OrderDialogState
            )
        }
        .distinctUntilChanged()
}
