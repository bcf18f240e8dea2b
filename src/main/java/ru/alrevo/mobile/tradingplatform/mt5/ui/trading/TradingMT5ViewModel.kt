/*
 * Drives the trading screen. It either signs in a free-token demo MT4 session when the user is not
 * authorized, or authorizes a saved trading account, then loads the instrument feed, follows
 * quotation ticks for the active instrument, refreshes the trading session state and account data,
 * and sends order actions to the order use cases. onInitScreen chooses between the unauthorized
 * path (showUnauthorizedTradingState) and the authorized path (showAuthorizedTradingState). Each
 * path resets shared state through setDefaultValues before it authorizes and reloads instruments,
 * and updateScreenWithInstrument switches the screen to another instrument. The screen observes
 * the LiveData fields, while fields such as currentTradingAccount, activeInstrumentInfo and
 * openedPosition carry state between calls. Every long-running coroutine is kept in a Job field
 * that is cancelled before it is launched again, so each kind of loop runs at most once at a time.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.Event
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import org.decimal4j.api.Decimal
import remote_config.FT_DEAL_HISTORY
import remote_config.FT_IS_DEAL_HISTORY_DETAIL_DISPLAYED
import remote_config.FT_IS_MT5_NETTING_TRADING_ENABLED
import remote_config.FT_IS_MT5_ORDERS_DISPLAYED
import remote_config.FT_IS_MT5_STOP_LIMIT_ORDERS_ENABLED
import remote_config.FT_IS_STOCKS_NATIVE_SUBSCRIPTIONS_ENABLED
import remote_config.FT_NEW_INSTRUMENT_SCREEN_WITH_SEARCH
import ru.alrevo.AlrevoSdk
import ru.alrevo.analytics.app_performance.BaseAppPerformance
import ru.alrevo.analytics.app_performance.TRADING_SCREEN_GETTING_CLIENT_ACCOUNTS
import ru.alrevo.analytics.app_performance.TRADING_SCREEN_GETTING_SYMBOLS_FROM_SOCKET
import ru.alrevo.analytics.app_performance.TRADING_SCREEN_GETTING_SYMBOL_INFO_FROM_CLIENT_API
import ru.alrevo.analytics.app_performance.TRADING_SCREEN_LEVEL_INFO
import ru.alrevo.analytics.app_performance.TRADING_SCREEN_RENDERING_TOTAL
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.injection.safeDispose
import ru.alrevo.mobile.tradingplatform.BuildConfig
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.domain.entity.AppError
import ru.alrevo.mobile.tradingplatform.domain.entity.Currency
import ru.alrevo.mobile.tradingplatform.domain.usecase.SwitchAccountUseCase
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureTogglesUtils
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
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.createInstrumentFromMT5Symbol
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.findDefaultAccount
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.isRealQuotesEnabled
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.AccountDetailsModel
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.FeedInstrument
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.OrderModel
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.toInstrumentListUiModel
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.mt5.ui.orders.calculateProfit
import ru.alrevo.mobile.tradingplatform.network.response.TradingAccountsResponse
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.usecase.DealsHistoryUseCase
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.data.SignalsResponse
import ru.alrevo.mobile.tradingplatform.repository.mapper.instrument.createInstrumentFromMT4Symbol
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.MT5_STOCKS
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.MULTIFORM_DEPOSIT_IS_ENABLED
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.MULTIFORM_IS_ENABLED
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.storage.entity.QuotationTick
import ru.alrevo.mobile.tradingplatform.ui.account.selection.view.AccountItemView
import ru.alrevo.mobile.tradingplatform.ui.analytics.TradingEvent
import ru.alrevo.mobile.tradingplatform.ui.components.ActiveAccountView
import ru.alrevo.mobile.tradingplatform.ui.components.EditOpenOrderView
import ru.alrevo.mobile.tradingplatform.ui.components.EditPendingOrderView
import ru.alrevo.mobile.tradingplatform.ui.components.entity.OpenOrderMarker
import ru.alrevo.mobile.tradingplatform.ui.components.entity.PendingOrderMarker
import ru.alrevo.mobile.tradingplatform.ui.core.error.UiError
import ru.alrevo.mobile.tradingplatform.ui.core.error.toUiModel
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationFormatter
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationPainter
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationPainterImpl
import ru.alrevo.mobile.tradingplatform.ui.main.analytics.TradingMainAnalyticsAdapter
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toOpenOrderIconRes
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toPendingOrderIconRes
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toStopLimitOrderIconRes
import ru.alrevo.mobile.tradingplatform.ui.main.view.InstrumentToolbarItemView
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProfit
import ru.alrevo.mobile.tradingplatform.ui.order.main.analytics.OrderListMainAnalyticsAdapter
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader
import ru.alrevo.mobile.tradingplatform.util.resources.isFXTM
import ru.alrevo.money_transaction_form.repository.method.isBaliMethodType
import ru.alrevo.payment.activity.main.PayActivity
import ru.alrevo.personal_account.common.state_observer.AuthState
import timber.log.Timber

/**
 * Dependencies arrive by injection. The internal ones are also read by the helper collectors,
 * order-list logic objects and exception handlers that are handed this view model.
 */
