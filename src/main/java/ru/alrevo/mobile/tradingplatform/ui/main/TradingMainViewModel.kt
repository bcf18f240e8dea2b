package ru.alrevo.mobile.tradingplatform.ui.main

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections

import base.Event
import com.gojuno.koptional.Optional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.HashMap
import kotlin.Unit

import org.decimal4j.api.Decimal

import ru.alrevo.AlrevoSdk
import ru.alrevo.analytics.app_performance.BaseAppPerformance
import ru.alrevo.mobile.tradingplatform.core.entity.Result
import ru.alrevo.mobile.tradingplatform.domain.entity.AppError
import ru.alrevo.mobile.tradingplatform.domain.interactor.SaveInstrumentSelectionInteractor
import ru.alrevo.mobile.tradingplatform.domain.usecase.CreateOrderDraftUseCase
import ru.alrevo.mobile.tradingplatform.domain.usecase.SwitchAccountUseCase
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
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

/**
 * Every lateinit property below throws UninitializedPropertyAccessException if read before it is
 * assigned.
 */
class TradingMainViewModel : ViewModel(),
    LifecycleObserver {

    /**
     * Held apart from subscriptions and nullable: null until a subscription is stored, so check
     * before disposing.
     */
    private var authUserSubscription: Disposable? = null
    private var authorizingFromTradingScope = false
    private var lotHelpClicksSubscription: Disposable? = null
    private var orderPropertyHelpClicksSubscription: Disposable? = null
    internal lateinit var resourceReader: ResourceReader
    internal lateinit var tradingService: TradingService
    private lateinit var switchAccountUseCase: SwitchAccountUseCase
    private lateinit var accountRepository: AccountRepository
    private lateinit var alrevoSdk: AlrevoSdk
    internal lateinit var changeOrderPropertyMediator: ChangeOrderPropertiesMediator
    private lateinit var editOpenOrderVolumeMediator: EditOpenOrderVolumeMediator
    private lateinit var editOrderExecutionMediator: ChangeOrderExecutionMediator
    private lateinit var changeOrderDeviationMediator: ChangeOrderDeviationMediator
    private lateinit var cancelPendingOrderMediator: CancelPendingOrderMediator
    private lateinit var orderDraftRepository: OrderDraftRepository
    private lateinit var editOpenOrderDraftRepository: EditOpenOrderDraftRepository
    private lateinit var editPendingOrderDraftRepository: EditPendingOrderDraftRepository
    internal lateinit var quotationTickService: QuotationTickService
    private lateinit var openOrderProfitFormatter: OpenOrderProfitFormatter
    private lateinit var tradingEventMediator: TradingEventMediator
    private lateinit var analyticsAdapter: TradingMainAnalyticsAdapter
    private lateinit var createOpenOrderDraftUseCase: CreateOrderDraftUseCase
    private lateinit var chartUpdatesProcessor: InstrumentChartUpdatesProcessor
    private lateinit var chartSettingsRepository: InstrumentChartSettingsRepository
    private lateinit var featureToggles: FeatureToggles
    private lateinit var freeAccountIdsPersistence: FreeAccountIdsPersistence
    private lateinit var techAnalysisConfigRepository: TechAnalysisIndicatorConfigRepository
    private lateinit var saveInstrumentSelectionInteractor: SaveInstrumentSelectionInteractor
    private lateinit var appPerformance: BaseAppPerformance
    private lateinit var tradingAccountPrefs: TradingAccountPrefs
    private lateinit var context: Context
    /**
     * CompositeDisposable.dispose() is final. Anything added afterwards is disposed immediately,
     * so use clear() if the container must be reused.
     */
    private lateinit var subscriptions: CompositeDisposable
    /**
     * PublishRelay fields deliver only to subscribers present at emission. A value accepted while
     * nothing is subscribed is dropped, not queued.
     */
    private lateinit var subscribeToTicksTrigger: PublishRelay<Unit>
    internal lateinit var openChangeOrderPropertyDialogRelay: PublishRelay<ChangeOrderPropertiesDialogFragmentArgs>
    internal lateinit var openChangePendingOrderPriceDialogRelay: PublishRelay<ChangePendingOrderPriceDialogFragmentArgs>
    private lateinit var openChangeOrderDeviationDialogRelay: PublishRelay<ChangeOrderDeviationDialogFragmentArgs>
    private lateinit var openChangeOrderExecutionDialogRelay: PublishRelay<OrderExecution>
    /**
     * RxJava 2 relays cannot carry null, so Optional stands in for "no args". A None value must be
     * handled by subscribers rather than filtered out upstream.
     */
    private lateinit var openEditOrderVolumeRelay: PublishRelay<Optional<EditOpenOrderVolumeDialogFragmentArgs>>
    private lateinit var openOrderRequoteEventRelay: PublishRelay<String>
    private lateinit var openOrderRejectEventRelay: PublishRelay<String>
    private lateinit var navigateToOpenAccountRelay: PublishRelay<Unit>
    private lateinit var navigateToOpenTechAnalysisRelay: PublishRelay<IndicatorListFragmentArgs>
    private lateinit var editOrderVolumeResultRelay: PublishRelay<String>
    private lateinit var showSnackbarRelay: PublishRelay<String>
    /**
     * BehaviorRelay fields hold their latest value and replay it to each new subscriber. The view
     * therefore gets current state after resubscribing, but nothing is replayed until the first
     * accept.
     */
    private lateinit var quotationPricePositionRelay: BehaviorRelay<PricePosition>
    private lateinit var showBlockingProgressBarRelay: BehaviorRelay<Boolean>
    private lateinit var fetchContentResultRelay: BehaviorRelay<ContentLoadState>
    private lateinit var apiRequestErrorsRelay: PublishRelay<AppError>
    /**
     * Starts as an empty map but is declared nullable, so every read must handle null. Entries are
     * keyed by a String, and a later put with the same key replaces the earlier Quotation.
     */
    private var previousQuotations: HashMap<String, Quotation>? = HashMap()
    private lateinit var navigateDirectionsRelay: PublishRelay<NavDirections>
    private lateinit var cancelPendingOrderResultRelay: PublishRelay<Result<Unit, AppError>>
    private lateinit var dismissErrorDialogRelay: PublishRelay<Unit>
    private lateinit var dropOrderPropertyValueRelay: PublishRelay<OrderProperty>
    /**
     * BehaviorRelay replays its latest value, so a late subscriber sees the current validation
     * message at once. Optional is needed because null cannot be emitted, and None represents "no
     * error".
     */
    private lateinit var openOrderLotValidationErrorMessage: BehaviorRelay<Optional<String>>
    private lateinit var requireFirstDepositRelay: BehaviorRelay<Boolean>
    private lateinit var errorQueue: ErrorQueue
    /**
     * Returns the accepted Decimal on success or a String message on failure. Null means no
     * validator is set, so callers must null-check before invoking it.
     */
    private var lotsInputValidator: ((Decimal<*>) -> Result<Decimal<*>, String>)? = null
    private lateinit var switchAccountTypeEvent: MutableLiveData<Event<Unit>>
    private lateinit var navigateDirections: Observable<NavDirections>
    private lateinit var dropOrderPropertyValue: Observable<OrderProperty>
    private lateinit var orderDialogState: Observable<OrderDialogState>
}
