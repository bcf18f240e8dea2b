/*
 * Runs the trading chart screen. It wires the chart, the instrument toolbar, the time-frame
 * selector and three order panels (open order, edit open position, edit pending order) to a view
 * model shared with the host activity. setupViews installs the click, drag and panel-transition
 * listeners, and bindObservers binds LiveData streams and one-shot events to the views. Stop loss,
 * take profit, pending price and deviation are edited in dialogs reached through navigation, and
 * the dialogs' results come back through callbacks the fragment stores on the shared view model.
 * The bottom panel slides open and closed through the root MotionLayout, and a flag separates
 * transitions the code starts from those the user drives. The order draft is saved before the
 * instrument changes and when the view is destroyed.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import android.app.ProgressDialog
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.ListPopupWindow
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import base.EventObserver
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import org.decimal4j.api.Decimal
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.extensions.navigateSafe
import ru.alrevo.common.injection.components.closeKeyboard
import ru.alrevo.common.injection.views.colorFrom
import ru.alrevo.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.core.compareTo
import ru.alrevo.mobile.tradingplatform.databinding.FragmentTradingMt5Binding
import ru.alrevo.mobile.tradingplatform.domain.entity.Currency
import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.domain.entity.PlotVariant
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.OrderModel
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscriptions.toTradingAccountSubscriptionData
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.SignalCenterActivity
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.ui.MainActivityInteractor
import ru.alrevo.mobile.tradingplatform.ui.NavigationPage
import ru.alrevo.mobile.tradingplatform.ui.analytics.TradingEvent
import ru.alrevo.mobile.tradingplatform.ui.components.EditOpenOrderView
import ru.alrevo.mobile.tradingplatform.ui.components.EditPendingOrderView
import ru.alrevo.mobile.tradingplatform.ui.components.PlotVariantPopupAdapter
import ru.alrevo.mobile.tradingplatform.ui.components.TimeFrameItemView
import ru.alrevo.mobile.tradingplatform.ui.components.TimeFrameSelectorController
import ru.alrevo.mobile.tradingplatform.ui.components.entity.PlotVariantItem
import ru.alrevo.mobile.tradingplatform.ui.components.format.formatAsLots
import ru.alrevo.mobile.tradingplatform.ui.components.format.formatSessionOpenTime
import ru.alrevo.mobile.tradingplatform.ui.core.error.ContentLoadErrorView
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.core.extension.showMessage
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledColor
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatColored
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatToString
import ru.alrevo.mobile.tradingplatform.ui.main.epoxy.InstrumentToolbarController
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toIcon
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toOrderPosition
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProperty
import ru.alrevo.personal_account.common.mvpir.EnterPoint

class TradingMT5Fragment : BaseFragment<FragmentTradingMt5Binding>() {

    companion object {
        /**
         * Intent extra keys that onResume reads and then removes. A value under either key is
         * treated as a deep link, and the first key wins when both are present.
         */
        const val REMOTE_DEEP_LINK = "remote_deep_link"
        const val REMOTE_DEEP_LINK_IF_AUTHORIZED = "remote_deep_link_if_authorized"
    }

    /**
     * The view model is scoped to the host activity, so other destinations in the same activity
     * can reach this same instance. The fragment stores its dialog result callbacks on it.
     */
    public override val viewModel: TradingMT5ViewModel by activityViewModels { TradingMT5FragmentActivityViewModelFactory(this) }

    /**
     * The pending order last shown after it was placed or after a modification of that order. The
     * next modification event is compared against it to pick a snackbar, and it is saved as the
     * pending-order draft. It is cleared when a modification arrives for a different order id.
     */
    var lastModifiedOrder: OrderModel? = null

    /**
     * Plays the same role for open positions. It is set when a position opens, when a pending
     * order executes or when a modification of the same position arrives. It is compared against
     * the next modification to choose the stop-loss and take-profit snackbars, and it is saved as
     * the edit-position draft.
     */
    var lastModifiedPosition: OrderModel? = null

    /**
     * Copied from the view model's real-quotes stream by its observer. Each price tick reads it to
     * choose between the real and the regular bid and ask values.
     */
    private var isRealQuotesEnabled: Boolean = false

    private val instrumentToolbarController = InstrumentToolbarController()

    private val timeFrameSelectorController = TimeFrameSelectorController()

    /**
     * The nine selectable time frames in display order, each paired with its label. They are
     * handed to the selector, together with the selected frame, on every selectedTimeFrame
     * emission.
     */
    internal val defaultTimeFrames = listOf(
        TimeFrameItemView.Props(InstrumentTimeFrame.Minute1, R.string.time_frame_1m),
        TimeFrameItemView.Props(InstrumentTimeFrame.Minute5, R.string.time_frame_5m),
        TimeFrameItemView.Props(InstrumentTimeFrame.Minute15, R.string.time_frame_15m),
        TimeFrameItemView.Props(InstrumentTimeFrame.Minute30, R.string.time_frame_30m),
        TimeFrameItemView.Props(InstrumentTimeFrame.Hour1, R.string.time_frame_1h),
        TimeFrameItemView.Props(InstrumentTimeFrame.Hour4, R.string.time_frame_4h),
        TimeFrameItemView.Props(InstrumentTimeFrame.Day, R.string.time_frame_1d),
        TimeFrameItemView.Props(InstrumentTimeFrame.Week, R.string.time_frame_1w),
        TimeFrameItemView.Props(InstrumentTimeFrame.Month, R.string.time_frame_mn)
    )

    /**
     * At most one loading dialog is held. A true emission dismisses the previous dialog before
     * creating a new one, and onDestroyView dismisses it and drops the reference.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Stays true unless the fragment itself started the panel transition. showOrderView and
     * hideOrderView set it to false just before animating, and every completed transition sets it
     * back to true. As a result, only a close the user drove reaches onOrderViewClosedByUser.
     */
    private var isOpenOrderTransitionInitiatedByUser = true

    /**
     * Set when the open-order panel was prefilled from trading signal parameters, and passed to
     * the view model when the order is placed. It is reset when the panel reaches its closed state
     * and after an edit panel switches to opening a new order.
     */
    private var isShowingOpenOrderViewFromSignalCenter = false

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTradingMt5Binding {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        return FragmentTradingMt5Binding.inflate(inflater, container, false)
    }

    override fun setupViews() = with(binding) {

        setupChartViews()

        // представление для открытия/редактировании позиции
        initializeOpenOrderView()

        // Слушатели кликов

        activeAccount.setOnClickListener {
            viewModel.onClickActiveAccount()
        }

        // Routes by the button's current text, which the isUnauthorizedDemoTrading observer sets.
        // The open-account text opens the account opening screen, and the log-in text opens the
        // account manager's login-and-password flow. Any other text does nothing. The host
        // activity must implement MainActivityInteractor, or the cast throws.
        accountStateButton.setOnClickListener {
            val click = accountStateButton.text
            when {
                click == getString(R.string.action_open_account) -> {
                    (requireActivity() as MainActivityInteractor).routeToOpenAccountScreen()
                }
                click == getString(R.string.action_log_in) -> {
                    viewModel.alrevoSdk.accountManager.apply {
                        show(requireContext(), EnterPoint.AUTH_LOGIN_PASS)
                    }
                }
            }
        }

        instrumentAddButton.setOnClickListener {
            viewModel.onClickAddInstrument()
        }

        instrumentToolbar.apply {
            setController(instrumentToolbarController)
            // With a null item animator, toolbar items change without RecyclerView item animations
            // when the controller sets new data.
            itemAnimator = null
        }

        instrumentToolbarController.apply {
            itemCloseClickListener = {
                viewModel.onClickRemoveInstrumentFromFeed(it.id)
            }
            // The draft is saved from the still-visible panel before the view model switches to
            // the tapped instrument, so the panel state is stored before the instrument changes.
            itemClickListener = {
                saveOrderDraft()
                viewModel.onClickFeedInstrument(it.id)
            }
        }

        fundAccountButton.setOnClickListener {
            viewModel.onClickFundAccount()
        }

        sellButton.setOnClickListener {
            // Only an explicit true opens the login flow. False, or a null that has not been
            // emitted yet, opens the sell panel and records the order click event.
            if (viewModel.isUnauthorizedDemoTrading.value == true) {
                viewModel.alrevoSdk.accountManager.apply {
                    show(requireContext(), EnterPoint.AUTH_LOGIN_PASS)
                }
            } else {
                showOpenOrderView(OpenOrderView.Mode.Sell)
                ATrack.track(TrackerEvent(TradingEvent.Category.TRADING, TradingEvent.Name.ORDER_CLICKED, EPriority.HIGH))
            }
        }

        buyButton.setOnClickListener {
            // Uses the same gate as the sell button, but opens the panel in buy mode.
            if (viewModel.isUnauthorizedDemoTrading.value == true) {
                viewModel.alrevoSdk.accountManager.apply {
                    show(requireContext(), EnterPoint.AUTH_LOGIN_PASS)
                }
            } else {
                showOpenOrderView(OpenOrderView.Mode.Buy)
                ATrack.track(TrackerEvent(TradingEvent.Category.TRADING, TradingEvent.Name.ORDER_CLICKED, EPriority.HIGH))
            }
        }

        // Acts only when the panel has fully reached its closed state. It then clears the chart's
        // order highlights and the stop-loss and take-profit lines, hides all three panels and
        // clears the saved draft. The flag reset at the end runs after every completed transition,
        // whether it opened or closed the panel.
        root.setTransitionListener(object : TransitionAdapter() {

            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                if (currentId == R.id.trading_main_order_operations_closed_state) {

                    // Reports the close only when neither showOrderView nor hideOrderView started
                    // this transition.
                    if (isOpenOrderTransitionInitiatedByUser) {
                        viewModel.onOrderViewClosedByUser()
                    }

                    viewModel.onHideOrderView()

                    instrumentChart.setHighlightedPendingOrder(null)
                    instrumentChart.setHighlightedStopLimitOrder(null, null)
                    instrumentChart.setStopLoss(null)
                    instrumentChart.setTakeProfit(null)

                    openOrderView.visibility = View.GONE
                    editOpenOrderView.visibility = View.GONE
                    editPendingOrderView.visibility = View.GONE

                    // The draft is cleared here, so a panel the user closed is not restored later.
                    viewModel.saveOrderDraft(null)

                    isShowingOpenOrderViewFromSignalCenter = false

                }
                // The flag is reset on completion rather than when the animation starts, so it
                // stays false for the whole programmatic animation.
                isOpenOrderTransitionInitiatedByUser = true
            }
        })
        contentError.actionClickListener = {
            viewModel.onRetryLoadContentClicked()
        }

        instrumentChart.disableSeriesInfoProvider()
    }

    /**
     * Forwards the chart controls to the chart manager. A time-frame change first clears the
     * open-order markers. They are requested again through updateSymbolMarkers after the next
     * chart data is added.
     */
    private fun setupChartViews() {
        binding.techAnalysisButton.setOnClickListener {
            viewModel.chartManager.onClickTechAnalysisButton()
        }
        binding.changePlotVariantButton.setOnClickListener {
            viewModel.chartManager.onClickChangePlotVariantButton()
        }

        binding.changePricePositionButton.setOnClickListener {
            viewModel.chartManager.onClickChangePriceType()
        }

        timeFrameSelectorController.itemClickListener = {
            binding.instrumentChart.clearOpenOrderMarkers()
            viewModel.chartManager.onClickTimeFrameItem(it.timeFrame)
        }
        binding.timeFramePanel.setController(timeFrameSelectorController)

        // Fires when the chart reaches its oldest loaded point and asks for older history. The
        // loading state comes back through chartHistoricalDataIsLoading.
        binding.instrumentChart.lastPointReachedListener = {
            viewModel.chartManager.onNeedMoreHistoricalData()
        }
        binding.instrumentChart.highLowChangeListener = { lowPoint, highPoint ->
            viewModel.chartManager.onChartHighLowChanged(lowPoint, highPoint)
        }
        binding.instrumentChart.indicatorConfigChangeListener = {
            viewModel.chartManager.onIndicatorConfigChanged(it)
        }
    }

    /**
     * Calls the view model first. Then, only when the active instrument's info is known, it
     * rebuilds the panel props from scratch, slides the panel open and syncs the chart lines.
     * Signal parameters (take profit, stop loss, entry) are used once: they prefill the panel and
     * the chart and are then cleared, so a later call starts empty. Without instrument info, the
     * panel is only marked visible.
     */
    internal fun showOpenOrderView(openOrderMode: OpenOrderView.Mode) {
        viewModel.onShowOpenOrderView(openOrderMode)
        val activeInstrumentInfo = viewModel.activeInstrumentInfo

        if (activeInstrumentInfo != null) {
            // Raw instrument volumes are divided by this value to get lots: 100 for one account
            // type and 100,000,000 for all others. For example, a raw minimum of 1,000,000 with
            // the larger divisor gives 0.01, provided the value's scale keeps two decimal places.
            val volumeNormalizer: Long = if (viewModel.getTradingAccountType() == TradingAccountType.MT4)
                100L else 100_000_000L
            binding.openOrderView.props =
                OpenOrderView.Props(
                    openOrderMode = openOrderMode,
                    orientation = OpenOrderView.Orientation.Auto,
                    instrumentId = viewModel.currentInstrumentName.value ?: "",
                    instrumentName = viewModel.currentInstrumentName.value ?: "",
                    takeProfitValue = viewModel.optionalParametersFromTradingSignal?.let {
                        DecimalFactory.valueOf(it.takeProfit, activeInstrumentInfo.digits)
                    },
                    stopLossValue = viewModel.optionalParametersFromTradingSignal?.let {
                        DecimalFactory.valueOf(it.stopLoss, activeInstrumentInfo.digits)
                    },
                    pendingOrderValue = viewModel.optionalParametersFromTradingSignal?.let {
                        DecimalFactory.valueOf(it.entry, activeInstrumentInfo.digits)
                    },
                    lotValue = activeInstrumentInfo.volumeMin.divide(volumeNormalizer),
                    lotMinValue = activeInstrumentInfo.volumeMin.divide(volumeNormalizer),
                    lotMaxValue = activeInstrumentInfo.volumeMax.divide(volumeNormalizer),
                    lotStep = activeInstrumentInfo.volumeStep.divide(volumeNormalizer),
                    null,
                    null,
                    null,
                    null,
                    executionLayout = if (viewModel.activeInstrumentInfo?.executionMode == Instrument.ExecutionMode.Instant) {
                        OpenOrderView.ExecutionBoxLayout.Deviation
                    } else {
                        OpenOrderView.ExecutionBoxLayout.None
                    },
                    isTradingSessionOpened = viewModel.isTradingEnabled()
                )

            showOrderView()

            // if we have trading signal params, they need to be highlighted on chart
            with(binding.instrumentChart) {
                // With signal parameters, the chart gets stop-loss, take-profit and entry lines at
                // the instrument's digit count. Without them, every order line is cleared,
                // including a stop-limit highlight.
                viewModel.optionalParametersFromTradingSignal?.let {
                    setStopLoss(DecimalFactory.valueOf(it.stopLoss, activeInstrumentInfo.digits))
                    setTakeProfit(DecimalFactory.valueOf(it.takeProfit, activeInstrumentInfo.digits))
                    setHighlightedPendingOrder(DecimalFactory.valueOf(it.entry, activeInstrumentInfo.digits))
                } ?: also {
                    setStopLoss(null)
                    setTakeProfit(null)
                    setHighlightedPendingOrder(null)
                    setHighlightedStopLimitOrder(null, null)
                }
            }

            // This check must come before the next line, which consumes the signal parameters.
            if (viewModel.optionalParametersFromTradingSignal != null) {
                isShowingOpenOrderViewFromSignalCenter = true
            }
            viewModel.optionalParametersFromTradingSignal = null
        }

        // These lines run even when instrument info is missing, so the open panel becomes the
        // visible one that shownOrderViewType and saveOrderDraft read.
        binding.openOrderView.visibility = View.VISIBLE
        binding.editPendingOrderView.visibility = View.GONE
        binding.editOpenOrderView.visibility = View.GONE
    }

    /**
     * Reopens the open-order panel in the saved mode, then replaces the freshly built props with
     * the saved ones and redraws the chart lines from them. A stop-limit flag of false or null
     * draws a plain pending line. A flag of true draws the pending price with its trigger price
     * for the order's side.
     */
    internal fun restoreOpenOrderView(props: OpenOrderView.Props) {

        showOpenOrderView(props.openOrderMode)

        binding.openOrderView.props = props

        binding.instrumentChart.setStopLoss(props.stopLossValue)
        binding.instrumentChart.setTakeProfit(props.takeProfitValue)
        if (props.isStopLimitEnabled != true)
            binding.instrumentChart.setHighlightedPendingOrder(props.pendingOrderValue)
        else
            binding.instrumentChart.setHighlightedStopLimitOrder(props.pendingOrderValue, props.triggerPrice, props.openOrderMode.toOrderPosition())
    }

    /**
     * Fills the edit panel for an open position and clears the pending highlights. It then draws
     * the position's stop loss and take profit on the chart and registers the panel's listeners
     * again. The listeners capture this position's id, and the method runs again on each matching
     * modification, so they refer to the position shown last.
     */
    fun showEditOpenedPositionView(position: OrderModel) {
        val positionId = position.positionId
        val openPrice = position.openPrice
        // A zero level means the position has no stop loss / take profit set
        val stopLossValue = if (position.stopLoss.doubleValue() == 0.0) null else position.stopLoss
        val takeProfitValue = if (position.takeProfit.doubleValue() == 0.0) null else position.takeProfit
        val lots = position.lots
        // Any type other than BUY is treated as a sell position.
        val orderPosition = if (position.type == OrderModel.OrderType.BUY) Order.Position.Buy else Order.Position.Sell

        binding.instrumentChart.setHighlightedPendingOrder(null)
        binding.instrumentChart.setHighlightedStopLimitOrder(null, null)

        binding.instrumentChart.setStopLoss(stopLossValue)
        binding.instrumentChart.setTakeProfit(takeProfitValue)

        viewModel.onShowEditOpenedPositionView(position)

        // The instrument name is used as both the id and the displayed name. An empty string is
        // used while no name is known.
        binding.editOpenOrderView.props =
                EditOpenOrderView.Props(
                        viewModel.currentInstrumentName.value ?: "",
                        positionId,
                        viewModel.currentInstrumentName.value ?: "",
                        takeProfitValue,
                        stopLossValue,
                        openPrice,
                        lots,
                        lots.formatAsLots(requireContext()),
                        position.profit.formatColored(
                                viewModel.resourceReader,
                                Currency.fromCode(viewModel.currentTradingAccount?.currency ?: "USD")
                        ),
                        orderPosition,
                        viewModel.isTradingEnabled()
                )
        // The dialog starts from the stop loss in the props passed to the listener; the chosen
        // value is sent as a modification of only that field of the position.
        binding.editOpenOrderView.setChangeStopLossListener { props ->
            openStopLossDialog(
                    initValue = props.stopLossValue,
                    orderPosition = props.position,
                    chosenValue = TradingMT5FragmentShowEditOpenedPositionViewStopLossListener(this, props)
            )
        }
        binding.editOpenOrderView.setChangeTakeProfitListener { props ->
            openTakeProfitDialog(
                    initValue = props.takeProfitValue,
                    orderPosition = props.position,
                    chosenValue = TradingMT5FragmentShowEditOpenedPositionViewTakeProfitListener(this, props)
            )
        }
        // Closing goes through the close-position dialog, using the captured position id.
        // positionClosedEvent later pops that dialog if it is still on top and returns to a buy
        // open panel.
        binding.editOpenOrderView.setPrimaryActionListener {
            requireActivity().closeKeyboard()
            findNavController().navigate(
                    TradingMT5FragmentDirections.actionTradingMT5FragmentToClosePositionDialog(positionId)
            )
        }
        // Switches to placing a new order in the position's direction. The signal-center flag is
        // reset after showOpenOrderView, which overrides any value that call set.
        binding.editOpenOrderView.setSecondaryActionListener { props ->
            val openModePosition = when (props.position) {
                Order.Position.Buy -> OpenOrderView.Mode.Buy
                Order.Position.Sell -> OpenOrderView.Mode.Sell
            }
            showOpenOrderView(openOrderMode = openModePosition)
            isShowingOpenOrderViewFromSignalCenter = false
        }

        // Only the edit-position panel is left visible, and shownOrderViewType reads that state.
        binding.openOrderView.isVisible = false
        binding.editPendingOrderView.isVisible = false
        binding.editOpenOrderView.isVisible = true

        showOrderView()
    }

    /**
     * with(order) makes the order the receiver, so the names below are the order's properties and
     * `this` is the order. Listeners that need the fragment use this@TradingMT5Fragment. The zero
     * checks here use isZero, while the position path compares doubleValue with 0.0.
     */
    fun showEditPendingOrderView(order: OrderModel) = with(order) {

        val orderId = orderId
        val openPrice = openPrice
        val stopLossValue = if (stopLoss.isZero) null else stopLoss
        val takeProfitValue = if (takeProfit.isZero) null else takeProfit
        val lots = lots
        val position = if (type == OrderModel.OrderType.BUY) Order.Position.Buy else Order.Position.Sell

        // A trigger price marks a stop-limit order. The chart then draws the order price together
        // with its trigger price for the order's side; otherwise it draws a plain pending line.
        if (triggerPrice == null) {
            binding.instrumentChart.setHighlightedPendingOrder(openPrice)
        } else {
            binding.instrumentChart.setHighlightedStopLimitOrder(openPrice, triggerPrice = triggerPrice, orderPosition = position)
        }

        binding.instrumentChart.setStopLoss(stopLossValue)
        binding.instrumentChart.setTakeProfit(takeProfitValue)

        viewModel.onShowEditPendingOrderView(this)

        binding.editPendingOrderView.props =
                EditPendingOrderView.Props(
                        instrumentId = viewModel.currentInstrumentName.value ?: "",
                        orderId = orderId,
                        instrumentName = viewModel.currentInstrumentName.value ?: "",
                        takeProfitValue = takeProfitValue,
                        stopLossValue = stopLossValue,
                        price = openPrice,
                        lotValue = lots.formatAsLots(requireContext()),
                        position = position,
                        positionIcon = position.toIcon(),
                        triggerPrice = triggerPrice,
                        isTradingSessionOpened = viewModel.isTradingEnabled()
                )
        // The dialog side is read from the panel's current props. A missing props gives the sell
        // side in the dialog helpers.
        binding.editPendingOrderView.setChangeStopLossListener { props ->
            openStopLossDialog(
                    initValue = props.stopLossValue,
                    orderPosition = binding.editPendingOrderView.props?.position,
                    chosenValue = TradingMT5FragmentShowEditPendingOrderViewStopLossListener(this@TradingMT5Fragment, props)
            )
        }
        binding.editPendingOrderView.setChangeTakeProfitListener { props ->
            openTakeProfitDialog(
                    initValue = props.takeProfitValue,
                    orderPosition = binding.editPendingOrderView.props?.position,
                    chosenValue = TradingMT5FragmentShowEditPendingOrderViewTakeProfitListener(this@TradingMT5Fragment, props)
            )
        }
        // The limit option is null when stop-limit orders are unavailable; otherwise it reflects
        // whether this order already has a trigger price. The chosen price is sent as a
        // modification of the order; the chart highlight stays as it was.
        binding.editPendingOrderView.changePendingOrderListener = { props ->
            openPendingPriceDialog(
                    dialogType = OpenOrderDialogType.PendingPriceWhenModifyOrder,
                    initValue = props.price,
                    orderPosition = binding.editPendingOrderView.props?.position,
                    initTriggerPrice = props.triggerPrice,
                    isStopLimitToggleEnabled = false,
                    isStopLimitOrder = (props.triggerPrice != null).takeIf { viewModel.isStopLimitOrderAvailable() },
                    chosenPendingPriceProps = TradingMT5FragmentShowEditPendingOrderViewChangePriceListener(this@TradingMT5Fragment, props)
            )
        }
        // Requires a non-null current instrument name, because it is unwrapped with !!. The view
        // model is told first. Navigation then opens the cancel dialog with the captured order id
        // and the price as text. pendingOrderCancelledEvent later returns to a buy open panel.
        binding.editPendingOrderView.setPrimaryActionListener {
            viewModel.onClickClosePendingOrderView()
            requireActivity().closeKeyboard()
            findNavController().navigate(
                    TradingMT5FragmentDirections.actionTradingMT5FragmentToCancelPendingOrderDialog(
                            orderId,
                            viewModel.currentInstrumentName.value!!,
                            openPrice.formatToString()
                    )
            )
        }
        // Uses the same switch to a new order in the order's direction as the position panel, and
        // resets the signal-center flag afterwards.
        binding.editPendingOrderView.setSecondaryActionListener { props ->
            val openModePosition = when (props.position) {
                Order.Position.Buy -> OpenOrderView.Mode.Buy
                Order.Position.Sell -> OpenOrderView.Mode.Sell
            }
            showOpenOrderView(openOrderMode = openModePosition)
            isShowingOpenOrderViewFromSignalCenter = false
        }

        binding.openOrderView.isVisible = false
        binding.editPendingOrderView.isVisible = true
        binding.editOpenOrderView.isVisible = false

        showOrderView()
    }

    /**
     * Slides the panel open only from the closed state. In any other state nothing happens and the
     * flag keeps its value.
     */
    private fun showOrderView() = with(binding.root) {
        if (currentState == R.id.trading_main_order_operations_closed_state) {
            isOpenOrderTransitionInitiatedByUser = false
            transitionToEnd()
        }
    }

    /**
     * Always marks the transition as programmatic before animating to the start state, so its
     * completion does not report a user close.
     */
    fun hideOrderView() = with(binding.root) {
        isOpenOrderTransitionInitiatedByUser = false
        transitionToStart()
    }

    /**
     * Called from setupViews. It installs the open-order panel's listeners and the chart listener
     * that turns a moved order line into the matching parameter dialog for whichever panel is
     * visible.
     */
    private fun initializeOpenOrderView() {
        // Converts the instrument's raw volume units into lots, for the account traded at the time
        // (the view is set up before the account is authorized, and the account can be switched)
        val volumeDivider = { when (viewModel.getTradingAccountType()) {
            TradingAccountType.MT4 -> 100L
            else -> 100_000_000L
        } }
        binding.openOrderView.apply {
            // The dialog side comes from the panel's mode. Buy gives a buy position; any other
            // mode, or missing props, gives sell.
            changeStopLossListener = {
                openStopLossDialog(
                    it.stopLossValue,
                    props?.openOrderMode.let { order ->
                        if (order == OpenOrderView.Mode.Buy) Order.Position.Buy
                        else Order.Position.Sell
                    },
                    OpenOrderStopLossHandler(this@TradingMT5Fragment)
                )
            }
            changeTakeProfitListener = {
                openTakeProfitDialog(
                    it.takeProfitValue,
                    props?.openOrderMode.let { order ->
                        if (order == OpenOrderView.Mode.Buy) Order.Position.Buy
                        else Order.Position.Sell
                    },
                    OpenOrderTakeProfitHandler(this@TradingMT5Fragment)
                )
            }
            // One handler serves both the pending price and the trigger price fields. When
            // stop-limit orders are unavailable, null is passed.
            val pendingPriceListener = { props: OpenOrderView.Props ->
                openPendingPriceDialog(
                    OpenOrderDialogType.PendingPriceWhenOpenOrder,
                    props.pendingOrderValue,
                    this@TradingMT5Fragment.binding.openOrderView.props?.openOrderMode.let { order ->
                        if (order == OpenOrderView.Mode.Buy) Order.Position.Buy else Order.Position.Sell
                    },
                    props.triggerPrice,
                    true,
                    if (viewModel.isStopLimitOrderAvailable()) props.isStopLimitEnabled else null,
                    TradingMT5FragmentInitializeOpenOrderViewChangePriceListener(this@TradingMT5Fragment, props)
                )
            }
            changePendingOrderListener = pendingPriceListener
            changeTriggerPriceListener = pendingPriceListener
            // The dialog's answer is stored back in deviationValue as text, and a null answer
            // clears the field.
            changeDeviationListener = {
                openDeviationDialog(
                    props?.deviationValue
                ) { value -> props = props?.copy(deviationValue = value?.toString()) }
            }
            // The keyboard closes on every tap, but the order is placed only while the lot input
            // has no error. The signal-center flag tells the view model whether the panel was
            // prefilled from a signal.
            primaryActionListener = {
                requireActivity().closeKeyboard()
                if (it.lotInputError == null) {
                    viewModel.onClickOpenOrder(it, isShowingOpenOrderViewFromSignalCenter)
                }
            }
            // Flips the trade direction in both the view model and the panel. Any mode other than
            // Buy or Sell becomes Sell.
            secondaryActionListener = {
                val oppositeOperation = when (it.openOrderMode) {
                    OpenOrderView.Mode.Buy -> OpenOrderView.Mode.Sell
                    OpenOrderView.Mode.Sell -> OpenOrderView.Mode.Buy
                    else -> OpenOrderView.Mode.Sell
                }
                viewModel.updateOrderMode(oppositeOperation)
                props = it.copy(openOrderMode = oppositeOperation)
                ATrack.track(TrackerEvent(TradingEvent.Category.TRADING, TradingEvent.Name.SWITCH_TRADE_DIRECTION_CLICKED, EPriority.HIGH))
            }
            // Checks the typed lot against the instrument's limits, converted with the divisor for
            // the current account. A null value counts as 0, so it fails the minimum check
            // whenever the minimum is above 0, and values equal to a limit pass. For example, with
            // min 0.01 and max 100: 0.005 sets the minimum error, 150 sets the maximum error, and
            // 1.5 clears the error. Only the valid branch stores the value in lotValue. Nothing
            // happens while instrument info is missing.
            lotValueChangeListener = { props, value ->
                viewModel.activeInstrumentInfo?.let { instrument ->
                    val minLotSize = instrument.volumeMin.divide(volumeDivider())
                    val maxLotSize = instrument.volumeMax.divide(volumeDivider())
                    when {
                        minLotSize > (value ?: DecimalFactory.valueOfUnscaled(0L, 0)) -> {
                            this@TradingMT5Fragment.binding.openOrderView.props = props.copy(
                                lotInputError = getString(
                                    R.string.lots_input_min_value_error_text,
                                    minLotSize
                                )
                            )
                        }
                        maxLotSize < (value ?: DecimalFactory.valueOfUnscaled(0L, 0)) -> {
                            this@TradingMT5Fragment.binding.openOrderView.props = props.copy(
                                lotInputError = getString(
                                    R.string.lots_input_max_value_error_text,
                                    maxLotSize
                                )
                            )
                        }
                        else -> {
                            this@TradingMT5Fragment.binding.openOrderView.props = props.copy(
                                lotInputError = null,
                                lotValue = value
                            )
                        }
                    }
                }
            }
            onHelpClickListener = { showMessage(R.string.open_order_lot_help) }
        }
        // Runs when an order line is moved on the chart, and opens the matching dialog prefilled
        // with the new price. The side comes from the visible panel. With no panel visible, the
        // side is null, which the dialog helpers send as sell. Other property types are ignored.
        binding.instrumentChart.orderPropertyChangeListener = { newPrice, propertyType ->
            val position = when (shownOrderViewType()) {
                OpenOrderViewType.OpenOrder -> {
                    if (binding.openOrderView.props?.openOrderMode == OpenOrderView.Mode.Buy) {
                        Order.Position.Buy
                    } else {
                        Order.Position.Sell
                    }
                }
                OpenOrderViewType.EditOpenOrder -> binding.editOpenOrderView.props?.position
                OpenOrderViewType.EditPendingOrder -> binding.editPendingOrderView.props?.position
                else -> null
            }
            when (propertyType) {
                OrderProperty.StopLoss -> openStopLossDialog(
                    newPrice,
                    position,
                    StopLossSelectionHandler(this)
                )
                OrderProperty.TakeProfit -> openTakeProfitDialog(
                    newPrice,
                    position,
                    TakeProfitSelectionHandler(this)
                )
                OrderProperty.PendingValue -> {
                    // The open-order and edit-position panels use the open-order variant of the
                    // pending price dialog. The edit-pending panel, or no visible panel, uses the
                    // modify variant.
                    val dialogType = when (shownOrderViewType()) {
                        OpenOrderViewType.OpenOrder -> OpenOrderDialogType.PendingPriceWhenOpenOrder
                        OpenOrderViewType.EditOpenOrder -> OpenOrderDialogType.PendingPriceWhenOpenOrder
                        else -> OpenOrderDialogType.PendingPriceWhenModifyOrder
                    }
                    openPendingPriceDialog(
                        dialogType,
                        newPrice,
                        position,
                        chosenPendingPriceProps = HighlightedPriceHandler(this, position)
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * Opens the parameter dialog for stop loss and passes the initial value as a float plus its
     * scale. An absent value is sent as 0f and 0; for example, 1.23450 at scale 5 becomes about
     * 1.2345f and 5. Any side other than Buy, including null, is sent as Sell. The chosen value
     * comes back through a callback stored on the shared view model. A result that is not a
     * Decimal reaches chosenValue as null.
     */
    private fun openStopLossDialog(
        initValue: Decimal<*>?,
        orderPosition: Order.Position?,
        chosenValue: (Decimal<*>?) -> Unit
    ) {
        findNavController().navigate(
            TradingMT5FragmentDirections.actionTradingMT5FragmentToOpenOrderParamsDialog(
                viewModel.currentInstrumentName.value.orEmpty(),
                (initValue?.floatValue()) ?: 0f,
                initValue?.scale ?: 0,
                if (orderPosition == Order.Position.Buy) OrderSide.Buy else OrderSide.Sell,
                OpenOrderDialogType.StopLoss
            )
        )
        // The assignment replaces any earlier callback, so only the handler of the most recently
        // opened dialog receives the value.
        viewModel.returnValueCallback = { returnValue ->
            val result = returnValue as? Decimal<*>
            chosenValue(result)
        }
        // When the dialog closes, dropStopLoss is called on the chart. runCatching swallows any
        // exception from that call, including one raised while reaching the binding.
        viewModel.onCloseDialogCallback = { runCatching { binding.instrumentChart.dropStopLoss() } }
    }


    /**
     * Follows the same flow as openStopLossDialog for take profit, but uses named arguments and
     * the view model's setter methods for the callbacks. On close, dropTakeProfit is called under
     * runCatching.
     */
    private fun openTakeProfitDialog(
        initValue: Decimal<*>?,
        orderPosition: Order.Position?,
        chosenValue: (Decimal<*>?) -> Unit
    ) {
        findNavController().navigate(
            TradingMT5FragmentDirections.actionTradingMT5FragmentToOpenOrderParamsDialog(
                symbol = viewModel.currentInstrumentName.value.orEmpty(),
                initFloatValue = initValue?.floatValue() ?: 0f,
                scale = initValue?.scale ?: 0,
                orderSide = if (orderPosition == Order.Position.Buy) OrderSide.Buy else OrderSide.Sell,
                dialogType = OpenOrderDialogType.TakeProfit
            )
        )
        viewModel.setReturnValueCallback { value -> chosenValue(value) }
        viewModel.setOnCloseDialogCallback {
            runCatching {
                binding.instrumentChart.dropTakeProfit()
            }
        }
    }

    /**
     * Opens the dialog for a pending price. Stop-limit parameters are sent only when
     * isStopLimitOrder is non-null. The open-order path passes null when stop-limit orders are
     * unavailable, and the chart drag path always passes null. The trigger price travels unscaled:
     * 1.23450 at scale 5 becomes 123450, and a missing trigger becomes 0. The callback receives
     * the price, the trigger price and the stop-limit flag.
     */
    private fun openPendingPriceDialog(
        dialogType: OpenOrderDialogType,
        initValue: Decimal<*>?,
        orderPosition: Order.Position?,
        initTriggerPrice: Decimal<*>? = null,
        isStopLimitToggleEnabled: Boolean = false,
        isStopLimitOrder: Boolean? = null,
        chosenPendingPriceProps: (Decimal<*>?, Decimal<*>?, Boolean?) -> Unit
    ) {
        findNavController().navigate(
            TradingMT5FragmentDirections.actionTradingMT5FragmentToOpenOrderParamsDialog(
                symbol = viewModel.currentInstrumentName.value.orEmpty(),
                initFloatValue = initValue?.floatValue() ?: 0f,
                scale = initValue?.scale ?: 0,
                orderSide = if (orderPosition == Order.Position.Buy) OrderSide.Buy else OrderSide.Sell,
                dialogType = dialogType,
                stopLimitParams = if (isStopLimitOrder != null) StopLimitPriceParams(
                    isStopLimitToggleEnabled = isStopLimitToggleEnabled,
                    isStopLimitOrder = isStopLimitOrder,
                    initialUnscaledValue = initTriggerPrice?.unscaledValue() ?: 0L
                ) else null
            )
        )
        // Unlike the stop-loss and take-profit dialogs, no close callback is set here.
        viewModel.setReturnPendingPriceValuesCallback { price, triggerPrice, isStopLimit ->
            chosenPendingPriceProps(price, triggerPrice, isStopLimit)
        }
    }

    // Reports which order panel is currently visible, checked in a fixed priority order.
    internal fun shownOrderViewType(): OpenOrderViewType {
        return when {
            binding.openOrderView.visibility == View.VISIBLE ->
                OpenOrderViewType.OpenOrder

            binding.editPendingOrderView.visibility == View.VISIBLE ->
                OpenOrderViewType.EditPendingOrder

            binding.editOpenOrderView.visibility == View.VISIBLE ->
                OpenOrderViewType.EditOpenOrder

            else -> OpenOrderViewType.None
        }
    }

    /**
     * The stored deviation text is parsed to a Long. Null or non-numeric text such as "abc" falls
     * back to 0, while "15" is sent as 15. The answer comes back through the shared value
     * callback.
     */
    private fun openDeviationDialog(
        initValue: String?,
        returnValue: (Decimal<*>?) -> Unit
    ) {
        findNavController().navigate(
            TradingMT5FragmentDirections.actionTradingMT5FragmentToDeviationParamsDialog(
                initValue = runCatching { initValue?.toLong() ?: 0L }.getOrDefault(0L)
            )
        )
        viewModel.setReturnValueCallback { value -> returnValue(value) }
    }

    /**
     * The chart observers are bound first. Every observer uses viewLifecycleOwner, so each one
     * stops with the view and is bound again for the next view.
     */
    override fun bindObservers() {
        bindChartManagerObservers()
        
        // True shows the log-in label and false shows open-account. Both click routes compare the
        // button text against these exact strings.
        viewModel.isUnauthorizedDemoTrading.observe(viewLifecycleOwner) { isDemo ->
            binding.accountStateButton.text =
                getString(if (isDemo) R.string.action_log_in else R.string.action_open_account)
        }
    
        // The markers are cleared before the upsert, so the chart ends up with exactly the emitted
        // set.
        viewModel.openedPositionsMarkers.observe(viewLifecycleOwner) { markers ->
            binding.instrumentChart.clearOpenOrderMarkers()
            binding.instrumentChart.upsertOpenOrdersMarkers(markers)
        }
    
        viewModel.pendingOrdersMarkers.observe(viewLifecycleOwner) { markers ->
            binding.instrumentChart.setPendingOrderMarkers(markers)
        }
    
    
        viewModel.showLoaderLiveData.observe(viewLifecycleOwner) { show ->
            if (show) {
                // The dialog cannot be dismissed by the user. A false emission or the view's
                // destruction closes it.
                progressDialog?.dismiss()
                progressDialog = ProgressDialog(requireActivity()).apply {
                    setCancelable(false)
                    setMessage(getString(R.string.message_loading))
                    show()
                }
            } else {
                progressDialog?.dismiss()
            }
        }
        

        // listen skeleton visibility properties
        
        viewModel.instrumentToolbarSkeletonVisible.observe(viewLifecycleOwner) { visible ->
            binding.instrumentToolbarSkeleton.root.isVisible = visible
        }
    
        viewModel.chartSkeletonVisible.observe(viewLifecycleOwner) { visible ->
            binding.chartSkeleton.root.isVisible = visible
        }
    
        viewModel.buySellButtonsSkeletonVisible.observe(viewLifecycleOwner) { visible ->
            binding.buySellButtonsSkeleton.root.isVisible = visible
        }
        
        viewModel.accountStateButtonVisible.observe(viewLifecycleOwner) { visible ->
            binding.accountStateButton.isVisible = visible
        }
        
        viewModel.mt5PlugVisible.observe(viewLifecycleOwner) { visible ->
            binding.tvMt5Plug.isVisible = visible
        }
        
        viewModel.nettingTradingDisabledPlugVisible.observe(viewLifecycleOwner) { visible ->
            binding.nettingTradingDisabledPlug.isVisible = visible
        }
    
        // The buy and sell buttons share one visibility flag. Their enabled state comes from the
        // trading session observer.
        viewModel.buySellButtonsVisible.observe(viewLifecycleOwner) { visible ->
            binding.buyButton.isVisible = visible
            binding.sellButton.isVisible = visible
        }
    
        viewModel.makeDepositButtonVisible.observe(viewLifecycleOwner) { visible ->
            binding.fundAccountButton.isVisible = visible
        }
        
        // listen liveData
        
        viewModel.accountProps.observe(viewLifecycleOwner) { accountProps ->
            if (accountProps != null) {
                binding.activeAccount.isVisible = true
                binding.activeAccount.props = accountProps
            } else {
                binding.activeAccount.isVisible = false
            }
        }

        viewModel.showAccountDetailsEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
                TradingMT5FragmentDirections.actionTradingMT5FragmentToActiveAccountDetailsMT5Fragment()
            )
        })

        // When the flag for the searchable instrument screen is on, that screen opens through
        // navigateSafe. Otherwise the older selection screen opens. For the searchable screen,
        // isStockTradingAvailable maps as follows: null gives false for both flags, false gives
        // true for the country flag and false for enabled, and true gives true for both.
        viewModel.showInstrumentGroupsEvent.observe(viewLifecycleOwner, EventObserver {
            if (viewModel.isFtNewInstrumentScreenWithSearchEnabled()) {
                findNavController().navigateSafe(
                    TradingMT5FragmentDirections.actionTradingMT5FragmentToInstrumentListFragment(
                        isStockTradingEnabledForCountry = viewModel.isStockTradingAvailable() != null,
                        isStockTradingEnabled = viewModel.isStockTradingAvailable() == true,
                        tradingAccountData = viewModel.currentTradingAccount?.toTradingAccountSubscriptionData()
                    )
                )
            } else {
                findNavController().navigate(
                    TradingMT5FragmentDirections.actionTradingMT5FragmentToMT5InstrumentSelectFragment(
                        isStockTradingEnabled = viewModel.isStockTradingAvailable() != null,
                    )
                )
            }
        })

        // Remembers the last name handled, so repeated emissions of the same name don't reset the
        // title, the markers or the order view. It starts empty and is captured by the observer
        // below, so it is fresh on every bindObservers call.
        val oldInstrumentName = Ref.ObjectRef<String>().apply { element = "" }

        // The handler receives the name holder and the fragment, and its invoke method acts as the
        // observer.
        viewModel.currentInstrumentName.observe(viewLifecycleOwner, InstrumentNameChangeHandler(oldInstrumentName, this)::invoke)

        // Picks real or regular prices according to isRealQuotesEnabled. A missing tick gives
        // empty text and 0.0. The header shows the bid only while the order mode is Sell and the
        // ask otherwise. The chart line follows the chart manager's price type and is left alone
        // while that type is null. A change of the real-quotes flag shows from the next tick on.
        viewModel.currentPriceTick.observe(viewLifecycleOwner) { tick ->
            val priceBidChars: CharSequence = (if (isRealQuotesEnabled) tick?.realPriceBidChars else tick?.priceBidChars) ?: ""
            val priceAskChars: CharSequence = (if (isRealQuotesEnabled) tick?.realPriceAskChars else tick?.priceAskChars) ?: ""
            val priceBidValue = (if (isRealQuotesEnabled) tick?.realPriceBid else tick?.priceBid)?.doubleValue() ?: 0.0
            val priceAskValue = (if (isRealQuotesEnabled) tick?.realPriceAsk else tick?.priceAsk)?.doubleValue() ?: 0.0
            binding.quotation.text = if (viewModel.openOrderMode == OpenOrderView.Mode.Sell) priceBidChars else priceAskChars
            when(viewModel.chartManager.selectedPriceType.value as TradingMT5ViewModel.PriceType?) {
                TradingMT5ViewModel.PriceType.ASK -> {
                    binding.instrumentChart.updateCurrentQuotation(priceAskValue, priceAskChars)
                }
                TradingMT5ViewModel.PriceType.BID -> {
                    binding.instrumentChart.updateCurrentQuotation(priceBidValue, priceBidChars)
                }
                else -> { /*nothing*/ }
            }
        }
        
        // feedInstruments emits a pair, and both parts go to the toolbar controller.
        viewModel.feedInstruments.observe(viewLifecycleOwner) { instruments ->
            instrumentToolbarController.setData(instruments.first, instruments.second)
        }

        // A closed session shows when the session next opens, and an open session hides that
        // label. Any other state leaves the label as it is but still disables trading, because
        // only Open enables it.
        viewModel.tradingSessionState.observe(viewLifecycleOwner) { data ->
            with(binding) {
                if (data is TradingSessionState.Closed) {
                    instrumentTradeSessionTime.text = data.openTimeStamp.formatSessionOpenTime(requireContext())
                    instrumentTradeSessionTime.visibility = View.VISIBLE
                } else if (data is TradingSessionState.Open) {
                    instrumentTradeSessionTime.visibility = View.GONE
                }

                val enableTrading = data is TradingSessionState.Open

                // disable trading buttons during session closed
                buyButton.isEnabled = enableTrading
                sellButton.isEnabled = enableTrading

                // disable open order modification during session closed
                openOrderView.props = openOrderView.props?.copy(isTradingSessionOpened = enableTrading)
                editPendingOrderView.props = editPendingOrderView.props?.copy(isTradingSessionOpened = enableTrading)
                editOpenOrderView.props = editOpenOrderView.props?.copy(isTradingSessionOpened = enableTrading)
            }
        }

        // A placed pending order switches the panel to editing that order. Markers are reloaded
        // without the cache, and the order becomes the baseline for later modification snackbars.
        viewModel.pendingOrderPlacedEvent.observe(viewLifecycleOwner, EventObserver {
            showEditPendingOrderView(it)
            viewModel.updateSymbolMarkers(fromCache = false)
            lastModifiedOrder = it
        })
        
        // Only a modification of the order last shown counts. The when picks a single snackbar in
        // this priority: trigger and price together, trigger alone, stop loss, take profit, then
        // price. For example, if both stop loss and take profit changed, only the stop-loss
        // message shows. The baseline and the panel are then updated and the markers reloaded. A
        // null order or a different id clears the baseline and leaves the panel as it is.
        viewModel.pendingOrderModifiedEvent.observe(viewLifecycleOwner, EventObserver{ updatedOrder ->
            if (updatedOrder != null && lastModifiedOrder?.orderId == updatedOrder.orderId) {
                when {
                    lastModifiedOrder?.triggerPrice != updatedOrder.triggerPrice && lastModifiedOrder?.openPrice != updatedOrder.openPrice ->
                        showSnackbar(R.string.order_modification_pending_price_and_stop_limit_price_changed)
                    lastModifiedOrder?.triggerPrice != updatedOrder.triggerPrice ->
                        showSnackbar(R.string.order_modification_stop_limit_price_changed)
                    lastModifiedOrder?.stopLoss != updatedOrder.stopLoss ->
                        showSnackbar(R.string.order_modification_sl_updated)
                    lastModifiedOrder?.takeProfit != updatedOrder.takeProfit ->
                        showSnackbar(R.string.order_modification_tp_updated)
                    lastModifiedOrder?.openPrice != updatedOrder.openPrice ->
                        showSnackbar(R.string.order_modification_pending_price_updated)
                }
    
                lastModifiedOrder = updatedOrder
                showEditPendingOrderView(updatedOrder)
                binding.instrumentChart.clearOpenOrderMarkers()
                viewModel.updateSymbolMarkers(fromCache = false)
            } else {
                lastModifiedOrder = null
            }
        })
        
        // After a cancel, the panel returns to a new buy order and the markers are reloaded
        // without the cache.
        viewModel.pendingOrderCancelledEvent.observe(viewLifecycleOwner, EventObserver {
            showSnackbar(R.string.cancel_pending_order_success_message)
            showOpenOrderView(OpenOrderView.Mode.Buy)
            binding.instrumentChart.clearOpenOrderMarkers()
            viewModel.updateSymbolMarkers(fromCache = false)
        })
        
        // An executed pending order is now an open position. The edit-position panel shows it, and
        // it becomes the position baseline.
        viewModel.pendingOrderExecutedEvent.observe(viewLifecycleOwner, EventObserver {
            showEditOpenedPositionView(it)
            binding.instrumentChart.clearOpenOrderMarkers()
            viewModel.updateSymbolMarkers(fromCache = false)
            lastModifiedPosition = it
        })

        viewModel.positionOpenedEvent.observe(viewLifecycleOwner, EventObserver {
            showEditOpenedPositionView(it)
            viewModel.updateSymbolMarkers(fromCache = false)
            lastModifiedPosition = it
        })
        
        // Unlike the pending-order case, stop loss and take profit are checked independently, so
        // both snackbars are requested when both changed. A null position or a different position
        // id clears the baseline.
        viewModel.positionModifiedEvent.observe(viewLifecycleOwner, EventObserver { updatedPosition ->
            if (updatedPosition != null && lastModifiedPosition?.positionId == updatedPosition.positionId) {
                if (lastModifiedPosition?.stopLoss != updatedPosition.stopLoss) {
                    showSnackbar(R.string.order_modification_sl_updated)
                }
                
                if (lastModifiedPosition?.takeProfit != updatedPosition.takeProfit) {
                    showSnackbar(R.string.order_modification_tp_updated)
                }
                
                lastModifiedPosition = updatedPosition
                showEditOpenedPositionView(updatedPosition)
            } else {
                lastModifiedPosition = null
            }
        })
        
        // The close-position dialog is popped only if it is still the current destination, matched
        // by its label. A buy open panel then replaces the edit panel, and the markers reload.
        viewModel.positionClosedEvent.observe(viewLifecycleOwner, EventObserver {
            val currentBackStackEntry = findNavController().currentBackStackEntry
            if (currentBackStackEntry?.destination?.label == getString(R.string.trading_close_position_dialog_label)) {
                findNavController().popBackStack()
            }
            
            showSnackbar(R.string.close_position_success_message)
            showOpenOrderView(OpenOrderView.Mode.Buy)
            binding.instrumentChart.clearOpenOrderMarkers()
            viewModel.updateSymbolMarkers(fromCache = false)
        })
        
        // Uses the same label check to pop the dialog, without touching the panels.
        viewModel.dismissClosePositionDialogEvent.observe(viewLifecycleOwner, EventObserver {
            val currentBackStackEntry = findNavController().currentBackStackEntry
            if (currentBackStackEntry?.destination?.label == getString(R.string.trading_close_position_dialog_label)) {
                findNavController().popBackStack()
            }
        })
        
        // An error hides every direct child of the root layout and shows the error view with a
        // retry action. A null error brings back only the views listed below, so this observer
        // does not make the other children hidden here visible again.
        viewModel.accountAuthorizationError.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                binding.root.children.forEach { it.isVisible = false }
                binding.contentError.isVisible = true
                binding.contentError.props = ContentLoadErrorView.Props(
                    imageResource = R.drawable.ic_content_load_trading_network_error,
                    title = error.title,
                    description = error.description,
                    actionLabel = getString(R.string.orders_action_retry),
                )
            } else {
                binding.contentError.isVisible = false
                binding.timeFramePanel.isVisible = true
                binding.instrumentAddButton.isVisible = true
                binding.instrumentToolbar.isVisible = true
                binding.techAnalysisButton.isVisible = true
                binding.changePlotVariantButton.isVisible = true
                binding.changePricePositionButton.isVisible = true
                binding.instrumentName.isVisible = true
                binding.quotation.isVisible = true
            }
        }
    

        // After a rejected level, the chart lines are reset to the stop loss and take profit held
        // in the visible edit panel's props, so the chart matches the panel again. The open-order
        // panel's lines are not reset here.
        viewModel.errorRequestSLTPEvent.observe(viewLifecycleOwner, EventObserver {
            showSnackbar(R.string.error_bad_stop_loss_or_take_profit_level_description)
            when (shownOrderViewType()) {
                OpenOrderViewType.EditPendingOrder -> {
                    with(binding.editPendingOrderView) {
                        binding.instrumentChart.setStopLoss(props?.stopLossValue)
                        binding.instrumentChart.setTakeProfit(props?.takeProfitValue)
                    }
                }
                OpenOrderViewType.EditOpenOrder -> {
                    with(binding.editOpenOrderView) {
                        binding.instrumentChart.setStopLoss(props?.stopLossValue)
                        binding.instrumentChart.setTakeProfit(props?.takeProfitValue)
                    }
                }
                else -> { /* nothing */ }
            }
        })
        
        viewModel.errorRequestPriceEvent.observe(viewLifecycleOwner, EventObserver {
            showSnackbar(R.string.error_incorrect_price_for_selected_order_type_description)
        })

        // Only the profit text of the edit-position panel is replaced. Without props, nothing
        // changes.
        viewModel.pnlOfCurrentPosition.observe(viewLifecycleOwner) { profit ->
            binding.editOpenOrderView.props =
                binding.editOpenOrderView.props?.copy(profit = profit.formattedProfit)
        }

        viewModel.navigateToSwitchAccountEvent.observe(viewLifecycleOwner, EventObserver {
            (requireActivity() as MainActivityInteractor).switchNavigationPage(NavigationPage.TRADING)
        })
    
        // Demo accounts never show the delayed-quotes message. Other accounts show it while real
        // quotes are off, and tapping it enables both trade buttons.
        viewModel.isRealQuotesEnabled.observe(viewLifecycleOwner) { enabled ->
            this.isRealQuotesEnabled = enabled
            val isDemoAccount = viewModel.tradingAccountPrefs.isDemo
            if (isDemoAccount) {
                binding.instrumentChart.hideDelayedQuotesMessage()
            } else {
                if (enabled) {
                    binding.instrumentChart.hideDelayedQuotesMessage()
                } else {
                    binding.instrumentChart.showDelayedQuotesMessage(
                        onClicked = {
                            binding.buyButton.isEnabled = true
                            binding.sellButton.isEnabled = true
                        }
                    )
                }
            }
        }

        // Uses the same text-based routing as the account state button. Any other text does
        // nothing.
        viewModel.openAccountEvent.observe(viewLifecycleOwner, EventObserver {
            val buttonText = binding.accountStateButton.text
            if (buttonText == getString(R.string.action_open_account)) {
                (requireActivity() as MainActivityInteractor).routeToOpenAccountScreen()
            } else if (buttonText == getString(R.string.action_log_in)) {
                viewModel.alrevoSdk.accountManager.show(requireContext(), EnterPoint.AUTH_LOGIN_PASS)
            }
        })
    }

    /**
     * Every stream here comes from the view model's chartManager and updates chart controls. The
     * one exception is the marker refresh after new chart data.
     */
    private fun bindChartManagerObservers() {
        val cm = viewModel.chartManager

        // Adds the indicator groups. When a quotation plot is present, it also ends the prepend
        // loading state and shows the chart in place of its skeleton and progress bar. The
        // analysis button is tinted with the primary color when there is any annotation or
        // indicator group, and with the plain icon color otherwise. Markers are refreshed last,
        // using updateSymbolMarkers' default arguments.
        cm.addingChartData.observe(
            viewLifecycleOwner,
            EventObserver { chartData ->
                binding.instrumentChart.upsertTechIndicatorsGroups(
                    chartData.techIndicatorPlotGroups, chartData.specificChartLabel
                )
                chartData.quotationsPlot?.let {
                    binding.instrumentChart.upsertQuotationsPlot(it)
                    binding.instrumentChart.setIsPrependPointsLoading(false)
                    binding.chartSkeleton.root.visibility = View.GONE
                    binding.chartProgressBar.visibility = View.GONE
                    binding.instrumentChart.visibility = View.VISIBLE
                }

                val attrId = with(chartData) {
                    when {
                        techAnalysisAnnotations.isEmpty() && techIndicatorPlotGroups.isEmpty() -> R.attr.iconColor
                        else -> R.attr.colorPrimary
                    }
                }
                binding.techAnalysisButton.imageTintList =
                    ColorStateList.valueOf(requireActivity().styledColor(attrId))

                // Clear old annotations before add new
                runCatching {
                    binding.instrumentChart.clearTechAnalysisAnnotations()
                    // runCatching only guards the clear and the posting. The delayed block runs
                    // 500 ms later, outside it, so an error while adding annotations is not caught
                    // here.
                    // The old annotations are already cleared, so for these 500 ms the chart shows none.
                    binding.instrumentChart.postDelayed(TechAnnotationsUpdateRunnable(binding, chartData), 500L)
                }

                viewModel.updateSymbolMarkers()
            }
        )
        cm.clearAllChartPlots.observe(
            viewLifecycleOwner,
            EventObserver {
                binding.instrumentChart.clearAllPlots()
            }
        )
        cm.chartHistoricalDataIsLoading.observe(
            viewLifecycleOwner,
            Observer { isLoading ->
                binding.instrumentChart.setIsPrependPointsLoading(isLoading)
            }
        )
        // While loading, the progress bar takes the chart's place.
        cm.chartIsLoading.observe(
            viewLifecycleOwner,
            Observer { isLoading ->
                binding.chartProgressBar.isVisible = isLoading
                binding.instrumentChart.isVisible = !isLoading
            }
        )
        // Builds a new popup on each event, anchored below the plot-variant button, 240 dp wide
        // and listing four variants. The tapped position indexes the same array the adapter shows,
        // so items and positions stay aligned.
        cm.showPlotVariantSelectorEvent.observe(
            viewLifecycleOwner,
            EventObserver { currentPlotVariant ->
                val listPopupWindow = ListPopupWindow(requireContext())
                listPopupWindow.anchorView = binding.changePlotVariantButton
                listPopupWindow.promptPosition = ListPopupWindow.POSITION_PROMPT_BELOW
                listPopupWindow.setBackgroundDrawable(
                    ColorDrawable(binding.root.colorFrom(R.color.plotBackgroundColor))
                )

                listPopupWindow.setContentWidth(resources.dip(240))
                val items = arrayOf(
                    PlotVariantItem(
                        PlotVariant.CandleStick,
                        R.string.plot_type_selector_item_сandlesticks,
                        R.drawable.ic_candlesticks_24
                    ),
                    PlotVariantItem(
                        PlotVariant.Line,
                        R.string.plot_type_selector_item_line,
                        R.drawable.ic_line_plot_24
                    ),
                    PlotVariantItem(
                        PlotVariant.Mountain,
                        R.string.plot_type_selector_item_region,
                        R.drawable.ic_mountain_24
                    ),
                    PlotVariantItem(
                        PlotVariant.Bar,
                        R.string.plot_type_selector_item_bars,
                        R.drawable.ic_bars_24
                    )
                )

                listPopupWindow.setAdapter(PlotVariantPopupAdapter(items.asList(), currentPlotVariant))
                listPopupWindow.setOnItemClickListener { _, _, position, _ ->
                    listPopupWindow.dismiss()
                    viewModel.chartManager.onClickPlotVariantItem(items[position].variant)
                }

                listPopupWindow.show()
            }
        )
        cm.showTechAnalysisEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                findNavController()
                    .navigate(
                        TradingMT5FragmentDirections.actionTradingMT5FragmentToTechAnalisysIndicatorListFragment(it)
                    )
            }
        )
        // Expects a non-null variant, since the value is unwrapped with !!. The button then shows
        // the matching icon.
        cm.selectedPlotVariant.observe(
            viewLifecycleOwner,
            Observer { plotVariant ->
                binding.changePlotVariantButton.setImageResource(
                    when (plotVariant!!) {
                        PlotVariant.CandleStick -> R.drawable.ic_candlesticks_24
                        PlotVariant.Bar -> R.drawable.ic_bars_24
                        PlotVariant.Line -> R.drawable.ic_line_plot_24
                        PlotVariant.Mountain -> R.drawable.ic_mountain_24
                    }
                )
            }
        )
        // The selector marks the selected frame. A TimeFrameScrollListener holding that frame is
        // added to the panel on every emission.
        cm.selectedTimeFrame.observe(
            viewLifecycleOwner,
            Observer { stickyTimeFrame ->
                timeFrameSelectorController.setData(defaultTimeFrames, stickyTimeFrame)
                binding.timeFramePanel.addOnLayoutChangeListener(TimeFrameScrollListener(this, stickyTimeFrame))
            }
        )
        cm.selectedPriceType.observe(
            viewLifecycleOwner,
            Observer {
                binding.changePricePositionButton.text = when (it) {
                    TradingMT5ViewModel.PriceType.BID -> getString(R.string.bid)
                    TradingMT5ViewModel.PriceType.ASK -> getString(R.string.ask)
                }
            }
        )
        cm.lastChartPointEvent.observe(
            viewLifecycleOwner,
            EventObserver { point ->
                binding.instrumentChart.updateLastPoint(point)
            }
        )
        cm.appendChartPointEvent.observe(
            viewLifecycleOwner,
            EventObserver { point ->
                binding.instrumentChart.appendPoint(point)
            }
        )
        cm.specificChartLabelEvent.observe(
            viewLifecycleOwner,
            EventObserver { specialLabel ->
                binding.instrumentChart.updateSpecificChartLabel(specialLabel)
            }
        )
        // Null points are dropped before the update.
        cm.specificChartLastPointsEvent.observe(
            viewLifecycleOwner,
            EventObserver { points ->
                binding.instrumentChart.updateSpecificChartLastPoints(points.filterNotNull())
            }
        )
    }

    /**
     * Asks the host activity to watch the connection state. When the activity requests a
     * reconnect, the view model reconnects the socket.
     */
    override fun initScreen() {
        (activity as MainActivityInteractor).setupMTConnectionStateSubscription(
            onNeedReconnectToSocket = {
                viewModel.reconnectToSocketAsync()
            }
        )
    }

    /**
     * Without a deep link, the view model's onInitScreen runs. With a deep link, onInitScreen is
     * skipped. A link containing signal_centre opens the signal center only when trading is
     * authorized or an account number is stored. Both extras are removed right away, before the
     * launched wait ends, so the link is handled once per intent.
     */
    override fun onResume() {
        super.onResume()
        val deepLink = activity?.intent?.extras?.getString(REMOTE_DEEP_LINK)
            ?: activity?.intent?.extras?.getString(REMOTE_DEEP_LINK_IF_AUTHORIZED)
        if (deepLink == null) {
            viewModel.onInitScreen()
        } else {
            val activity = requireActivity()
            if (deepLink.contains("signal_centre") &&
                (viewModel.isUnauthorizedDemoTrading.value == false || viewModel.tradingAccountPrefs.accountNumber.isNotBlank())
            ) {
                // Runs on the activity's lifecycle scope, so the polling ends with the activity.
                // The name is checked every 200 ms, and a null or blank name keeps the loop
                // waiting.
                activity.lifecycleScope.launch {
                    // Wait until the current instrument is known before opening the signal center
                    while (true) {
                        val instrumentName = viewModel.currentInstrumentName.value
                        if (instrumentName != null && instrumentName.isNotBlank()) {
                            break
                        }
                        delay(200)
                    }
                    startSignalCenterFlow(activity)
                }
            }
            activity.intent?.removeExtra(REMOTE_DEEP_LINK)
            activity.intent?.removeExtra(REMOTE_DEEP_LINK_IF_AUTHORIZED)
        }
    }

    private fun startSignalCenterFlow(activity: FragmentActivity) {
        SignalCenterActivity.startSignalCenterFlow(activity, viewModel, TradingMT5FragmentStartSignalCenterFlow(activity, this))
    }

    /**
     * The draft is saved while the order panels can still be read, before super.onDestroyView. The
     * loader is dismissed and dropped so it does not outlive the view.
     */
    override fun onDestroyView() {
        saveOrderDraft()
        progressDialog?.dismiss()
        progressDialog = null
        viewModel.onDestroyView()
        super.onDestroyView()
    }

    /**
     * Stores what the visible panel needs. The open-order panel saves a copy of its props, while
     * the edit panels save the last position or pending order baseline rather than their own
     * props. With no panel visible, the draft is cleared.
     */
    private fun saveOrderDraft() {
        when (shownOrderViewType()) {
            OpenOrderViewType.OpenOrder -> {
                viewModel.saveOrderDraft(OrderDraft.OpenOrderDraft(binding.openOrderView.props?.copy()))
            }

            OpenOrderViewType.EditOpenOrder -> {
                viewModel.saveOrderDraft(OrderDraft.EditOrderDraft(lastModifiedPosition))
            }

            OpenOrderViewType.EditPendingOrder -> {
                viewModel.saveOrderDraft(OrderDraft.EditPendingOrderDraft(lastModifiedOrder))
            }

            OpenOrderViewType.None -> {
                viewModel.saveOrderDraft(null)
            }
        }
    }

    private fun showSnackbar(@StringRes stringResId: Int) {
        val snackbar = Snackbar.make(binding.root, getString(stringResId), Snackbar.LENGTH_LONG)
        snackbar.show()
    }
}
