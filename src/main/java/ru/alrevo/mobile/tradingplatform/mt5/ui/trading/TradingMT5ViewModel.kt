package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import base.Event
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job
import org.decimal4j.api.Decimal
import ru.alrevo.AlrevoSdk
import ru.alrevo.analytics.app_performance.BaseAppPerformance
import ru.alrevo.mobile.tradingplatform.domain.entity.AppError
import ru.alrevo.mobile.tradingplatform.domain.usecase.SwitchAccountUseCase
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.data.response.ClientInfoResponse
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ActiveInstrumentUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.AuthorizeTradingAccountUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ChartManager
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.FavoriteInstrumentsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.FeedInstrumentsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetAccountPropsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetClientInfoUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetClosedOrdersUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetClosedPositionsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentNamesUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentSubscriptionsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsInfoUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsMT4UseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetOpenedPositionsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetPendingOrdersUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetTradingAccountsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetTransactionsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.HandleErrorsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.OpenPendingOrderUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.OpenPositionUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.QuotationTicksUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.UpdateDemoAccountBalanceUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.AccountDetailsModel
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.OrderModel
import ru.alrevo.mobile.tradingplatform.network.response.TradingAccountsResponse
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.usecase.DealsHistoryUseCase
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.data.SignalsResponse
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.ui.account.selection.view.AccountItemView
import ru.alrevo.mobile.tradingplatform.ui.components.ActiveAccountView
import ru.alrevo.mobile.tradingplatform.ui.components.entity.OpenOrderMarker
import ru.alrevo.mobile.tradingplatform.ui.components.entity.PendingOrderMarker
import ru.alrevo.mobile.tradingplatform.ui.core.error.UiError
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationFormatter
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationPainter
import ru.alrevo.mobile.tradingplatform.ui.main.analytics.TradingMainAnalyticsAdapter
import ru.alrevo.mobile.tradingplatform.ui.main.view.InstrumentToolbarItemView
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProfit
import ru.alrevo.mobile.tradingplatform.ui.order.main.analytics.OrderListMainAnalyticsAdapter
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

