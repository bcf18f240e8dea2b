package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import android.app.ProgressDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.fragment.app.activityViewModels
import base.BaseFragment
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.FragmentTradingMt5Binding
import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.OrderModel
import ru.alrevo.mobile.tradingplatform.ui.MainActivityInteractor
import ru.alrevo.mobile.tradingplatform.ui.components.TimeFrameItemView
import ru.alrevo.mobile.tradingplatform.ui.components.TimeFrameSelectorController
import ru.alrevo.mobile.tradingplatform.ui.main.epoxy.InstrumentToolbarController
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView
import ru.alrevo.personal_account.common.mvpir.EnterPoint

class TradingMT5Fragment : BaseFragment<FragmentTradingMt5Binding>() {

    companion object {
        const val REMOTE_DEEP_LINK = "remote_deep_link"
        const val REMOTE_DEEP_LINK_IF_AUTHORIZED = "remote_deep_link_if_authorized"
    }

    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same activity
     * and outlives this fragment's view.
     */
    override val viewModel: TradingMT5ViewModel by activityViewModels()

    var lastModifiedOrder: OrderModel? = null
    var lastModifiedPosition: OrderModel? = null

    private var isRealQuotesEnabled: Boolean = false

    private val instrumentToolbarController = InstrumentToolbarController()

    private val timeFrameSelectorController = TimeFrameSelectorController()

    private val defaultTimeFrames = listOf(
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

    private var progressDialog: ProgressDialog? = null
    private var isOpenOrderTransitionInitiatedByUser = true
    private var isShowingOpenOrderViewFromSignalCenter = false

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTradingMt5Binding {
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

        accountStateButton.setOnClickListener {
            val click = accountStateButton.text
            // Branches on the button's displayed text, so it must match these strings exactly; any
            // other text makes the click do nothing.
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
            // Item animations are turned off for the instrument toolbar.
            itemAnimator = null
        }

        instrumentToolbarController.apply {
            setItemCloseClickListener {
                viewModel.onClickRemoveInstrumentFromFeed(it.id)
            }
            setItemClickListener {
                // Runs before onClickFeedInstrument, so the draft is taken while the current
                // instrument is still selected.
                saveOrderDraft()
                viewModel.onClickFeedInstrument(it.id)
            }
        }

        fundAccountButton.setOnClickListener {
            viewModel.onClickFundAccount()
        }

        sellButton.setOnClickListener {
            // A null value counts as not unauthorized, so the order view opens.
            if (viewModel.isUnauthorizedDemoTrading.value == true) {
                viewModel.alrevoSdk.accountManager.apply {
                    show(requireContext(), EnterPoint.AUTH_LOGIN_PASS)
                }
            } else {
                showOpenOrderView(OpenOrderView.Mode.Sell)
                ATrack.track(TrackerEvent("Trading", "app_trading_order_clicked", EPriority.HIGH))
            }
        }

        buyButton.setOnClickListener {
            if (viewModel.isUnauthorizedDemoTrading.value == true) {
                viewModel.alrevoSdk.accountManager.apply {
                    show(requireContext(), EnterPoint.AUTH_LOGIN_PASS)
                }
            } else {
                showOpenOrderView(OpenOrderView.Mode.Buy)
                ATrack.track(TrackerEvent("Trading", "app_trading_order_clicked", EPriority.HIGH))
            }
        }

        root.setTransitionListener(object : TransitionAdapter() {

            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                // Cleanup runs only once the closed state is reached, not while the transition is
                // still in progress.
                if (currentId == R.id.trading_main_order_operations_closed_state) {

                    // Only user-driven closes are reported as such, while onHideOrderView below
                    // runs on every close.
                    if (isOpenOrderTransitionInitiatedByUser) {
                        viewModel.onOrderViewClosedByUser()
                    }

                    viewModel.onHideOrderView()

                    // The chart lines belong to the order that was being edited, so they are
                    // cleared once the panel is fully closed.
                    instrumentChart.setHighlightedPendingOrder(null)
                    instrumentChart.setHighlightedStopLimitOrder(null, null)
                    instrumentChart.setStopLoss(null)
                    instrumentChart.setTakeProfit(null)

                    openOrderView.visibility = View.GONE
                    editOpenOrderView.visibility = View.GONE
                    editPendingOrderView.visibility = View.GONE

                    // Closing discards the draft, unlike switching instruments, which saves it
                    // first.
                    viewModel.saveOrderDraft(null)

                    isShowingOpenOrderViewFromSignalCenter = false

                }
                // Reset after every completed transition, whichever state it ended in, so a false
                // value only covers the next completed transition.
                isOpenOrderTransitionInitiatedByUser = true
            }
        })
        contentError.setActionClickListener {
            viewModel.onRetryLoadContentClicked()
        }

        instrumentChart.disableSeriesInfoProvider()
    }
}
