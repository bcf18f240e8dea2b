package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import base.Event
import org.decimal4j.api.Decimal
import ru.alrevo.AlrevoSdk
import ru.alrevo.analytics.app_performance.BaseAppPerformance
import ru.alrevo.mobile.tradingplatform.domain.entity.AppError
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ChartManager
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetClosedOrdersUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetClosedPositionsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentNamesUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsMT4UseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetOpenedPositionsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetPendingOrdersUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetTransactionsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.OpenPendingOrderUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.OpenPositionUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.QuotationTicksUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.AccountDetailsModel
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.OrderModel
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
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
import ru.alrevo.mobile.tradingplatform.ui.main.view.InstrumentToolbarItemView
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProfit
import ru.alrevo.mobile.tradingplatform.ui.order.main.analytics.OrderListMainAnalyticsAdapter
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

/**
 * Screen state is held in public MutableLiveData fields, so any holder of this view model can post
 * to them. Account type is read from tradingAccountPrefs on every call of the toggle helpers.
 */
class TradingMT5ViewModel(
    val resourceReader: ResourceReader,
    val quotationFormatter: QuotationFormatter,
    val getInstrumentNamesUseCase: GetInstrumentNamesUseCase,
    val getOpenedPositionsUseCase: GetOpenedPositionsUseCase,
    val getPendingOrdersUseCase: GetPendingOrdersUseCase,
    val getClosedOrdersUseCase: GetClosedOrdersUseCase,
    val getClosedPositionsUseCase: GetClosedPositionsUseCase,
    val getTransactionsUseCase: GetTransactionsUseCase,
    val dealsHistoryUseCase: DealsHistoryUseCase,
    val ordersAnalyticsAdapter: OrderListMainAnalyticsAdapter,
    val tradingAccountPrefs: TradingAccountPrefs,
    val openPositionUseCase: OpenPositionUseCase,
    val openPendingOrderUseCase: OpenPendingOrderUseCase,
    val featureToggles: FeatureToggles,
    val appPerformance: BaseAppPerformance,
    val alrevoSdk: AlrevoSdk,
    val chartManager: ChartManager,
    val quotationTicksUseCase: QuotationTicksUseCase,
    val getInstrumentsMT4UseCase: GetInstrumentsMT4UseCase,
) : BaseViewModel() {

    /**
     * This is a var, so assigning a new MutableLiveData replaces the instance; observers attached
     * to the old one keep watching it and never see values posted to the new one.
     */
    var isUnauthorizedDemoTrading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    val instrumentToolbarSkeletonVisible = MutableLiveData<Boolean>()
    val chartSkeletonVisible = MutableLiveData<Boolean>()
    val buySellButtonsSkeletonVisible = MutableLiveData<Boolean>()
    val accountStateButtonVisible = MutableLiveData<Boolean>()
    val mt5PlugVisible = MutableLiveData<Boolean>()
    val buySellButtonsVisible = MutableLiveData<Boolean>()
    val nettingTradingDisabledPlugVisible = MutableLiveData<Boolean>()
    val makeDepositButtonVisible = MutableLiveData<Boolean>()
    val accountProps = MutableLiveData<ActiveAccountView.Props>()
    val showAccountDetailsEvent = MutableLiveData<Event<Unit>>()
    val showInstrumentGroupsEvent = MutableLiveData<Event<Unit>>()
    val accountDetailsRaw = MutableLiveData<AccountDetailsModel>()
    val tradingSessionState = MutableLiveData<TradingSessionState>()
    val updateDealsHistoryEvent = MutableLiveData<Event<Unit>>()
    val accountAuthorizationError = MutableLiveData<UiError?>()
    /**
     * This is a plain field rather than LiveData, so assigning it notifies no observer.
     */
    var authError: AppError? = null
    val accountStateButtonText = MutableLiveData<String>()
    val isRealQuotesEnabled = MutableLiveData<Boolean>()

    val currentInstrumentName = MutableLiveData<String>()
    val currentPriceTick = MutableLiveData<TickData>()

    val feedInstruments =
        MutableLiveData<Pair<List<InstrumentToolbarItemView.Props>, String>>()

    val accountDetails = MutableLiveData<AccountDetails>()

    val isShowSelectAccountButton = MutableLiveData<Boolean>()
    /**
     * These two start at false, while the other MutableLiveData fields here hold no value until
     * first set, so observers get an initial false only for these.
     */
    val isShowProgressOnSelectAccountButton = MutableLiveData(false)
    val isShowProgressOnFunds = MutableLiveData(false)
    val navigateToAccountSelectionDialogEvent = MutableLiveData<Event<Unit>>()

    val accountItemViewProps = MutableLiveData<List<AccountItemView.Props>>()

    val navigateToSwitchAccountEvent = MutableLiveData<Event<Unit>>()

    /**
     * The order-list helpers are built once per view model and share the resourceReader and
     * quotationFormatter passed to the constructor.
     */
    val activeOrdersLogic = ActiveOrdersLogic()
    val pendingOrdersLogic = PendingOrdersLogic(resourceReader, quotationFormatter)

    val pendingOrderPlacedEvent = MutableLiveData<Event<OrderModel>>()
    val pendingOrderModifiedEvent = MutableLiveData<Event<OrderModel>>()
    val pendingOrderCancelledEvent = MutableLiveData<Event<Unit>>()
    val pendingOrderExecutedEvent = MutableLiveData<Event<OrderModel>>()
    val errorRequestSLTPEvent = MutableLiveData<Event<Unit>>()
    val errorRequestPriceEvent = MutableLiveData<Event<Unit>>()

    val closedOrdersLogic = ClosedOrdersLogic(resourceReader, quotationFormatter)

    val positionOpenedEvent = MutableLiveData<Event<OrderModel>>()
    val positionModifiedEvent = MutableLiveData<Event<OrderModel>>()
    val positionClosedEvent = MutableLiveData<Event<Unit>>()
    val dismissClosePositionDialogEvent = MutableLiveData<Event<Unit>>()

    var openedPosition: OrderModel? = null

    /**
     * No sources are added at construction, so this emits nothing until sources are attached with
     * addSource.
     */
    val pnlOfCurrentPosition = MediatorLiveData<OrderProfit>()

    var isNeedToShowOpenOrderView: Boolean = false

    /**
     * A fresh view model starts in order-opening mode until the mode is reassigned.
     */
    var openOrderMode: OpenOrderView.Mode = OpenOrderView.Mode.ORDER_OPENING

    var activeInstrumentInfo: Instrument? = null

    val openedPositionsMarkers = MutableLiveData<List<OpenOrderMarker>>()
    val pendingOrdersMarkers = MutableLiveData<List<PendingOrderMarker>>()

    // Переменная для хранения всех торговых счетов
    var allTradingAccounts: List<TradingAccountsResponse.Account> = emptyList()

    // Переменная для хранения выбранного торгового счета
    var currentTradingAccount: TradingAccountsResponse.Account? = null

    // Объект SignalsResponse.Signal, содержит опциональные параметры
    var optionalParametersFromTradingSignal: SignalsResponse.Signal? = null

    /**
     * The defaults are no-ops, so invoking these callbacks before a screen assigns them does
     * nothing rather than failing.
     */
    var returnValueCallback: (value: Decimal<*>) -> Unit = {}
    var returnPendingPriceValuesCallback:
            (openPrice: Decimal<*>, volume: Decimal<*>, isBuyOrder: Boolean) -> Unit = { _, _, _ -> }
    var onCloseDialogCallback: () -> Unit = {}

    // MT4 always allows it; on MT5 it depends on the feature toggle
    fun isMt5OrdersEnabled() = when (tradingAccountPrefs.accountType) {
        TradingAccountType.MT4 -> true
        // A null result from the toggle lookup counts as disabled, so an unknown or unloaded
        // toggle hides MT5 orders.
        TradingAccountType.MT5 -> featureToggles.isFeatureEnabled("ft_is_mt5_orders_displayed") ?: false
    }

    // MT4 always allows it; on MT5 it depends on the feature toggle
    fun isMt5NettingTradingEnabled() = when (tradingAccountPrefs.accountType) {
        TradingAccountType.MT4 -> true
        // A null toggle result counts as disabled, so MT5 netting trading stays off until the
        // toggle reports true.
        TradingAccountType.MT5 -> featureToggles.isFeatureEnabled("ft_is_mt5_netting_trading_enabled") ?: false
    }

    /**
     * The helpers below treat a null toggle result as false, so a missing toggle always reads as
     * off.
     */
    fun isFtNewInstrumentScreenWithSearchEnabled() =
        featureToggles.isFeatureEnabled("ft_new_instrument_screen_with_search") ?: false

    fun isFtDealHistoryEnabled() = featureToggles.isFeatureEnabled("ft_deal_history") ?: false

    fun isFtIsDealHistoryDetailsDisplayedEnabled() =
        featureToggles.isFeatureEnabled("ft_is_deals_history_detail_displayed") ?: false

    fun isFeatureToggleNativeSubscriptionsEnabled() =
        featureToggles.isFeatureEnabled("ft_is_stocks_native_subscriptions_enabled") ?: false
}