class TradingMT5ViewModel @Inject constructor(
    internal val resourceReader: ResourceReader,
    private val authorizeTradingAccountUseCase: AuthorizeTradingAccountUseCase,
    private val getAccountPropsUseCase: GetAccountPropsUseCase,
    internal val chartManager: ChartManager,
    private val getTradingAccountsUseCase: GetTradingAccountsUseCase,
    private val switchAccountUseCase: SwitchAccountUseCase,
    internal val quotationTicksUseCase: QuotationTicksUseCase,
    internal val feedInstrumentsUseCase: FeedInstrumentsUseCase,
    internal val featureToggles: FeatureToggles,
    internal val alrevoSdk: AlrevoSdk,
    internal val activeInstrumentUseCase: ActiveInstrumentUseCase,
    internal val getInstrumentNamesUseCase: GetInstrumentNamesUseCase,
    private val favoriteInstrumentsUseCase: FavoriteInstrumentsUseCase,
    private val getInstrumentUseCase: GetInstrumentUseCase,
    internal val getInstrumentsInfoUseCase: GetInstrumentsInfoUseCase,
    internal val getOpenedPositionsUseCase: GetOpenedPositionsUseCase,
    internal val getPendingOrdersUseCase: GetPendingOrdersUseCase,
    internal val getClosedOrdersUseCase: GetClosedOrdersUseCase,
    internal val getClosedPositionsUseCase: GetClosedPositionsUseCase,
    internal val getTransactionsUseCase: GetTransactionsUseCase,
    internal val dealsHistoryUseCase: DealsHistoryUseCase,
    internal val ordersAnalyticsAdapter: OrderListMainAnalyticsAdapter,
    private val tradingAnalyticsAdapter: TradingMainAnalyticsAdapter,
    internal val tradingAccountPrefs: TradingAccountPrefs,
    internal val openPositionUseCase: OpenPositionUseCase,
    internal val openPendingOrderUseCase: OpenPendingOrderUseCase,
    internal val handleErrorsUseCase: HandleErrorsUseCase,
    private val updateDemoAccountBalanceUseCase: UpdateDemoAccountBalanceUseCase,
    internal val appPerformance: BaseAppPerformance,
    internal val getInstrumentSubscriptionsUseCase: GetInstrumentSubscriptionsUseCase,
    internal val getInstrumentsMT4UseCase: GetInstrumentsMT4UseCase,
    private val getClientInfoUseCase: GetClientInfoUseCase
) : BaseViewModel() {

    internal val mapper = TradingMapper(resourceReader)

    internal val quotationPainter: QuotationPainter = QuotationPainterImpl(resourceReader)

    // While true, onInitScreen and reconnectToSocketSync take the free-token demo MT4 path instead
    // of authorizing the saved account.
    internal var isUnauthorizedDemoTrading = MutableLiveData(true)

    // Guards showUnauthorizedTradingState so that overlapping calls start only one demo
    // authorization. setDefaultValues, showAuthorizedTradingState and onRetryLoadContentClicked
    // put it back to NOT_AUTHORIZED.
    private var demoTradingAccountAuthState = DemoTradingAccountAuthState.NOT_AUTHORIZED

    // Replaced from getTradingAccountsUseCase in two places: unfiltered in onInitScreen, and
    // without Bali platform types in onClickSelectAnotherAccount. The fund, transactions and
    // switch handlers look accounts up here by number.
    internal var allTradingAccounts = listOf<TradingAccountsResponse.Account>()

    // setDefaultValues sets this to null, and it is later matched again by account number. The PnL
    // mediator skips ticks while it is null because it needs the account currency.
    internal var currentTradingAccount: TradingAccountsResponse.Account? = null

    // These three skeleton flags start visible. showUnauthorizedTradingState and
    // showAuthAccountError hide them; showAuthorizedTradingState and reconnectToSocketSync show
    // them again before authorizing.
    internal val instrumentToolbarSkeletonVisible = MutableLiveData(true)

    internal val chartSkeletonVisible = MutableLiveData(true)

    internal val buySellButtonsSkeletonVisible = MutableLiveData(true)

    internal val accountStateButtonVisible = MutableLiveData(true)

    internal val mt5PlugVisible = MutableLiveData(false)

    internal val nettingTradingDisabledPlugVisible = MutableLiveData(false)

    internal val buySellButtonsVisible = MutableLiveData(true)

    internal val makeDepositButtonVisible = MutableLiveData(true)

    internal val accountProps = MutableLiveData<ActiveAccountView.Props>()

    internal val showAccountDetailsEvent = MutableLiveData<Event<Unit>>()

    internal val showInstrumentGroupsEvent = MutableLiveData<Event<Unit>>()

    // showOpenOrderViewOnTradingScreen reads its balance. A balance of exactly 0 stops the
    // open-order flow.
    internal val accountDetailsRaw = MutableLiveData<AccountDetailsModel>()

    // Set when a position is opened or a pending order executes, and cleared by onHideOrderView.
    // The PnL mediator and the position-modified callback compare against it.
    private var openedPosition: OrderModel? = null

    internal val tradingSessionState = MutableLiveData<TradingSessionState>()

    internal val updateDealsHistoryEvent = MutableLiveData<Event<Unit>>()

    internal val accountAuthorizationError = MutableLiveData<UiError>()

    private val accountStateButtonText = MutableLiveData<String>()

    internal val isRealQuotesEnabled = MutableLiveData(false)

    internal val currentInstrumentName = MutableLiveData<String>()

    // Re-posting the current value is used in several places to make observers, including
    // pnlOfCurrentPosition, run again without a new quote. updateActiveInstrument replaces it with
    // a zero tick on an instrument switch.
    internal val currentPriceTick = MutableLiveData<TickData>()

    internal val openedPositionsMarkers = MutableLiveData<List<OpenOrderMarker>>()

    internal val pendingOrdersMarkers = MutableLiveData<List<PendingOrderMarker>>()

    // The first element holds the feed items for the toolbar; the second is the id of the active
    // instrument to highlight.
    internal val feedInstruments =
        MutableLiveData<Pair<List<InstrumentToolbarItemView.Props>, String>>()

    internal val accountDetails = MutableLiveData<AccountDetails>()

    internal val isShowSelectAccountButton = MutableLiveData(true)

    internal val isShowProgressOnSelectAccountButton = MutableLiveData(false)

    internal val isShowProgressOnFunds = MutableLiveData(false)

    internal val navigateToAccountSelectionDialogEvent = MutableLiveData<Event<Unit>>()

    internal val accountItemViewProps = MutableLiveData<List<AccountItemView.Props>>()

    internal val navigateToSwitchAccountEvent = MutableLiveData<Event<Unit>>()

    // Active Orders
    val activeOrdersLogic = ActiveOrdersLogic { this@TradingMT5ViewModel }

    internal val quotationFormatter = QuotationFormatter(quotationPainter)

    // Pending Orders
    val pendingOrdersLogic = PendingOrdersLogic { this@TradingMT5ViewModel }

    val pendingOrderPlacedEvent = MutableLiveData<Event<OrderModel>>()

    val pendingOrderModifiedEvent = MutableLiveData<Event<OrderModel?>>()

    val pendingOrderCancelledEvent = MutableLiveData<Event<Unit>>()

    val pendingOrderExecutedEvent = MutableLiveData<Event<OrderModel>>()

    val errorRequestSLTPEvent = MutableLiveData<Event<Unit>>()

    val errorRequestPriceEvent = MutableLiveData<Event<Unit>>()

    // Closed Orders
    val closedOrdersLogic = ClosedOrdersLogic { this@TradingMT5ViewModel }

    // Open Order
    val positionOpenedEvent = MutableLiveData<Event<OrderModel>>()

    val positionModifiedEvent = MutableLiveData<Event<OrderModel?>>()

    val positionClosedEvent = MutableLiveData<Event<Unit>>()

    val dismissClosePositionDialogEvent = MutableLiveData<Event<Unit>>()

    // Recalculates the profit of the opened position on every price tick
    internal val pnlOfCurrentPosition = MediatorLiveData<OrderProfit>().apply {
        addSource(currentPriceTick) { tick ->
            tick ?: return@addSource
            // Both the position and the account must be known, because the profit is computed in
            // the account's currency.
            if (openedPosition == null || currentTradingAccount == null) return@addSource
            val order = openedPosition ?: return@addSource
            // Only the prices and pip costs come from the tick. The QuotationTick gets an empty
            // symbol and a zero timestamp, since calculateProfit is given just these values.
            value = order.calculateProfit(
                Currency.fromCode(currentTradingAccount!!.currency),
                resourceReader,
                QuotationTick(
                    "",
                    tick.priceBid,
                    tick.priceAsk,
                    tick.pipCostBuy,
                    tick.pipCostSell,
                    0L,
                    tick.realPriceBid,
                    tick.realPriceAsk
                )
            )
        }
    }

    // Order drafts keyed by instrument name. A null value can be stored. The map is cleared on
    // every authorized-state start, so drafts from one account are not restored on another.
    private val savedOrderDraftMap = mutableMapOf<String, OrderDraft?>()

    // Starts at Sell, and onHideOrderView sets it back to Sell.
    internal var openOrderMode = OpenOrderView.Mode.Sell

    // These callbacks default to no-op lambdas. onDestroyView restores the defaults, so nothing a
    // view installed stays referenced here after the view is gone.
    internal var returnValueCallback: (value: Decimal<*>?) -> Unit = { }

    internal var returnPendingPriceValuesCallback: (priceValue: Decimal<*>?, triggerPrice: Decimal<*>?, isStopLimit: Boolean?) -> Unit =
        { _, _, _ -> }

    internal var onCloseDialogCallback: () -> Unit = { }

    // Subscription to the SDK auth state. It is disposed in onCleared.
    private var authObserverDisposable: Disposable? = null

    val tradingAuthorizationCompleted = MutableLiveData<Event<Unit>>()

    val openAccountEvent = MutableLiveData<Event<Unit>>()

    // Filled by updateTradingSessionState. The open, modify and place-order methods do nothing
    // while it is null, and its digits scale the zero ticks.
    internal var activeInstrumentInfo: Instrument? = null

    // Each Job field below is cancelled before its coroutine is launched again, so only the latest
    // loop of each kind keeps running.
    private var subscribeToTicksJob: Job? = null

    private var disableLoaderJob: Job? = null

    // Filled only by a successful updateClientInfo response. While it is null, isStockCFDFilled
    // returns false and isStockTradingAvailable returns null past the toggle checks.
    private var clientInfo: ClientInfoResponse.Data? = null

    // Set together with isNeedToShowOpenOrderView, and only when showOpenOrderViewOnTradingScreen
    // finds the session open.
    internal var optionalParametersFromTradingSignal: SignalsResponse.Signal? = null

    private var filterFeedInstrumentsJob: Job? = null

    internal var isNeedToShowOpenOrderView = false

    // While this holds an error, showAuthorizedTradingState without an authorization number skips
    // loading instruments and account data. setDefaultValues and onCleared clear it.
    private var authError: AppError? = null

    private var updatingTradingStateJob: Job? = null

    private var updateTradingSessionJob: Job? = null

    companion object {
        const val CHART_DATA_COUNT_FOR_INIT = 120
        const val CHART_DATA_COUNT_FOR_UPLOAD_HISTORICAL_DATA = 200
        /**
         * updateInstruments resets an empty feed to DEFAULT_SYMBOL_NAME when the platform lists
         * it, and otherwise to SECOND_DEFAULT_SYMBOL_NAME. DEFAULT_SYMBOL_NAME is also the last
         * fallback for the active id.
         */
        const val DEFAULT_SYMBOL_NAME = "EURUSD"
        const val SECOND_DEFAULT_SYMBOL_NAME = "EURUSD_i"

        private const val COMMENT_FOR_ORDERS_FROM_SIGNAL_CENTER = "Created from Trading Signal"
        private const val CLOSED_POSITION_LIST_REQUEST_FOR_NETTING_ACCOUNT_ERROR =
            "Failed to run ClosedPositionListRequest for netting account"
        private const val ALREVO_CFD_TRADING_ENABLED_DEMO_ACCOUNT_TYPE = "demo.ecn.mt5"
        private const val ALREVO_CFD_TRADING_ENABLED_ACCOUNT_TYPE = "ecn.mt5"
        /**
         * Wait before each new tick subscription in subscribeToTicks.
         */
        private const val DEFAULT_TICK_PERIOD_IN_MILLISECONDS = 500L
    }

    // NOT_AUTHORIZED lets showUnauthorizedTradingState authorize, AUTHORIZATION_IN_PROGRESS makes
    // later calls return at once, and AUTHORIZED skips straight to showing the demo screen.
    private enum class DemoTradingAccountAuthState {
        NOT_AUTHORIZED,
        AUTHORIZATION_IN_PROGRESS,
        AUTHORIZED,
    }

    // Holds the error-stream collector. startHandleTradingErrors and onDestroyView cancel it.
    var handleErrorsJob: Job? = null

    // Reading this before a screen assigns it throws UninitializedPropertyAccessException.
    lateinit var searchScreenClickListener: () -> Unit

    enum class PriceType {
        BID, ASK
    }

    init {
        // Copies the saved account number into the authorization slot, so the first authorized
        // start targets the saved account.
        tradingAccountPrefs.accountNumberForAuthorization = tradingAccountPrefs.accountNumber

        // The first callback starts the tick subscription and ends the total rendering trace. The
        // second re-posts the last tick so its observers run again.
        chartManager.initChartManager(
            {
                subscribeToTicks()
                appPerformance.stopTrace(TRADING_SCREEN_RENDERING_TOTAL)
            },
            {
                currentPriceTick.postValue(currentPriceTick.value)
            },
        )

        // Only AUTHORIZED and LOGGED_OUT trigger work, and each runs in its own coroutine. The
        // error lambda is empty, so errors from the observer are dropped.
        authObserverDisposable = alrevoSdk.accountManager.authObserver.subscribe(
            {
                when (it) {
                    AuthState.AUTHORIZED -> {
                        viewModelScope.launch(exceptionHandler) { unauthorizedDemoTradingCheck() }
                    }

                    AuthState.LOGGED_OUT -> {
                        viewModelScope.launch(exceptionHandler) { unauthorizedDemoTradingInit() }
                    }

                    else -> {}
                }
            },
            { }
        )
    }

    // MT4 always allows it; on MT5 it depends on the feature toggle
    fun isMt5OrdersEnabled() = when (tradingAccountPrefs.accountType) {
        TradingAccountType.MT4 -> true
        // A missing toggle value (null) counts as disabled.
        TradingAccountType.MT5 -> featureToggles.isFeatureEnabled(FT_IS_MT5_ORDERS_DISPLAYED) ?: false
    }

    // MT4 always allows it; on MT5 it depends on the feature toggle
    fun isMt5NettingTradingEnabled() = when (tradingAccountPrefs.accountType) {
        TradingAccountType.MT4 -> true
        TradingAccountType.MT5 -> featureToggles.isFeatureEnabled(FT_IS_MT5_NETTING_TRADING_ENABLED) ?: false
    }

    // Each toggle getter below treats a null toggle value as false.
    fun isFtNewInstrumentScreenWithSearchEnabled() =
        featureToggles.isFeatureEnabled(FT_NEW_INSTRUMENT_SCREEN_WITH_SEARCH) ?: false

    fun isFtDealHistoryEnabled() = featureToggles.isFeatureEnabled(FT_DEAL_HISTORY) ?: false

    fun isFtIsDealHistoryDetailsDisplayedEnabled() =
        featureToggles.isFeatureEnabled(FT_IS_DEAL_HISTORY_DETAIL_DISPLAYED) ?: false

    fun isFeatureToggleNativeSubscriptionsEnabled() =
        featureToggles.isFeatureEnabled(FT_IS_STOCKS_NATIVE_SUBSCRIPTIONS_ENABLED) ?: false

    // The three setters below replace the callbacks that dialogs call. onDestroyView resets them.
    fun setOnCloseDialogCallback(onCloseDialogCallback: () -> Unit) {
        this.onCloseDialogCallback = onCloseDialogCallback
    }

    fun setReturnValueCallback(returnValueCallback: (value: Decimal<*>?) -> Unit) {
        this.returnValueCallback = returnValueCallback
    }

    fun setReturnPendingPriceValuesCallback(
        returnPendingPriceValuesCallback: (priceValue: Decimal<*>?, triggerPrice: Decimal<*>?, isStopLimit: Boolean?) -> Unit
    ) {
        this.returnPendingPriceValuesCallback = returnPendingPriceValuesCallback
    }

    // The loader is hidden first. After that: the demo path when unauthorized; the authorized path
    // at once when the saved number already matches currentTradingAccount; otherwise the account
    // list is fetched and the choice is the demo path for an empty list, the saved account if
    // present, or the default account.
    fun onInitScreen() {
        Timber.d("TradingScreen onInitScreen()")
        // Exceptions thrown in this block, including the error() calls after a failed
        // authorization, go to InitScreenExceptionHandler.
        viewModelScope.launch(InitScreenExceptionHandler(this)) {

            showLoader(false)

            if (isUnauthorizedDemoTrading.value == true) {
                showUnauthorizedTradingState()
            } else {
                // This skips the account request when the saved, non-empty number is already the
                // current account.
                if (tradingAccountPrefs.accountNumber.isNotEmpty() && currentTradingAccount?.number == tradingAccountPrefs.accountNumber) {
                    showAuthorizedTradingState()
                    addAdditionalInstrumentsToFeed(tradingAccountPrefs.additionalInstrumentIds)
                } else {
                    appPerformance.startTrace(
                        TRADING_SCREEN_GETTING_CLIENT_ACCOUNTS,
                        mapOf(BaseAppPerformance.PLATFORM to tradingAccountPrefs.accountType.name)
                    )
                    // If the response has no data or no items, allTradingAccounts keeps its
                    // previous list.
                    getTradingAccountsUseCase.getTradingAccounts().data?.items?.apply {
                        allTradingAccounts = this
                    }
                    appPerformance.stopTrace(TRADING_SCREEN_GETTING_CLIENT_ACCOUNTS)
                    currentTradingAccount =
                        allTradingAccounts.firstOrNull { it.number == tradingAccountPrefs.accountNumber }
                    if (allTradingAccounts.isEmpty()) {
                        showUnauthorizedTradingState()
                    } else if (currentTradingAccount != null && currentTradingAccount?.number == tradingAccountPrefs.accountNumber) {
                        showAuthorizedTradingState()
                        addAdditionalInstrumentsToFeed(tradingAccountPrefs.additionalInstrumentIds)
                    } else if (allTradingAccounts.any { it.number == tradingAccountPrefs.accountNumber }) {
                        tradingAccountPrefs.accountNumberForAuthorization = tradingAccountPrefs.accountNumber
                        showAuthorizedTradingState()
                        addAdditionalInstrumentsToFeed(tradingAccountPrefs.additionalInstrumentIds)
                    } else {
                        // If findDefaultAccount returns null, no state is shown and the block
                        // continues to the instrument update below.
                        allTradingAccounts.findDefaultAccount()?.let {
                            val num = it.number
                            // Without a usable account number the screen is not updated
                            if (num.isNullOrBlank()) return@launch
                            currentTradingAccount = it
                            tradingAccountPrefs.accountNumberForAuthorization = num
                            addAdditionalInstrumentsToFeed(tradingAccountPrefs.additionalInstrumentIds)
                            showAuthorizedTradingState()
                        }
                    }
                }
            }
            Timber.d("TradingScreen currentInstrumentName ${currentInstrumentName.value}")
            // Uses whatever currentInstrumentName holds at this point. When instruments were
            // loaded inline, that is the id updateInstruments chose, because that method sets the
            // value synchronously.
            currentInstrumentName.value?.let {
                updateScreenWithInstrument(it)
            }
        }
    }

    // Order matters. The id is saved first because updateFeedInstruments and getActiveInstrument
    // read it back from activeInstrumentUseCase. updateActiveInstrument cancels the old tick
    // subscription without starting a new one. The chart is cleared and put into loading before
    // being drawn for the new id.
    private fun updateScreenWithInstrument(id: String) {
        activeInstrumentUseCase.updateActiveInstrumentId(id)
        updateActiveInstrument(id)
        updateFeedInstruments()
        updateTradingSessionState()
        chartManager.clearChartData()
        chartManager.setChartLoading(true)
        chartManager.initAndDrawChart(id)
    }

    // A second call while authorization is in progress returns without touching the UI. Once
    // AUTHORIZED, a call skips authorization and only re-subscribes to ticks and shows the demo
    // screen.
    private suspend fun showUnauthorizedTradingState() {
        Timber.d("TradingScreen showUnauthorizedTradingState Start   demoTradingAccountAuthState = $demoTradingAccountAuthState")
        when (demoTradingAccountAuthState) {
            DemoTradingAccountAuthState.NOT_AUTHORIZED -> {
                demoTradingAccountAuthState =
                    DemoTradingAccountAuthState.AUTHORIZATION_IN_PROGRESS
                instrumentToolbarSkeletonVisible.postValue(true)
                chartSkeletonVisible.postValue(true)
                buySellButtonsSkeletonVisible.postValue(true)
                setDefaultValues()
                // setDefaultValues resets the state, so it is marked in progress again here.
                demoTradingAccountAuthState =
                    DemoTradingAccountAuthState.AUTHORIZATION_IN_PROGRESS
                // The demo session is MT4, and updateInstruments and
                // updateInstrumentSubscriptionState branch on this account type.
                tradingAccountPrefs.accountType = TradingAccountType.MT4
                if (authorizeTradingAccountUseCase.authorizeDemoMT4WithFreeToken()) {
                    demoTradingAccountAuthState = DemoTradingAccountAuthState.AUTHORIZED
                    updateInstrumentSubscriptionState(currentInstrumentName.value)
                    // The demo account's order lists are then set to empty.
                    updateInstruments()
                    isShowProgressOnFunds.postValue(false)
                    accountAuthorizationError.postValue(null)
                    activeOrdersLogic.activeOrdersProps.postValue(emptyList())
                    pendingOrdersLogic.pendingOrdersProps.postValue(emptyList())
                    closedOrdersLogic.closedOrdersProps.postValue(emptyList())
                } else {
                    error("Trading authorization failed")
                }
            }

            DemoTradingAccountAuthState.AUTHORIZATION_IN_PROGRESS -> return
            else -> {}
        }
        // Reached in both the fresh-authorization and the already-authorized cases. The deposit
        // button stays hidden for the demo session.
        subscribeToTicks()
        instrumentToolbarSkeletonVisible.postValue(false)
        chartSkeletonVisible.postValue(false)
        buySellButtonsSkeletonVisible.postValue(false)
        accountStateButtonVisible.postValue(true)
        mt5PlugVisible.postValue(false)
        nettingTradingDisabledPlugVisible.postValue(false)
        buySellButtonsVisible.postValue(true)
        makeDepositButtonVisible.postValue(false)
        Timber.d("TradingScreen showUnauthorizedTradingState End")
    }

    private suspend fun showAuthorizedTradingState() {
        Timber.d("TradingScreen showAuthorizedTradingState Start")
        // Leaving the demo path means a later demo start must authorize again.
        demoTradingAccountAuthState = DemoTradingAccountAuthState.NOT_AUTHORIZED

        val number = tradingAccountPrefs.accountNumberForAuthorization
        // Without an authorization number nothing is authorized. When no error is stored,
        // instruments, ticks, account data, subscriptions and orders load in a separate coroutine,
        // so this method returns before they finish.
        if (number == null) {
            // No trading account to authorize: only load the instruments and the account data.
            if (authError == null) {
                viewModelScope.launch(exceptionHandler) {
                    updateInstruments()
                    subscribeToTicks()
                    startUpdatingAccountData()
                    getInstrumentSubscriptionsUseCase.getInstrumentSubscriptions(true)
                    updateInstrumentSubscriptionState(currentInstrumentName.value)
                    viewModelScope.launch(exceptionHandler) { updateAuthorizedOrders() }
                    updateDealsHistoryEvent.postValue(Event(Unit))
                }
            }
            startHandleTradingErrors()
            Timber.d("TradingScreen showAuthorizedTradingState End")

            return
        }

        appPerformance.startTrace(
            TRADING_SCREEN_RENDERING_TOTAL,
            mapOf(
                BaseAppPerformance.IS_ACCOUNT_SAVED to true,
                BaseAppPerformance.IS_APP_START to appPerformance.isTrackedFirstTime(
                    TRADING_SCREEN_RENDERING_TOTAL
                ),
                BaseAppPerformance.IS_LOGGED_IN to appPerformance.isLoggedIn,
                BaseAppPerformance.PLATFORM to tradingAccountPrefs.accountType.name
            )
        )

        instrumentToolbarSkeletonVisible.postValue(true)
        chartSkeletonVisible.postValue(true)
        buySellButtonsSkeletonVisible.postValue(true)
        mt5PlugVisible.postValue(false)
        // Clears caches, orders and currentTradingAccount before authorizing, so nothing from the
        // previous account is shown afterwards.
        setDefaultValues()

        savedOrderDraftMap.clear()
        // On failure, the analytics call is made and error() throws, so nothing below runs.
        val authstatus = authorizeTradingAccountUseCase.authorize(number)

        if (!authstatus) {
            tradingAnalyticsAdapter.onSocketAuthorizationFailed(tradingAccountPrefs.accountType)
            error("Trading authorization failed")
        } else {
            tradingAnalyticsAdapter.onSocketAuthorizationSuccess(tradingAccountPrefs.accountType)
        }

        when (tradingAccountPrefs.accountType) {
            TradingAccountType.MT4 -> {
                updateInstrumentSubscriptionState(currentInstrumentName.value)
                updateInstruments()
                startUpdatingAccountData()
            }

            TradingAccountType.MT5 -> {
                appPerformance.startTrace(TRADING_SCREEN_LEVEL_INFO)
                // MT5 fetches subscription levels alongside updateInstruments. await rethrows a
                // failure from that fetch here, and the levels reach quotationTicksUseCase before
                // the subscription state is checked.
                val levelsDeferred = viewModelScope.async { fetchSubscriptionLevels() }
                updateInstruments()
                val subscriptionLevels = levelsDeferred.await()
                quotationTicksUseCase.setSubscriptionLevelsForMT5(subscriptionLevels)
                appPerformance.stopTrace(TRADING_SCREEN_LEVEL_INFO)
                updateInstrumentSubscriptionState(currentInstrumentName.value)
                startUpdatingAccountData()
            }

            else -> {
            }
        }

        // setDefaultValues cleared it, so it is looked up again here, matched on the saved
        // accountNumber rather than the authorization number.
        currentTradingAccount =
            allTradingAccounts.find { it.number == tradingAccountPrefs.accountNumber }
        isShowProgressOnFunds.postValue(false)
        accountAuthorizationError.postValue(null)
        // Orders load in their own coroutine, so the completion event below does not wait for
        // them.
        viewModelScope.launch(exceptionHandler) {
            updateAuthorizedOrders()
        }
        updateDealsHistoryEvent.postValue(Event(Unit))

        tradingAuthorizationCompleted.postValue(Event(Unit))

        startHandleTradingErrors()
        Timber.d("TradingScreen showAuthorizedTradingState End")
    }

    // Cancelling first keeps a single collector for the error stream. MT4 and MT5 use different
    // streams and collectors.
    private fun startHandleTradingErrors() {
        handleErrorsJob?.cancel()
        handleErrorsJob = viewModelScope.launch(exceptionHandler) {
            when (tradingAccountPrefs.accountType) {
                TradingAccountType.MT4 -> handleErrorsUseCase.getErrorsUpdatesMT4()
                    .collect(TradingErrorCollector(viewModel = this@TradingMT5ViewModel))

                TradingAccountType.MT5 -> handleErrorsUseCase.getErrorsUpdatesMT5()
                    .collect(ErrorResponseCollector(viewModel = this@TradingMT5ViewModel))

                else -> {
                }
            }
        }
    }

    // onInitScreen launches its own coroutine. This lookup runs separately and does not wait for
    // it, and it uses the account list already in memory.
    fun initScreenAfterSwitchTradingAccount(accountNumber: String) {
        onInitScreen()
        viewModelScope.launch(exceptionHandler) {
            allTradingAccounts
                .firstOrNull { it.number == accountNumber }
                ?.let {
                    currentTradingAccount = it
                    addAdditionalInstrumentsToFeed(tradingAccountPrefs.additionalInstrumentIds)
                }
        }

    }

    // Failures go to ReconnectExceptionHandler.
    fun reconnectToSocketAsync() {
        viewModelScope.launch(ReconnectExceptionHandler(this)) {
            reconnectToSocketSync()
        }
    }

    // Shows skeletons and resets state, then authorizes the demo token or the saved accountNumber.
    // The authorization result is not checked here, and onInitScreen then runs its full decision
    // path.
    suspend fun reconnectToSocketSync() {
        instrumentToolbarSkeletonVisible.postValue(true)
        chartSkeletonVisible.postValue(true)
        buySellButtonsSkeletonVisible.postValue(true)
        mt5PlugVisible.postValue(false)
        setDefaultValues()

        if (this.isUnauthorizedDemoTrading.value == true) {
            authorizeTradingAccountUseCase.authorizeDemoMT4WithFreeToken()
        } else {
            val accountNumber: String = tradingAccountPrefs.accountNumber
            authorizeTradingAccountUseCase.authorize(accountNumber)
        }
        onInitScreen()
    }

    /**
     * Stores and shows the account authorization error and hides the loading skeletons.
     */
    internal fun showAuthAccountError(throwable: Throwable? = null) {
        // Demo accounts get the demo error. Otherwise the authorization number is reported, or an
        // empty string when it is null.
        authError = when (tradingAccountPrefs.isDemo) {
            true -> AppError.DemoAccountAuthorizationFailed(cause = throwable)
            false -> AppError.AccountAuthorizationFailed(
                accountNumber = tradingAccountPrefs.accountNumberForAuthorization.orEmpty(),
                cause = throwable
            )
        }
        // Storing authError also blocks the number-less loading path in showAuthorizedTradingState
        // until setDefaultValues clears it.
        accountAuthorizationError.postValue(authError?.toUiModel(resourceReader))

        instrumentToolbarSkeletonVisible.postValue(false)
        chartSkeletonVisible.postValue(false)
        buySellButtonsSkeletonVisible.postValue(false)

        accountStateButtonVisible.postValue(true)
    }

    // MT4 always reports real quotes. MT5 checks the instrument's entry in the freshly loaded
    // subscription map in a separate coroutine, so the value is posted later.
    fun updateInstrumentSubscriptionState(instrumentId: String?) {
        when (tradingAccountPrefs.accountType) {
            TradingAccountType.MT4 -> isRealQuotesEnabled.postValue(true)
            TradingAccountType.MT5 -> {
                viewModelScope.launch(exceptionHandler) {
                    // Not from the cache, so a fresh purchase is seen.
                    val subscriptions = getInstrumentSubscriptionsUseCase
                        .getInstrumentSubscriptions(fromCache = false)
                    val isRealQuotesEnabledDueToSubscription =
                        subscriptions[instrumentId].isRealQuotesEnabled
                    isRealQuotesEnabled.postValue(isRealQuotesEnabledDueToSubscription)
                }
            }
            else -> Unit
        }
    }

    // A failed or unsuccessful response leaves the previous clientInfo in place.
    internal fun updateClientInfo() {
        viewModelScope.launch(exceptionHandler) {
            val resp = getClientInfoUseCase.getClientInfo()
            if (resp.success == true) {
                clientInfo = resp.data
            }
        }
    }

    // Returns a three-way value. It is null when a toggle or the account type rules stock CFDs
    // out, or when the user's country is marked as not allowed. Otherwise it is the client's own
    // flag, which is null until client info has loaded.
    fun isStockTradingAvailable(): Boolean? {
        return if (isFeatureToggleNativeSubscriptionsEnabled()
            && isCFDTradingEnabledForTradingAccount()
        ) {
            when (clientInfo?.isStocksTradingInUsersCountryAllowed) {
                false -> null // Stock CFD trading is prohibited for this client
                else -> clientInfo?.isStockTradingAvailable // Stock CFD trading is allowed for this client/country
            }
        } else null
    }

    fun isStockCFDFilled(): Boolean {
        return clientInfo?.isStockCFDFilled ?: false
    }

    // True only for MT5 accounts with the stop-limit toggle set to true; a null toggle counts as
    // false.
    fun isStopLimitOrderAvailable(): Boolean {
        return tradingAccountPrefs.accountType == TradingAccountType.MT5
                && featureToggles.isFeatureEnabled(FT_IS_MT5_STOP_LIMIT_ORDERS_ENABLED) ?: false
    }

    /**
     * Stock CFD trading needs the feature toggle; on FXTM it is available for MT5 accounts,
     * otherwise only for ECN accounts.
     */
    private fun isCFDTradingEnabledForTradingAccount(): Boolean {
        val result: Boolean
        result = if (!(featureToggles.isFeatureEnabled(MT5_STOCKS) ?: false)) {
            false
        } else if (isFXTM(BuildConfig.FLAVOR)) {
            tradingAccountPrefs.accountType == TradingAccountType.MT5
        } else {
            // The name comparison ignores case; for example, an account named "ECN.MT5" matches
            // ALREVO_CFD_TRADING_ENABLED_ACCOUNT_TYPE.
            val name = tradingAccountPrefs.accountName
            name.equals(ALREVO_CFD_TRADING_ENABLED_ACCOUNT_TYPE, true) ||
                    name.equals(ALREVO_CFD_TRADING_ENABLED_DEMO_ACCOUNT_TYPE, true)
        }
        return result
    }

    // Opens the account details and starts a fresh account-data collection.
    fun onClickActiveAccount() {
        viewModelScope.launch(exceptionHandler) {
            showAccountDetailsEvent.postValue(Event(Unit))
            startUpdatingAccountData()
        }
    }

    // The index is taken before removal, so the neighbour to the left is chosen. With feed [A, B,
    // C], removing B (index 1) selects A. Removing A (index 0) gives getOrNull(-1) = null and
    // selects B, the new first item. If the feed becomes empty, first() throws
    // NoSuchElementException.
    fun onClickRemoveInstrumentFromFeed(id: String) {
        val currentPosition = feedInstrumentsUseCase.getFeedInstruments().indexOfFirst { it.id == id }
        val feedAfterRemove = feedInstrumentsUseCase.removeInstrumentFromFeed(instrumentId = id)
        // After removal select the previous instrument, or the first one if there is none
        updateScreenWithInstrument(
                (feedAfterRemove.getOrNull(currentPosition - 1) ?: feedAfterRemove.first())
            .id,
        )
    }

    fun onClickFeedInstrument(id: String) {
        // Tapping the instrument that is already active does nothing.
        if (currentInstrumentName.value == id) return
        updateScreenWithInstrument(id)
    }

    private fun updateFeedInstruments() {
        feedInstruments.postValue(
            Pair(
                feedInstrumentsUseCase
                    .getFeedInstruments()
                    .map { it.toInstrumentListUiModel() },
                activeInstrumentUseCase.getActiveInstrumentId()
            )
        )
    }

    // Cancels the old instrument's ticks and posts a zero tick. Its digits come from
    // activeInstrumentInfo, which still describes the previous instrument at this point, or 1 when
    // none is known.
    fun updateActiveInstrument(activeInstrumentId: String) {
        subscribeToTicksJob?.cancel()

        val value: Decimal<*> = DecimalFactory.valueOf(0, activeInstrumentInfo?.digits ?: 1)
        currentPriceTick.postValue(TickData(value, "", value, "", 0f, 0f, value, "", value, ""))
        currentInstrumentName.postValue(activeInstrumentId)
    }

    // Fetches info for the stored ids, adds them to the feed and switches the screen to the last
    // one added. The stored set is then emptied so the ids are added only once.
    private suspend fun addAdditionalInstrumentsToFeed(instrumentIds: Set<String>) {
        if (instrumentIds.isEmpty().not()) {
            val instruments = getInstrumentsInfoUseCase.getInstrumentsInfo(instrumentIds)
            val lastInstrument = feedInstrumentsUseCase.addInstrumentsToFeed(instruments.toSet())
                .lastOrNull()

            lastInstrument?.let {
                updateScreenWithInstrument(it.id)
            }

            tradingAccountPrefs.additionalInstrumentIds = setOf()
        }
    }

    // Cancelling keeps only the latest filtering run.
    private fun startFilteringFeedInstruments(
        currentFeedInstruments: List<FeedInstrument>,
    ) {
        filterFeedInstrumentsJob?.cancel()
        filterFeedInstrumentsJob = viewModelScope.launch(exceptionHandler) {
            filterFeedInstruments(currentFeedInstruments)
        }
    }

    // Loads the instrument names the platform offers. It then drops feed entries whose name is not
    // offered, prunes favourites the same way and picks the active id. For example, with feed
    // [EURUSD, XYZ] and no XYZ offered, the feed becomes [EURUSD]. If no entry survives, the feed
    // is reset to a default symbol.
    private suspend fun updateInstruments() {
        appPerformance.startTrace(
            TRADING_SCREEN_GETTING_SYMBOLS_FROM_SOCKET,
            mapOf(BaseAppPerformance.PLATFORM to tradingAccountPrefs.accountType.name)
        )

        val accountType = tradingAccountPrefs.accountType
        val instruments = when (accountType) {
            // MT4 loads on the IO dispatcher. The groups request runs while the names load, and
            // the names are the result.
            TradingAccountType.MT4 -> withContext(Dispatchers.IO) {
                // Instrument names load in parallel with the instrument groups
                val getInstrumentsDeferred = async {
                    getInstrumentNames(this@TradingMT5ViewModel, accountType)
                }
                getInstrumentsMT4UseCase.getInstrumentsGroups()
                getInstrumentsDeferred.await()
            }
            TradingAccountType.MT5 -> {
                // The MT5 name list includes stocks only when the MT5_STOCKS toggle is true.
                val stocksEnabled = featureToggles.isFeatureEnabled(MT5_STOCKS) == true
                getInstrumentNamesUseCase.getInstrumentNames(false, stocksEnabled).map { it.name }
            }
        }

        appPerformance.stopTrace(TRADING_SCREEN_GETTING_SYMBOLS_FROM_SOCKET)

        val currentInstruments = feedInstrumentsUseCase.getFeedInstruments()
        var actualInstruments = currentInstruments.filter { instruments.contains(it.name) }

        if (actualInstruments.isEmpty()) {
            val defaultInstrumentName = if (instruments.contains(DEFAULT_SYMBOL_NAME)) {
                DEFAULT_SYMBOL_NAME
            } else {
                SECOND_DEFAULT_SYMBOL_NAME
            }
            actualInstruments = feedInstrumentsUseCase.resetFeedInstruments(defaultInstrumentName)
        }

        feedInstrumentsUseCase.updateFeedInstruments(actualInstruments)
        startFilteringFeedInstruments(actualInstruments)

        val favoriteInstrumentsIds = favoriteInstrumentsUseCase.getAllFavoriteInstrumentsIds()
            .filter { instruments.contains(it) }

        favoriteInstrumentsUseCase.updateFavoriteInstruments(favoriteInstrumentsIds)

        val currentActiveInstrumentId = activeInstrumentUseCase.getActiveInstrumentId()
        // The stored active id is kept if it is still in the feed. Otherwise the first feed item
        // is used, and DEFAULT_SYMBOL_NAME when the feed is empty.
        val activeInstrumentId = if (currentActiveInstrumentId in actualInstruments.map { it.id }) {
            currentActiveInstrumentId
        } else {
            actualInstruments.firstOrNull()?.id ?: DEFAULT_SYMBOL_NAME
        }

        activeInstrumentUseCase.updateActiveInstrumentId(activeInstrumentId)
        // Assigned directly rather than posted, so callers such as onInitScreen can read the new
        // id right after this returns; this works because withContext has switched back to the
        // caller's dispatcher.
        currentInstrumentName.value = activeInstrumentId
        feedInstruments.postValue(
            actualInstruments.map { it.toInstrumentListUiModel() } to activeInstrumentId
        )
    }

    // Loads the active instrument, stores it in activeInstrumentInfo, and posts its session state
    // from the trade sessions and holidays. It then starts the periodic refresh, cancelling any
    // earlier run of this method.
    internal fun updateTradingSessionState() {
        updateTradingSessionJob?.cancel()
        updateTradingSessionJob = viewModelScope.launch(exceptionHandler) {
            val activeInstrumentInfo = getActiveInstrument()
            this@TradingMT5ViewModel.activeInstrumentInfo = activeInstrumentInfo

            val state = getTradingSessionState(activeInstrumentInfo.tradeSessions, activeInstrumentInfo.holidaysForMT5Symbols)
            tradingSessionState.postValue(state)
            startUpdatingTradingState()
        }
    }

    // The refresh loop runs on the IO dispatcher, and both intervals are passed to
    // updateTradingState.
    private fun startUpdatingTradingState(delayMillis: Long = 1000, initialDelayMillis: Long = 2000) {
        updatingTradingStateJob?.cancel()

        // The caller has just posted a fresh state, so the first refresh waits instead of
        // repeating it at once.
        updatingTradingStateJob = viewModelScope.launch(Dispatchers.IO) {
            updateTradingState(delayMillis, initialDelayMillis)
        }
    }

    fun isTradingEnabled(): Boolean {
        // A state that is not set yet counts as not tradable.
        return TradingSessionState.Open == tradingSessionState.value
    }

    // Uses the id stored in activeInstrumentUseCase, so callers that switch instruments must save
    // the id first. first() throws NoSuchElementException if the info or symbol lists lack that
    // id.
    private suspend fun getActiveInstrument(): Instrument {
        val instrumentId = activeInstrumentUseCase.getActiveInstrumentId()

        appPerformance.startTrace(TRADING_SCREEN_GETTING_SYMBOL_INFO_FROM_CLIENT_API, mapOf(BaseAppPerformance.PLATFORM to tradingAccountPrefs.accountType.name))
        val instrumentInfo = getInstrumentsInfoUseCase.getInstrumentsInfo(setOf(instrumentId)).first { it.id == instrumentId }
        appPerformance.stopTrace(TRADING_SCREEN_GETTING_SYMBOL_INFO_FROM_CLIENT_API)

        val platform = tradingAccountPrefs.accountType

        val instrument = when (platform) {
            TradingAccountType.MT4 -> {
                var symbols = getInstrumentsMT4UseCase.getInstruments(platform, true)
                // cached list is empty, so load it again
                if (symbols.isEmpty())
                    symbols = getInstrumentsMT4UseCase.getInstruments(platform, false)
                val symbol = symbols.first { it.name == instrumentId }
                createInstrumentFromMT4Symbol(symbol, instrumentInfo)
            }
            TradingAccountType.MT5 -> {
                val symbol = getInstrumentUseCase.getInstrument(instrumentId)
                createInstrumentFromMT5Symbol(symbol, instrumentInfo)
            }
        }
        return instrument
    }

    // Each call launches a new collection that is not kept in a Job field.
    private fun startUpdatingAccountData() {
        viewModelScope.launch(exceptionHandler) {
            getAccountPropsUseCase.getAccountData().collect(TradingAccountDataCollector(this@TradingMT5ViewModel))
        }
    }

    // Resets everything tied to an account: the error, props, chart, current account, list caches
    // and order lists. It also returns the demo state to NOT_AUTHORIZED, so callers that are
    // mid-authorization must set it again afterwards.
    internal suspend fun setDefaultValues() {
        accountAuthorizationError.postValue(null)
        authError = null
        accountProps.postValue(null)
        chartManager.setDefaultValues()
        currentTradingAccount = null
        getInstrumentSubscriptionsUseCase.clearCache()
        getInstrumentsMT4UseCase.clearCache()
        getInstrumentNamesUseCase.clearCache()
        getInstrumentsInfoUseCase.clearCache()
        activeOrdersLogic.clearOrders()
        pendingOrdersLogic.clearOrders()
        closedOrdersLogic.clearOrders()
        demoTradingAccountAuthState = DemoTradingAccountAuthState.NOT_AUTHORIZED
    }

    // The account is found by the number shown in accountDetails. A demo account only gets its
    // balance updated. Otherwise the multiform deposit is used when the account is known and both
    // multiform toggles are true, and the payment screen with the account name otherwise.
    fun onClickFundAccount() {
        val accountListItem = allTradingAccounts.firstOrNull { it.number == accountDetails.value?.accNumber }
        if (accountListItem != null && accountListItem.isDemo == true) {
            viewModelScope.launch(exceptionHandler) {
                updateDemoAccountBalanceUseCase.updateDemoAccountBalance(
                    platformType = accountListItem.platformType.orEmpty(),
                    accountNumber = accountListItem.number.orEmpty()
                )
            }
        } else {
            // The SDK toggles are pushed first, so the SDK screens opened below see the current
            // values.
            FeatureTogglesUtils.setSDKMultiformFeatureToggles(featureToggles)
            if (accountListItem != null &&
                featureToggles.isFeatureEnabled(MULTIFORM_DEPOSIT_IS_ENABLED) == true &&
                featureToggles.isFeatureEnabled(MULTIFORM_IS_ENABLED) == true
            ) {
                alrevoSdk.moneyTransactionManager.showTransactionFormActivityWithAccount(accountListItem.toMultiformAccount())
            } else {
                val params = Bundle().apply {
                    putString(PayActivity.DESTINATION_ACCOUNT_NAME, accountDetails.value?.accNumber)
                }
                alrevoSdk.payManager.showPaymentWithParams(params)
            }
        }
    }

    // Demo accounts get a balance update, as in onClickFundAccount. For other accounts, a known
    // account opens the history dialog and an unknown one opens the payment screen.
    fun onClickAccountTransactions() {
        val accountListItem = allTradingAccounts.firstOrNull { it.number == accountDetails.value?.accNumber }
        if (accountListItem != null && accountListItem.isDemo == true) {
            viewModelScope.launch(exceptionHandler) {
                updateDemoAccountBalanceUseCase.updateDemoAccountBalance(
                    platformType = accountListItem.platformType.orEmpty(),
                    accountNumber = accountListItem.number.orEmpty()
                )
            }
        } else {
            FeatureTogglesUtils.setSDKMultiformFeatureToggles(featureToggles)
            if (accountListItem != null) {
                // A missing balance counts as 0.0. With a balance of 0, the dialog offers deposit
                // only, with withdrawal and transfer disabled.
                val hasBalance = (accountListItem.balance?.toDouble() ?: 0.0) > 0.0
                alrevoSdk.payManager.showHistoryDialogWithParams(Bundle().apply {
                    putSerializable(PayActivity.ACCOUNT, accountListItem.toMultiformAccount())
                    putString(PayActivity.DESTINATION_ACCOUNT_NAME, accountDetails.value?.accNumber)
                    if (!hasBalance) {
                        putBundle(PayActivity.ACCOUNT_OPERATIONS, bundleOf(
                            PayActivity.IS_DEPOSIT_ENABLED to true,
                            PayActivity.IS_WITHDRAWAL_ENABLED to false,
                            PayActivity.IS_TRANSFER_ENABLED to false
                        ))
                    }
                })
            } else {
                val params = bundleOf(
                    PayActivity.DESTINATION_ACCOUNT_NAME to accountDetails.value?.accNumber
                )
                alrevoSdk.payManager.showPaymentWithParams(params)
            }
        }
    }

    fun onClickAddInstrument() {
        ATrack.track(
            TrackerEvent(
                category = TradingEvent.Category.TRADING, action = TradingEvent.Name.ADD_INSTRUMENT_CLICKED, priority = EPriority.HIGH
            )
        )
        showInstrumentGroupsEvent.postValue(Event(Unit))
    }

    fun onClickSelectAnotherAccount() {
        ATrack.track(
            TrackerEvent(
                category = TradingEvent.Category.TRADING, action = TradingEvent.Name.ACCOUNT_SELECTION_CLICKED, priority = EPriority.MEDIUM
            )
        )
        // The button shows progress while the accounts load. A null list just restores the button,
        // and a loaded list replaces allTradingAccounts and opens the selection dialog.
        viewModelScope.launch(exceptionHandler) {
            accountItemViewProps.postValue(null)

            isShowSelectAccountButton.postValue(false)
            isShowProgressOnSelectAccountButton.postValue(true)

            val accounts = getTradingAccountsUseCase.getTradingAccounts().data?.items
            if (accounts == null) {
                isShowProgressOnSelectAccountButton.postValue(false)
                isShowSelectAccountButton.postValue(true)
            } else {
                // Accounts without a platform type or with a Bali platform type are left out
                allTradingAccounts = accounts.filter { account ->
                    account.platformType?.let { platformType -> !platformType.isBaliMethodType() } ?: false
                }
                val currentAccountNumber = tradingAccountPrefs.accountNumber
                accountItemViewProps.postValue(allTradingAccounts.toAccountItemViewProps(currentAccountNumber))

                navigateToAccountSelectionDialogEvent.postValue(Event(Unit))

                isShowSelectAccountButton.postValue(true)
                isShowProgressOnSelectAccountButton.postValue(false)
            }
        }
    }

    // Selecting the account that is already active does nothing. Only the authorization number
    // changes here, and accountNumber is left as it is. An id missing from allTradingAccounts
    // leaves the screen as it is.
    fun onClickSwitchAccountOnAccountDetailsScreen(accountId: String) {
        val currentAccountNumber = tradingAccountPrefs.accountNumber
        if (currentAccountNumber == accountId)
            return

        isShowProgressOnFunds.postValue(true)
        allTradingAccounts.firstOrNull { it.number == accountId }?.let { selectedAccount ->
            tradingAccountPrefs.accountNumberForAuthorization = selectedAccount.number
            onInitScreen()
        }
    }

    fun onRetryLoadContentClicked() {
        if (isUnauthorizedDemoTrading.value == true) {
            // A failed demo authorization throws before the state leaves
            // AUTHORIZATION_IN_PROGRESS. The state is therefore reset here, or the retry would
            // return at once.
            demoTradingAccountAuthState = DemoTradingAccountAuthState.NOT_AUTHORIZED
        } else {
            tradingAccountPrefs.accountNumberForAuthorization = tradingAccountPrefs.accountNumberForAuthorization
        }
        onInitScreen()
    }

    // The Ref boxes let SubscribeToTicksCollector keep the previous bid and ask between ticks. The
    // active id is read once at launch, so an instrument switch needs a new subscription.
    private fun subscribeToTicks() {
        subscribeToTicksJob?.cancel()
        subscribeToTicksJob = viewModelScope.launch(exceptionHandler) {
            // Both start at zero, scaled to the instrument's digits or to 1 digit when no
            // instrument is known, so the first tick is compared against zero.
            val previousTickDecimalBid = Ref.ObjectRef<Decimal<*>>()
            previousTickDecimalBid.element = DecimalFactory.valueOf(0, activeInstrumentInfo?.digits ?: 1)
            val previousTickDecimalAsk = Ref.ObjectRef<Decimal<*>>()
            previousTickDecimalAsk.element = previousTickDecimalBid.element
            val activeInstrumentId = activeInstrumentUseCase.getActiveInstrumentId()
            delay(DEFAULT_TICK_PERIOD_IN_MILLISECONDS)
            quotationTicksUseCase.subscribeToQuotationTicks(setOf(activeInstrumentId)).collect(
                SubscribeToTicksCollector(
                    activeInstrumentId,
                    this@TradingMT5ViewModel,
                    previousTickDecimalBid,
                    previousTickDecimalAsk
                )
            )
        }
    }

    // Later changes to the mode take effect on the next re-posted tick.
    fun updateOrderMode(openOrderMode: OpenOrderView.Mode) {
        this.openOrderMode = openOrderMode
        // Re-post the last tick so observers redraw it for the new mode
        currentPriceTick.postValue(currentPriceTick.value)
    }

    // A new order can end up as either a pending order or a position, so handlers for both are set
    // up with no initial model.
    fun onShowOpenOrderView(openOrderMode: OpenOrderView.Mode) {
        updateOrderMode(openOrderMode)
        setupHandlingPendingOrdersUpdates()
        setupHandlingOpenedPositionUpdates()
    }

    // Editing an open position drops cached pending-order data before the position handlers are
    // set up.
    fun onShowEditOpenedPositionView(position: OrderModel) {
        openPendingOrderUseCase.clearCachedData()
        setupHandlingOpenedPositionUpdates(position)
    }

    fun onShowEditPendingOrderView(pendingOrderModel: OrderModel) {
        setupHandlingPendingOrdersUpdates(pendingOrderModel)
    }

    // Clears the cached position and seeds it when one is being edited. The callbacks then turn
    // use-case updates into screen events and hide the loader.
    private fun setupHandlingOpenedPositionUpdates(position: OrderModel? = null) {
        openPositionUseCase.clearCachedData()
        position?.let { openPositionUseCase.setupPosition(it) }
        openPositionUseCase.setupHandlingUpdates(
            positionOpenedCallback = {
                positionOpenedEvent.postValue(Event(it))
                openedPosition = it
                currentPriceTick.postValue(currentPriceTick.value)
                showLoader(false)
            },
            positionModifiedCallback = {
                openedPosition?.let { oldPosition ->
                    // Fewer lots than before means the position was (partially) closed
                    if (oldPosition.lots.doubleValue() > it.lots.doubleValue()) {
                        positionClosedEvent.postValue(Event(Unit))
                    } else {
                        positionModifiedEvent.postValue(Event(it))
                    }
                    showLoader(false)
                }
            },
            positionClosedCallback = {
                positionClosedEvent.postValue(Event(Unit))
                showLoader(false)
            },
            showMessageAndCloseDialogCallback = { errorMessage: String ->
                dismissClosePositionDialogEvent.postValue(Event(Unit))
                showLoader(false)
                showSnackbarMessage(errorMessage)
            }
        )
    }

    // The callbacks hide the loader after each outcome. An executed order becomes the tracked
    // position, so PnL starts from that tick.
    private fun setupHandlingPendingOrdersUpdates(pendingOrder: OrderModel? = null) {
        openPendingOrderUseCase.clearCachedData()
        openPendingOrderUseCase.setupHandlingUpdates(
            initPendingOrder = pendingOrder,
            pendingOrderPlacedCallback = {
                pendingOrderPlacedEvent.postValue(Event(it))
                showLoader(false)
            },
            pendingOrderModifiedCallback = {
                pendingOrderModifiedEvent.postValue(Event(it))
                showLoader(false)
            },
            pendingOrderCancelledCallback = {
                pendingOrderCancelledEvent.postValue(Event(Unit))
                showLoader(false)
            },
            pendingOrderExecutedCallback = {
                pendingOrderExecutedEvent.postValue(Event(it))
                openPositionUseCase.setupPosition(it)
                openedPosition = it
                currentPriceTick.postValue(currentPriceTick.value)
                showLoader(false)
            },
            showErrorMessageCallback = {
                showSnackbarMessage(it)
                showLoader(false)
            },
        )
    }

    // Restores Sell mode, drops both caches and posts null modification events. openedPosition is
    // cleared, so the PnL mediator stops producing values.
    fun onHideOrderView() {
        updateOrderMode(OpenOrderView.Mode.Sell)
        openPendingOrderUseCase.clearCachedData()
        openPositionUseCase.clearCachedData()
        pendingOrderModifiedEvent.postValue(Event(null))
        positionModifiedEvent.postValue(Event(null))
        openedPosition = null
    }

    fun onClickClosePendingOrderView() {
        tradingAnalyticsAdapter.onCancelPendingOrderClicked()
    }

    fun onPendingOrderClosed(isCloseAll: Boolean) {
        if (isCloseAll) {
            tradingAnalyticsAdapter.orderCompletelyClosed()
        } else {
            tradingAnalyticsAdapter.orderPartiallyClosed()
        }
    }

    fun onOrdersScreenCreated() {
        ordersAnalyticsAdapter.orderListMainOpened()
    }

    fun onOrderViewClosedByUser() {
        ordersAnalyticsAdapter.onOrderViewClosedByUser()
    }

    fun onOpenOrderTabSelected() {
        ordersAnalyticsAdapter.openOrderListOpened()
    }

    fun onPendingOrderTabSelected() {
        ordersAnalyticsAdapter.pendingOrderListOpened()
    }

    fun onClosedOrderTabSelected() {
        ordersAnalyticsAdapter.closedOrderListOpened()
    }

    // The active instrument's trade mode can block the order. For example, ShortOnly with a Buy
    // order shows a message, while ShortOnly with Sell goes ahead. An unknown trade mode or
    // missing instrument shows no message.
    fun onClickOpenOrder(props: OpenOrderView.Props, isShowingOpenOrderViewFromSignalCenter: Boolean) {
        val message = when (activeInstrumentInfo?.tradeMode) {
            Instrument.TradeMode.TradingProhibited -> resourceReader.getString(R.string.trading_prohibited_description)
            Instrument.TradeMode.OpenProhibited -> resourceReader.getString(R.string.order_opening_prohibited_description)
            Instrument.TradeMode.ShortOnly -> {
                if (props.openOrderMode == OpenOrderView.Mode.Buy) {
                    resourceReader.getString(R.string.order_buying_prohibited_description)
                } else null
            }
            Instrument.TradeMode.LongOnly -> {
                if (props.openOrderMode == OpenOrderView.Mode.Sell) {
                    resourceReader.getString(R.string.order_selling_prohibited_description)
                } else null
            }
            else -> null
        }
        if (message != null) {
            showSnackbarMessage(message)
        } else if (props.pendingOrderValue != null) {
            if (props.isStopLimitEnabled != true) {
                openPendingOrder(props, isShowingOpenOrderViewFromSignalCenter)
            } else {
                openStopLimitOrder(props, isShowingOpenOrderViewFromSignalCenter)
            }
        } else {
            openPosition(props, isShowingOpenOrderViewFromSignalCenter)
        }
    }

    // Does nothing when no active instrument is loaded. lotValue must be set, or !! throws. A
    // deviation that cannot be converted to Long becomes null, and only orders from the signal
    // center carry the comment.
    private fun openPendingOrder(props: OpenOrderView.Props, isOpenOrderFromSignalCenter: Boolean) {
        activeInstrumentInfo?.also { activeInstrumentInfo ->
            showLoader(true)
            openPendingOrderUseCase.placePendingOrder(
                symbol = activeInstrumentInfo.id,
                digits = activeInstrumentInfo.digits,
                side = props.openOrderMode,
                volume = props.lotValue!!,
                currentTickData = currentPriceTick.value,
                pendingPrice = props.pendingOrderValue,
                stopLoss = props.stopLossValue,
                takeProfit = props.takeProfitValue,
                deviation = props.deviationValue?.runCatching { toLong() }?.getOrNull(),
                comment = if (isOpenOrderFromSignalCenter) COMMENT_FOR_ORDERS_FROM_SIGNAL_CENTER else null,
            )
        }
    }

    // Unlike a plain pending order, no digits or current tick are passed, and the trigger price
    // comes from the props.
    private fun openStopLimitOrder(props: OpenOrderView.Props, isOpenOrderFromSignalCenter: Boolean) {
        activeInstrumentInfo?.also { activeInstrumentInfo ->
            showLoader(true)
            openPendingOrderUseCase.placeStopLimitOrder(
                symbol = activeInstrumentInfo.id,
                side = props.openOrderMode,
                volume = props.lotValue!!,
                pendingPrice = props.pendingOrderValue,
                triggerPrice = props.triggerPrice,
                stopLoss = props.stopLossValue,
                takeProfit = props.takeProfitValue,
                deviation = props.deviationValue?.runCatching { toLong() }?.getOrNull(),
                comment = if (isOpenOrderFromSignalCenter) COMMENT_FOR_ORDERS_FROM_SIGNAL_CENTER else null,
            )
        }
    }

    // Returns early when the edited field already has this value. Only the field named by
    // changedValueType takes the new value, and the others keep the props values. For example,
    // StopLoss with 1.2000 sends the props price and take profit with stop loss 1.2000. The
    // analytics call runs even when no instrument is loaded.
    fun modifyPendingOrder(
        props: EditPendingOrderView.Props,
        changedValueType: OpenOrderDialogType,
        value: Decimal<*>?,
        triggerPrice: Decimal<*>? = null,
        isStopLimitEnabled: Boolean? = null
    ) {
        when (changedValueType) {
            OpenOrderDialogType.PendingPriceWhenOpenOrder,
            OpenOrderDialogType.PendingPriceWhenModifyOrder -> if (props.price == value && props.triggerPrice == triggerPrice) return
            OpenOrderDialogType.StopLoss -> if (props.stopLossValue == value) return
            OpenOrderDialogType.TakeProfit -> if (props.takeProfitValue == value) return
            else -> Unit
        }

        activeInstrumentInfo?.also { activeInstrumentInfo ->
            showLoader(true)
            if (isStopLimitEnabled != true) {
                openPendingOrderUseCase.modifyPendingOrder(
                    digits = activeInstrumentInfo.digits,
                    orderId = props.orderId,
                    pendingPrice = when (changedValueType) {
                        OpenOrderDialogType.PendingPriceWhenOpenOrder,
                        OpenOrderDialogType.PendingPriceWhenModifyOrder -> value
                        else -> props.price
                    },
                    stopLoss = when (changedValueType) {
                        OpenOrderDialogType.StopLoss -> value
                        else -> props.stopLossValue
                    },
                    takeProfit = when (changedValueType) {
                        OpenOrderDialogType.TakeProfit -> value
                        else -> props.takeProfitValue
                    }
                )
            } else {
                openPendingOrderUseCase.modifyStopLimitOrder(
                    orderId = props.orderId,
                    pendingPrice = when (changedValueType) {
                        OpenOrderDialogType.PendingPriceWhenOpenOrder,
                        OpenOrderDialogType.PendingPriceWhenModifyOrder -> value
                        else -> props.price
                    },
                    triggerPrice = when (changedValueType) {
                        // The trigger price changes only through the pending-price dialogs.
                        OpenOrderDialogType.PendingPriceWhenOpenOrder,
                        OpenOrderDialogType.PendingPriceWhenModifyOrder -> triggerPrice
                        else -> props.triggerPrice
                    },
                    stopLoss = when (changedValueType) {
                        OpenOrderDialogType.StopLoss -> value
                        else -> props.stopLossValue
                    },
                    takeProfit = when (changedValueType) {
                        OpenOrderDialogType.TakeProfit -> value
                        else -> props.takeProfitValue
                    }
                )
            }
        }
        ordersAnalyticsAdapter.onPendingOrderPropertyChanged(props.position, changedValueType)
    }

    fun cancelPendingOrder(orderId: Long) {
        tradingAnalyticsAdapter.onPendingOrderCanceled()
        showLoader(true)
        openPendingOrderUseCase.cancelPendingOrder(orderId)
    }

    // For instant execution, the current real ask (Buy) or real bid (Sell) is sent as the price;
    // other execution modes send null.
    private fun openPosition(props: OpenOrderView.Props, isOpenOrderFromSignalCenter: Boolean) {
        activeInstrumentInfo?.let {
            showLoader(true)
            openPositionUseCase.openPosition(
                symbol = it.id, digits = it.digits,
                side = props.openOrderMode,
                volume = props.lotValue!!,
                pendingPrice = if (it.executionMode == Instrument.ExecutionMode.Instant) (if (props.openOrderMode == OpenOrderView.Mode.Buy) currentPriceTick.value?.realPriceAsk else currentPriceTick.value?.realPriceBid) else null,
                stopLoss = props.stopLossValue,
                takeProfit = props.takeProfitValue,
                deviation = props.deviationValue?.let { deviation -> runCatching{deviation.toLong()}.getOrNull() },
                comment = if (isOpenOrderFromSignalCenter) COMMENT_FOR_ORDERS_FROM_SIGNAL_CENTER else null
            )
        }
    }

    // Returns early when the value is unchanged. Only stop loss or take profit is replaced, and
    // the other keeps its props value.
    fun modifyPosition(
        props: EditOpenOrderView.Props,
        changedValueType: OpenOrderDialogType,
        value: Decimal<*>?
    ) {
        when (changedValueType) {
            OpenOrderDialogType.StopLoss -> {
                if (props.stopLossValue == value) {
                    return
                }
            }
            OpenOrderDialogType.TakeProfit -> {
                if (props.takeProfitValue == value) {
                    return
                }
            }
            else -> {}
        }
        activeInstrumentInfo?.let {
            showLoader(true)
            openPositionUseCase.modifyPosition(
                digits = it.digits,
                positionId = props.orderId,
                stopLoss = if (changedValueType == OpenOrderDialogType.StopLoss) value else props.stopLossValue,
                takeProfit = if (changedValueType == OpenOrderDialogType.TakeProfit) value else props.takeProfitValue,
            )
        }
    }

    // Does nothing while no instrument is current. Positions and orders come from the cache by
    // default, falling back to a fresh load when the cached list is empty. Only items for the
    // current symbol become markers.
    fun updateSymbolMarkers(fromCache: Boolean = true) {
        val instrumentName = currentInstrumentName.value
        if (instrumentName != null) {
            viewModelScope.launch(exceptionHandler) {
                // An empty cached result falls back to a fresh load
                val positions = getOpenedPositionsUseCase.getPositions(fromCache).let { result ->
                    if (result.isEmpty()) getOpenedPositionsUseCase.getPositions(false)
                    else result
                }
                openedPositionsMarkers.postValue(positions.filter { it.symbol == instrumentName }
                    .map {
                        OpenOrderMarker(
                            id = it.positionId.toString(),
                            positionIcon = it.type.toOpenOrderIconRes(),
                            timestamp = it.openedTime,
                            value = it.openPrice.doubleValue()
                        )
                    })

                val orders = getPendingOrdersUseCase.getOrders(fromCache).let { result ->
                    if (result.isEmpty()) getPendingOrdersUseCase.getOrders(false)
                    else result
                }
                // Stop-limit orders are hidden while their feature toggle is off
                pendingOrdersMarkers.postValue(orders.filter {
                    // Stop-limit orders are dropped only when the toggle is explicitly false; a
                    // null toggle keeps them.
                    !(featureToggles.isFeatureEnabled(FT_IS_MT5_STOP_LIMIT_ORDERS_ENABLED) == false
                        && it.triggerPrice != null)
                }
                    .filter { it.symbol == instrumentName }
                    .mapNotNull { pendingOrderInfo ->
                        listOfNotNull(
                            PendingOrderMarker(pendingOrderInfo.type.toPendingOrderIconRes(),pendingOrderInfo.openPrice.doubleValue()),
                            pendingOrderInfo.triggerPrice?.let {
                                PendingOrderMarker(
                                    pendingOrderInfo.type.toStopLimitOrderIconRes(),
                                    it.doubleValue()
                                )
                            }
                        )
                    }.flatten())
            }
        }
    }

    // Showing the loader restarts the timeout job; hiding it cancels that job, so a late timeout
    // cannot affect a new loader.
    override fun showLoader(isShow: Boolean) {
        if (isShow) {
            disableLoaderJob?.cancel()
            // The loader hides itself after 5 seconds at the latest
            disableLoaderJob = viewModelScope.launch(exceptionHandler) {
                showLoaderLiveData.postValue(true)
                delay(5000)
                showLoaderLiveData.postValue(false)
            }
        } else if(!isShow) {
            disableLoaderJob?.cancel()
            showLoaderLiveData.postValue(false)
        }
    }

    // Disposes the SDK auth subscription.
    override fun onCleared() {
        super.onCleared()
        authError = null
        authObserverDisposable.safeDispose()
    }

    // Restores the no-op callbacks, drops the cached position, and stops the trading-state loop,
    // tick subscription and error collection.
    fun onDestroyView() {
        returnValueCallback = {}
        onCloseDialogCallback = {}
        returnPendingPriceValuesCallback = { _, _, _ -> }
        openPositionUseCase.clearCachedData()
        updatingTradingStateJob?.cancel()
        subscribeToTicksJob?.cancel()
        handleErrorsJob?.cancel()
    }

    // Ignored while no instrument is current. Passing null stores a null draft under the
    // instrument name.
    fun saveOrderDraft(orderDraft: OrderDraft?) {
        val instrumentName = currentInstrumentName.value
        if (instrumentName != null) {
            savedOrderDraftMap[instrumentName] = orderDraft
        }
    }

    fun restoreOrderDraft(): OrderDraft? =
        currentInstrumentName.value?.let { savedOrderDraftMap[it] }

    // When a symbol is given, the screen switches to it if it is in the feed. If the platform
    // offers it but the feed lacks it, it is added to the feed first; otherwise the screen stays
    // as it is. The open-order view is then flagged only when an account exists, the balance is
    // not exactly 0 and the session is open.
    suspend fun showOpenOrderViewOnTradingScreen(
        symbol: String? = null,
        tradingSignal: SignalsResponse.Signal? = null
    ) {
        tradingAnalyticsAdapter.onNewOrderClicked()
        symbol?.let {
            val instrumentsListFromFeed = feedInstrumentsUseCase.getFeedInstruments()
            val accountType = tradingAccountPrefs.accountType
            val instrumentsList: List<String> = when (accountType) {
                TradingAccountType.MT4 -> {
                    getInstrumentsMT4UseCase.getInstruments(accountType, true)
                        .map { it.name }
                }
                TradingAccountType.MT5 -> {
                    getInstrumentNamesUseCase.getInstrumentNames(
                        true,
                        featureToggles.isFeatureEnabled(MT5_STOCKS) == true
                    ).map {
                        it.name
                    }
                }
            }

            val isSymbolInFeedList = instrumentsListFromFeed.any {
                it.id == symbol
            }
            if (isSymbolInFeedList) {
                // updateScreenWithInstrument saves the id synchronously, so getActiveInstrument
                // below already reads the new symbol.
                updateScreenWithInstrument(symbol)
            } else if (instrumentsList.contains(symbol)) {
                val instrumentsFromInstrumentsList =
                    getInstrumentsInfoUseCase.getInstrumentsInfo(setOf(symbol))
                if (instrumentsFromInstrumentsList.isNotEmpty()) {
                    feedInstrumentsUseCase.addInstrumentsToFeed(instrumentsFromInstrumentsList.toSet())
                    updateScreenWithInstrument(symbol)
                }
            }
        }
        when {
            // With no saved account number, the account-opening flow is requested instead.
            tradingAccountPrefs.accountNumber.isBlank() -> openAccountEvent.postValue(Event(Unit))
            accountDetailsRaw.value?.balance == 0L -> return
            else -> {
                val instrument = getActiveInstrument()

                val sessionState = getTradingSessionState(
                    instrument.tradeSessions,
                    instrument.holidaysForMT5Symbols
                )
                // In any other session state the flags keep their previous values.
                if (sessionState is TradingSessionState.Open) {
                    isNeedToShowOpenOrderView = true
                    optionalParametersFromTradingSignal = tradingSignal
                }
            }
        }
    }

    fun getTradingAccountType() = tradingAccountPrefs.accountType
}