class TradingMT5ViewModel(
    private val resourceReader: ResourceReader,
    val authorizeTradingAccountUseCase: AuthorizeTradingAccountUseCase,
    private val getAccountPropsUseCase: GetAccountPropsUseCase,
    private val chartManager: ChartManager,
    internal val getTradingAccountsUseCase: GetTradingAccountsUseCase,
    private val switchAccountUseCase: SwitchAccountUseCase,
    private val quotationTicksUseCase: QuotationTicksUseCase,
    private val feedInstrumentsUseCase: FeedInstrumentsUseCase,
    private val featureToggles: FeatureToggles,
    private val alrevoSdk: AlrevoSdk,
    private val activeInstrumentUseCase: ActiveInstrumentUseCase,
    private val getInstrumentNamesUseCase: GetInstrumentNamesUseCase,
    private val favoriteInstrumentsUseCase: FavoriteInstrumentsUseCase,
    private val getInstrumentUseCase: GetInstrumentUseCase,
    internal val getInstrumentsInfoUseCase: GetInstrumentsInfoUseCase,
    private val getOpenedPositionsUseCase: GetOpenedPositionsUseCase,
    private val getPendingOrdersUseCase: GetPendingOrdersUseCase,
    private val getClosedOrdersUseCase: GetClosedOrdersUseCase,
    private val getClosedPositionsUseCase: GetClosedPositionsUseCase,
    private val getTransactionsUseCase: GetTransactionsUseCase,
    private val dealsHistoryUseCase: DealsHistoryUseCase,
    private val ordersAnalyticsAdapter: OrderListMainAnalyticsAdapter,
    private val tradingAnalyticsAdapter: TradingMainAnalyticsAdapter,
    private val tradingAccountPrefs: TradingAccountPrefs,
    private val openPositionUseCase: OpenPositionUseCase,
    private val openPendingOrderUseCase: OpenPendingOrderUseCase,
    private val handleErrorsUseCase: HandleErrorsUseCase,
    private val updateDemoAccountBalanceUseCase: UpdateDemoAccountBalanceUseCase,
    private val appPerformance: BaseAppPerformance,
    internal val getInstrumentSubscriptionsUseCase: GetInstrumentSubscriptionsUseCase,
    private val getInstrumentsMT4UseCase: GetInstrumentsMT4UseCase,
    private val getClientInfoUseCase: GetClientInfoUseCase,
    val mapper: TradingMapper,
    internal val quotationPainter: QuotationPainter,
) : BaseViewModel() {

    // Null until an account has been picked, so every reader has to handle the no-account case.
    private var currentTradingAccount: TradingAccountsResponse.Account? = null
    private var activeInstrumentInfo: Instrument? = null
    // Null while no tick subscription coroutine has been started. Keeping the Job is what allows
    // that coroutine to be cancelled.
    private var subscribeToTicksJob: Job? = null
    // Created without a value, so observers get no callback until the first value is posted.
    // Reading value before then gives null.
    val isRealQuotesEnabled = MutableLiveData<Boolean>()
    // Declared lateinit with no initial value, so reading it before the first assignment throws
    // UninitializedPropertyAccessException. An empty list is a valid assigned value and does not
    // mean unset.
    private lateinit var allTradingAccounts: List<TradingAccountsResponse.Account>

    private var disableLoaderJob: Job? = null

    private var clientInfo: ClientInfoResponse.Data? = null

    private var openedPosition: OrderModel? = null

    private var optionalParametersFromTradingSignal: SignalsResponse.Signal? = null

    // Must be assigned before any quote is formatted, because reading a lateinit property early
    // throws.
    internal lateinit var quotationFormatter: QuotationFormatter

    // Declared var, so the LiveData instance itself can be replaced. Observers attached to an
    // earlier instance would then stop getting updates.
    var isUnauthorizedDemoTrading = MutableLiveData(false)

    // Starts as NOT_AUTHORIZED for every new view model instance, so demo authorization state is
    // not carried over between instances.
    private var demoTradingAccountAuthState: DemoTradingAccountAuthState = DemoTradingAccountAuthState.NOT_AUTHORIZED

    private val instrumentToolbarSkeletonVisible = MutableLiveData<Boolean>()
    private val chartSkeletonVisible = MutableLiveData<Boolean>()
    private val buySellButtonsSkeletonVisible = MutableLiveData<Boolean>()
    private val accountStateButtonVisible = MutableLiveData<Boolean>()
    private val mt5PlugVisible = MutableLiveData<Boolean>()
    private val nettingTradingDisabledPlugVisible = MutableLiveData<Boolean>()
    private val buySellButtonsVisible = MutableLiveData<Boolean>()
    private val makeDepositButtonVisible = MutableLiveData<Boolean>()

    /**
     * UI
     */

    private val accountProps = MutableLiveData<ActiveAccountView.Props>()
    val showAccountDetailsEvent = MutableLiveData<Event<Unit>>()
    val showInstrumentGroupsEvent = MutableLiveData<Event<Unit>>()
    private val accountDetailsRaw = MutableLiveData<AccountDetailsModel>()
    private val tradingSessionState = MutableLiveData<TradingSessionState>()
    private val updateDealsHistoryEvent = MutableLiveData<Event<Unit>>()
    private val accountAuthorizationError = MutableLiveData<UiError>()
    private val accountStateButtonText = MutableLiveData<String>()
    private val currentInstrumentName = MutableLiveData<String>()
    private val currentPriceTick = MutableLiveData<TickData>()
    private val openedPositionsMarkers = MutableLiveData<List<OpenOrderMarker>>()
    private val pendingOrdersMarkers = MutableLiveData<List<PendingOrderMarker>>()
    private val feedInstruments = MutableLiveData<Pair<List<InstrumentToolbarItemView.Props>, String>>()
    val dismissClosePositionDialogEvent = MutableLiveData<Event<Unit>>()
    // Null until a filter run starts. Keeping the Job allows an unfinished run to be cancelled.
    private var filterFeedInstrumentsJob: Job? = null
    val accountDetails = MutableLiveData<AccountDetails>()

    private var returnValueCallback: ((value: Decimal<*>) -> Unit)? = null
    // Distance may be null while the price itself is always passed. The flag tells whether the
    // price was given in points.
    private var returnPendingPriceValuesCallback: ((priceValue: Decimal<*>, distance: Decimal<*>?, isPriceByPoints: Boolean) -> Unit)? =
        null

    private var onCloseDialogCallback: (() -> Unit)? = null

    private var isNeedToShowOpenOrderView = false
    private var authError: AppError? = null

    /**
     * Account Authorization
     */
    val isShowSelectAccountButton = MutableLiveData(false)
    val isShowProgressOnSelectAccountButton = MutableLiveData(false)
    val isShowProgressOnFunds = MutableLiveData(false)
    val navigateToAccountSelectionDialogEvent = MutableLiveData<Event<Unit>>()
    val accountItemViewProps = MutableLiveData<List<AccountItemView.Props>>()
    val navigateToSwitchAccountEvent = MutableLiveData<Event<Unit>>()

    // These order logic holders are lateinit and must be set before any method reaches them. Each
    // one throws on first access if it is still unassigned.
    internal lateinit var activeOrdersLogic: ActiveOrdersLogic
    internal lateinit var pendingOrdersLogic: PendingOrdersLogic
    private lateinit var closedOrdersLogic: ClosedOrdersLogic

    private var updatingTradingStateJob: Job? = null


    private val pendingOrderPlacedEvent = MutableLiveData<Event<OrderModel>>()
    private val pendingOrderModifiedEvent = MutableLiveData<Event<OrderModel>>()
    val pendingOrderCancelledEvent = MutableLiveData<Event<Unit>>()
    val pendingOrderExecutedEvent = MutableLiveData<Event<OrderModel>>()
    val errorRequestSLTPEvent = MutableLiveData<Event<Unit>>()
    val errorRequestPriceEvent = MutableLiveData<Event<Unit>>()

    val positionOpenedEvent = MutableLiveData<Event<OrderModel>>()
    val positionModifiedEvent = MutableLiveData<Event<OrderModel>>()
    val positionClosedEvent = MutableLiveData<Event<Unit>>()

    // A MediatorLiveData, so its value comes from the sources added to it. With no sources it
    // never emits.
    val pnlOfCurrentPosition = MediatorLiveData<OrderProfit>()

    // Both draft map and open order mode are lateinit with no default. Code that reads them must
    // run after they have been assigned.
    lateinit var savedOrderDraftMap: Map<String, OrderDraft>
    lateinit var openOrderMode: OpenOrderView.Mode

    private var updateTradingSessionJob: Job? = null
    val tradingAuthorizationCompleted = MutableLiveData<Event<Unit>>()

    // Holds no subscription until it is assigned. Reading it earlier throws, so it cannot be
    // disposed before then.
    lateinit var authObserverDisposable: Disposable
    val openAccountEvent = MutableLiveData<Event<Unit>>()

    companion object {
        // Number of chart items asked for on first load is 120, and 200 is asked for on each
        // historical upload.
        const val CHART_DATA_COUNT_FOR_INIT = 120
        const val CHART_DATA_COUNT_FOR_UPLOAD_HISTORICAL_DATA = 200
        // The default symbol is "EURUSD", with an alternative spelled "EURUSD_i".
        const val DEFAULT_SYMBOL_NAME = "EURUSD"
        const val SECOND_DEFAULT_SYMBOL_NAME = "EURUSD_i"

        private const val COMMENT_FOR_ORDERS_FROM_SIGNAL_CENTER = "Created from Trading Signal"
        private const val CLOSED_POSITION_LIST_REQUEST_FOR_NETTING_ACCOUNT_ERROR =
            "Failed to run ClosedPositionListRequest for netting account"
        // "ecn.mt5" is also the tail of "demo.ecn.mt5", so only an exact match tells the two types
        // apart. A contains or endsWith check against the enabled type would also accept the
        // disabled one.
        private const val ALREVO_CFD_TRADING_DISABLED_ACCOUNT_TYPE = "demo.ecn.mt5"
        private const val ALREVO_CFD_TRADING_ENABLED_ACCOUNT_TYPE = "ecn.mt5"
    }

    // Three states for demo account authorization. The in-progress state lets a second request be
    // told apart from an unstarted one.
    private enum class DemoTradingAccountAuthState {
        NOT_AUTHORIZED,
        AUTHORIZATION_IN_PROGRESS,
        AUTHORIZED,
    }

    var handleErrorsJob: Job? = null

}
