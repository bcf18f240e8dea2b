package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.Event
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.alrevo.AlrevoSdk
import ru.alrevo.analytics.app_performance.BaseAppPerformance
import ru.alrevo.mobile.tradingplatform.domain.entity.Currency
import ru.alrevo.mobile.tradingplatform.domain.usecase.SwitchAccountUseCase
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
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
import ru.alrevo.mobile.tradingplatform.mt5.ui.orders.calculateProfit
import ru.alrevo.mobile.tradingplatform.network.response.TradingAccountsResponse
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.usecase.DealsHistoryUseCase
import ru.alrevo.mobile.tradingplatform.storage.entity.QuotationTick
import ru.alrevo.mobile.tradingplatform.ui.account.selection.view.AccountItemView
import ru.alrevo.mobile.tradingplatform.ui.components.ActiveAccountView
import ru.alrevo.mobile.tradingplatform.ui.components.entity.OpenOrderMarker
import ru.alrevo.mobile.tradingplatform.ui.components.entity.PendingOrderMarker
import ru.alrevo.mobile.tradingplatform.ui.core.error.UiError
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationFormatter
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationPainter
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationPainterImpl
import ru.alrevo.mobile.tradingplatform.ui.main.analytics.TradingMainAnalyticsAdapter
import ru.alrevo.mobile.tradingplatform.ui.main.view.InstrumentToolbarItemView
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProfit
import ru.alrevo.mobile.tradingplatform.ui.order.main.analytics.OrderListMainAnalyticsAdapter
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader
import ru.alrevo.personal_account.common.state_observer.AuthState

class TradingMT5ViewModel @Inject constructor(
    private val resourceReader: ResourceReader,
    private val authorizeTradingAccountUseCase: AuthorizeTradingAccountUseCase,
    private val getAccountPropsUseCase: GetAccountPropsUseCase,
    private val chartManager: ChartManager,
    private val getTradingAccountsUseCase: GetTradingAccountsUseCase,
    private val switchAccountUseCase: SwitchAccountUseCase,
    private val quotationTicksUseCase: QuotationTicksUseCase,
    internal val feedInstrumentsUseCase: FeedInstrumentsUseCase,
    private val featureToggles: FeatureToggles,
    private val alrevoSdk: AlrevoSdk,
    internal val activeInstrumentUseCase: ActiveInstrumentUseCase,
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
    internal val handleErrorsUseCase: HandleErrorsUseCase,
    private val updateDemoAccountBalanceUseCase: UpdateDemoAccountBalanceUseCase,
    private val appPerformance: BaseAppPerformance,
    internal val getInstrumentSubscriptionsUseCase: GetInstrumentSubscriptionsUseCase,
    private val getInstrumentsMT4UseCase: GetInstrumentsMT4UseCase,
    private val getClientInfoUseCase: GetClientInfoUseCase
) : BaseViewModel() {

    internal val mapper = TradingMapper(resourceReader)
    // quotationFormatter is built from this painter further down, so this declaration has to come
    // first.
    internal val quotationPainter: QuotationPainter = QuotationPainterImpl(resourceReader)

    // Starts as unauthorized demo trading until an auth state says otherwise.
    private var isUnauthorizedDemoTrading = MutableLiveData(true)
    // Kept in step with isUnauthorizedDemoTrading; both begin in the not-authorized state.
    private var demoTradingAccountAuthState = DemoTradingAccountAuthState.NOT_AUTHORIZED

    // Starts empty rather than null, so code iterating accounts before the first load sees zero
    // items.
    private var allTradingAccounts = listOf<TradingAccountsResponse.Account>()
    // Null until an account is chosen. pnlOfCurrentPosition produces nothing while it is null.
    private var currentTradingAccount: TradingAccountsResponse.Account? = null

    // All skeletons start visible, so the first frame shows loading placeholders instead of empty
    // views.
    private val instrumentToolbarSkeletonVisible = MutableLiveData(true)
    private val chartSkeletonVisible = MutableLiveData(true)
    private val buySellButtonsSkeletonVisible = MutableLiveData(true)
    private val accountStateButtonVisible = MutableLiveData(true)
    // Plugs start hidden and are shown only when a condition for them is met.
    private val mt5PlugVisible = MutableLiveData(false)
    private val nettingTradingDisabledPlugVisible = MutableLiveData(false)

    private val buySellButtonsVisible = MutableLiveData(true)

    private val makeDepositButtonVisible = MutableLiveData(true)
    private val accountProps = MutableLiveData<ActiveAccountView.Props>()

    private val showAccountDetailsEvent = MutableLiveData<Event<Unit>>()
    private val showInstrumentGroupsEvent = MutableLiveData<Event<Unit>>()
    private val accountDetailsRaw = MutableLiveData<AccountDetailsModel>()

    private var openedPosition: OrderModel? = null

    private val tradingSessionState = MutableLiveData<TradingSessionState>()
    private val updateDealsHistoryEvent = MutableLiveData<Event<Unit>>()
    private val accountAuthorizationError = MutableLiveData<UiError>()
    private val accountStateButtonText = MutableLiveData<String>()

    private val isRealQuotesEnabled = MutableLiveData(false)
    private val currentInstrumentName = MutableLiveData<String>()

    private val currentPriceTick = MutableLiveData<TickData>()
    private val openedPositionsMarkers = MutableLiveData<List<OpenOrderMarker>>()
    private val pendingOrdersMarkers = MutableLiveData<List<PendingOrderMarker>>()
    private val feedInstruments =
        MutableLiveData<Pair<List<InstrumentToolbarItemView.Props>, String>>()

    private val accountDetails = MutableLiveData<AccountDetails>()

    private val isShowSelectAccountButton = MutableLiveData(true)
    private val isShowProgressOnSelectAccountButton = MutableLiveData(false)
    private val isShowProgressOnFunds = MutableLiveData(false)
    private val navigateToAccountSelectionDialogEvent = MutableLiveData<Event<Unit>>()
    private val accountItemViewProps = MutableLiveData<List<AccountItemView.Props>>()
    private val navigateToSwitchAccountEvent = MutableLiveData<Event<Unit>>()

    // Active Orders
    val activeOrdersLogic = ActiveOrdersLogic { this@TradingMT5ViewModel }

    // Property initialisers run in declaration order, so this field is still null while
    // activeOrdersLogic is being constructed. quotationPainter must stay declared above it.
    private val quotationFormatter = QuotationFormatter(quotationPainter)

    // Pending Orders
    val pendingOrdersLogic = PendingOrdersLogic { this@TradingMT5ViewModel }
    // Event wrappers let each placement, modification or cancellation be consumed once, even if
    // the observer resubscribes.
    val pendingOrderPlacedEvent = MutableLiveData<Event<Unit>>()
    val pendingOrderModifiedEvent = MutableLiveData<Event<Unit>>()
    val pendingOrderCancelledEvent = MutableLiveData<Event<Unit>>()
    val pendingOrderExecutedEvent = MutableLiveData<Event<Unit>>()
    val errorRequestSLTPEvent = MutableLiveData<Event<Unit>>()
    val errorRequestPriceEvent = MutableLiveData<Event<Unit>>()

    // Closed Orders
    val closedOrdersLogic = ClosedOrdersLogic { this@TradingMT5ViewModel }

    // Open Order
    val positionOpenedEvent = MutableLiveData<Event<Unit>>()
    val positionModifiedEvent = MutableLiveData<Event<Unit>>()
    val positionClosedEvent = MutableLiveData<Event<Unit>>()
    val dismissClosePositionDialogEvent = MutableLiveData<Event<Unit>>()

    // Recalculates the profit of the opened position on every price tick
    private val pnlOfCurrentPosition = MediatorLiveData<OrderProfit>().apply {
        // MediatorLiveData observes currentPriceTick only while it has an active observer of its
        // own. With nothing observing the profit, ticks are not converted.
        addSource(currentPriceTick) { tick ->
            tick ?: return@addSource
            // There is no profit to show without both an opened position and an account whose
            // currency prices it.
            if (openedPosition == null || currentTradingAccount == null) return@addSource
            // openedPosition is a mutable property, so Kotlin cannot smart-cast it after the null
            // check. Reading it into a local fixes the value for this calculation.
            val order = openedPosition ?: return@addSource
            value = calculateProfit(
                order,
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

    // Keys and values are untyped, so each reader must cast to the type its writer stored.
    private val savedOrderDraftMap = mutableMapOf<Any, Any>()
    private var openOrderMode = OpenOrderView.Mode.Sell

    private val returnValueCallback: (data: Any) -> Unit = { }
    private val returnPendingPriceValuesCallback: (buyPrice: Any, sellPrice: Any, priceForSL: Any) -> Unit =
        { _, _, _ -> }
    private val onCloseDialogCallback: () -> Unit = { }

    // Holds the subscription opened in init so it can be disposed. Overwriting it without
    // disposing would leave the old subscription running.
    private var authObserverDisposable: Disposable? = null

    val tradingAuthorizationCompleted = MutableLiveData<Event<Unit>>()
    val openAccountEvent = MutableLiveData<Event<Unit>>()

    init {
        // Authorization targets whichever account was last saved as current. This copy must happen
        // before the auth observer below can fire onAuthorized.
        tradingAccountPrefs.accountNumberForAuthorization = tradingAccountPrefs.accountNumber

        chartManager.initChartManager(
            {
                // Ticks are subscribed only after the chart manager reports readiness, so quotes
                // never arrive before the chart can draw them.
                subscribeToTicks()
                // The trace is stopped under the same name it was started with. Renaming it on one
                // side leaves the trace open.
                appPerformance.stopTrace("trading_screen_rendering_total")
            },
            {
                // Re-posts the unchanged tick so observers, including pnlOfCurrentPosition,
                // recompute without a new quote. postValue is safe off the main thread. If several
                // posts land before the main thread runs, only the last is delivered. A null value
                // passes through and is dropped by the null check in pnlOfCurrentPosition.
                currentPriceTick.postValue(currentPriceTick.value)
            },
        )

        // Only AUTHORIZED and LOGGED_OUT trigger work; every other state is ignored. Supplying an
        // error consumer means a stream error ends the subscription without RxJava raising
        // OnErrorNotImplementedException.
        authObserverDisposable = alrevoSdk.accountManager.authObserver.subscribe(
            {
                when (it) {
                    AuthState.AUTHORIZED -> {
                        // viewModelScope cancels this work when the ViewModel is cleared. Failures
                        // go to exceptionHandler instead of crashing the scope.
                        viewModelScope.launch(exceptionHandler) { onAuthorized() }
                    }

                    AuthState.LOGGED_OUT -> {
                        viewModelScope.launch(exceptionHandler) { onLoggedOut() }
                    }

                    else -> {}
                }
            },
            { }
        )
    }
}
