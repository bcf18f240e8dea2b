/*
 * Drives the main trading screen by wiring user input on the chart, instrument toolbar, time-frame
 * strip and three order forms to TradingMainViewModel, and by drawing the view model's reactive
 * streams back into those views. onViewCreated hides every child of the root layout and installs
 * the listeners and a MotionLayout transition listener, while bindObservers subscribes to streams
 * for load state, chart commands, order dialog state, navigation and messages. The order form
 * section slides between a closed and an opened MotionLayout state. The flag
 * isPendingOpenOrderTransitionInitiatedByUser is shared by the animate helpers and the transition
 * listener, so that only a close the user started is reported to the view model. Dialogs kept in
 * fields are dismissed and cleared when their stream asks for it or when the view is destroyed.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent
import android.app.ProgressDialog
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.ListPopupWindow
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import base.fragmentViewModels
import androidx.navigation.fragment.findNavController
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.google.android.material.snackbar.Snackbar
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import org.decimal4j.api.Decimal
import ru.alrevo.common.injection.components.closeKeyboard
import ru.alrevo.common.injection.views.colorFrom
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.FragmentTradingMainBinding
import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.domain.entity.PlotVariant
import ru.alrevo.mobile.tradingplatform.domain.entity.TradingServiceError
import ru.alrevo.mobile.tradingplatform.ui.MainActivityInteractor
import ru.alrevo.mobile.tradingplatform.ui.NavigationPage
import ru.alrevo.mobile.tradingplatform.ui.components.ActiveAccountView
import ru.alrevo.mobile.tradingplatform.ui.components.EditOpenOrderView
import ru.alrevo.mobile.tradingplatform.ui.components.EditPendingOrderView
import ru.alrevo.mobile.tradingplatform.ui.components.PlotVariantPopupAdapter
import ru.alrevo.mobile.tradingplatform.ui.components.TimeFrameItemView
import ru.alrevo.mobile.tradingplatform.ui.components.TimeFrameSelectorController
import ru.alrevo.mobile.tradingplatform.ui.components.entity.FramedPointBuildCommand
import ru.alrevo.mobile.tradingplatform.ui.components.entity.OpenOrderMarker
import ru.alrevo.mobile.tradingplatform.ui.components.entity.PlotBuildCommand
import ru.alrevo.mobile.tradingplatform.ui.components.entity.PlotVariantItem
import ru.alrevo.mobile.tradingplatform.ui.components.entity.UpdatePointsState
import ru.alrevo.mobile.tradingplatform.ui.components.format.formatSessionOpenTime
import ru.alrevo.mobile.tradingplatform.ui.components.format.formatSpread
import ru.alrevo.mobile.tradingplatform.ui.components.mapper.toDrawableRes
import ru.alrevo.mobile.tradingplatform.ui.core.base.BaseFragment
import ru.alrevo.mobile.tradingplatform.ui.core.error.ContentLoadErrorView
import ru.alrevo.mobile.tradingplatform.ui.core.error.ErrorMessageDialog
import ru.alrevo.mobile.tradingplatform.ui.core.error.UiError
import ru.alrevo.mobile.tradingplatform.ui.core.extension.showMessage
import ru.alrevo.mobile.tradingplatform.ui.core.extension.showWithSize
import ru.alrevo.mobile.tradingplatform.ui.core.extension.setOnSingleClickListener
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledColor
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.main.entity.ContentLoadState
import ru.alrevo.mobile.tradingplatform.ui.main.entity.FormattedQuotation
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderDialogState
import ru.alrevo.mobile.tradingplatform.ui.main.entity.TradeSessionState
import ru.alrevo.mobile.tradingplatform.ui.main.epoxy.InstrumentToolbarController
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toOrderPosition
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProperty

/**
 * The binding root is a MotionLayout with a closed and an opened order-operations state.
 * Visibility of its direct children is set by code, by onViewCreated and
 * updateContentForLoadState, rather than by the constraint sets.
 */
class TradingMainFragment : BaseFragment<FragmentTradingMainBinding>() {

    companion object {

        /**
         * Text looked for inside a socket connection error's string form. maybeShowErrorDialog
         * shows no dialog for errors that contain it.
         */
        private const val SOFTWARE_CONNECTION_ABORT_ERROR = "Software caused connection abort"
    }

    /**
     * Non-null only between a true and a false from getShowBlockingProgressBar. onDestroyView also
     * dismisses it and clears it.
     */
    private var blockingProgressDialog: ProgressDialog? = null
    /**
     * Set when maybeShowErrorDialog shows a dialog and cleared by that dialog's dismiss listener,
     * so a dismiss request from the view model acts only on a dialog that is still held.
     */
    private var errorDialog: ErrorMessageDialog? = null

    /**
     * Last plot variant the view model emitted. It is null until the first emission, and the plot
     * variant button's click handler throws through checkNotNull if it is still null.
     */
    private var selectedPlotVariant: PlotVariant? = null

    /**
     * Fed the selected instrument list and the active id from a combined, throttled stream in
     * bindObservers. Its click callbacks are set in initializeInstrumentToolbar.
     */
    private val instrumentToolbarController = InstrumentToolbarController()

    /**
     * Gets the fixed defaultTimeFrames list together with the chosen time frame each time
     * updateSelectedTimeFrame runs.
     */
    private val timeFrameSelectorController = TimeFrameSelectorController()

    /**
     * Built by the lambda from the provider that the trading flow component exposes.
     */
    private val viewModel: TradingMainViewModel by fragmentViewModels {
        getTradingFlowComponent().tradingMainViewModel().get()
    }

    /**
     * The animate helpers set this to false just before they call transitionToEnd or
     * transitionToStart. The transition listener sets it back to true after every completed
     * transition. For example, animateHideOrderOrderFormSection clears it, the layout reaches the
     * closed state, the listener sees false and skips onOrderFormSectionClosedByUser, and then it
     * restores true. A later drag by the user to the closed state is reported.
     */
    private var isPendingOpenOrderTransitionInitiatedByUser = true

    /**
     * Supplies the binding configuration that BaseFragment uses for this screen.
     */
    override fun createConfig(): BaseFragment.Config<FragmentTradingMainBinding> = TradingMainFragmentConfig()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // The closed state leaves each child's visibility to the code
        binding.root.children.forEach {
            binding.root.getConstraintSet(R.id.trading_main_order_operations_closed_state)
                .setVisibilityMode(it.id, ConstraintSet.VISIBILITY_MODE_IGNORE)
            // Each direct child starts gone. updateContentForLoadState later shows only the
            // children that fit the current load state.
            it.isGone = true
        }

        // Registers the view model as an observer of this fragment's lifecycle, so it gets the
        // lifecycle events without the fragment forwarding them.
        lifecycle.addObserver(viewModel)

        (activity as MainActivityInteractor).setupMT4ConnectionStateSubscriptionOld()

        // These helpers only attach listeners and controllers to views from the binding, so they
        // must run after super.onViewCreated and before the user can interact.
        initializeInstrumentToolbar()
        initializeTimeFrameSelector()
        initializeOpenOrderView()
        initializeEditPendingOrderView()
        initializeEditOpenOrderView()

        // Tracks the order form section's transitions. It reports closes the user started and
        // locks touch input while the section animates from a state other than fully open.
        binding.root.setTransitionListener(object : TransitionAdapter() {

            // True only after a transition has completed in the opened state. onTransitionStarted
            // reads it to decide whether touch input stays on.
            private var isInOpenState = false

            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {

                // Reports only a completed move to the closed state, and only when no helper
                // started it. A programmatic close has cleared the flag beforehand, so the view
                // model is not told again about a close it caused itself.
                if (currentId == R.id.trading_main_order_operations_closed_state) {
                    if (isPendingOpenOrderTransitionInitiatedByUser) {
                        viewModel.onOrderFormSectionClosedByUser()
                    }
                }
                // Reset after every completion, so the next transition counts as the user's unless
                // a helper clears the flag again.
                isPendingOpenOrderTransitionInitiatedByUser = true
                isInOpenState = currentId == R.id.trading_main_order_operations_opened_state
                // Interaction is turned back on at the end of every transition, which undoes the
                // lock set in onTransitionStarted.
                motionLayout.setInteractionEnabled(true)
            }

            override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {
                // A transition that starts anywhere other than the fully open state, for example
                // closed to opened, disables touch interaction until it completes. One that starts
                // from the open state, such as the user dragging the section shut, keeps
                // interaction on.
                if (!isInOpenState) {
                    motionLayout.setInteractionEnabled(false)
                }
                // Once any transition starts, the layout is no longer resting in the open state.
                isInOpenState = false
            }
        })

        binding.accountStateButton.setOnClickListener {
            viewModel.onOpenAccountClicked()
        }

        // Shows the popup of the four fixed plot variants with the current one marked.
        // checkNotNull throws IllegalStateException if the button is tapped before
        // getCurrentSelectedPlotVariant has emitted.
        binding.changePlotVariantButton.setOnClickListener {
            showPlotVariantSelector(
                defaultPlotVariantItems,
                checkNotNull(selectedPlotVariant)
            )
        }

        // Both buttons open the order form in their own mode through the same view model call. The
        // sell button uses a plain click listener and the buy button uses
        // setOnSingleClickListener.
        binding.sellButton.setOnClickListener {
            viewModel.onOpenOrderClicked(OpenOrderView.Mode.Sell)
        }

        binding.buyButton.setOnSingleClickListener {
            viewModel.onOpenOrderClicked(OpenOrderView.Mode.Buy)
        }

        binding.activeAccount.setOnClickListener {
            viewModel.onActiveAccountClicked()
        }

        // The chart calls back when its last historical point is reached, when indicator settings
        // change and when the visible low and high change. The fragment only forwards these
        // values.
        binding.instrumentChart.lastPointReachedListener = {
            viewModel.onLastHistoricalPointReached(it)
        }

        binding.instrumentChart.indicatorConfigChangeListener = { indicatorConfig ->
            viewModel.onIndicatorConfigChanged(indicatorConfig)
        }

        binding.instrumentChart.highLowChangeListener = { lowPoint, highPoint ->
            viewModel.onHighLowChanged(lowPoint, highPoint)
        }

        // A price dragged on the chart for one order property goes to whichever order form is
        // visible. The forms are checked in this order: new order, edit open order, edit pending
        // order. If none is visible, the change is dropped.
        binding.instrumentChart.orderPropertyChangeListener = { price, orderProperty ->

            if (binding.openOrderView.isVisible) {
                // Without props on the new order form there is no order to change, so nothing is
                // sent.
                binding.openOrderView.props?.also { props ->
                    viewModel.onChangeOpenOrderPropertyClicked(
                        props = props,
                        property = orderProperty,
                        newFieldValue = price
                    )
                }
            } else {
                if (binding.editOpenOrderView.isVisible) {
                    // The edit forms take only the property and the new price, not props, unlike
                    // the new order form above.
                    viewModel.onEditOpenOrderPropertyClicked(
                        orderProperty, price
                    )
                } else if (binding.editPendingOrderView.isVisible) {
                    viewModel.onEditPendingOrderPropertyClicked(
                        orderProperty, price
                    )
                }
            }
        }

        binding.changePricePositionButton.setOnClickListener {
            viewModel.onChangePricePositionClicked()
        }

        binding.techAnalysisButton.setOnClickListener {
            viewModel.onTechAnalysisClicked()
        }

        binding.fundAccountButton.setOnClickListener {
            viewModel.onFundAccountButtonClicked()
        }

        // The retry action on the full-screen error view from the Error load state asks the view
        // model to load the content again.
        binding.contentError.actionClickListener = {
            viewModel.onRetryLoadContentClicked()
        }

        binding.instrumentChart.disableSeriesInfoProvider()
    }

    private fun initializeInstrumentToolbar() {

        // With the item animator removed, changes from setData appear at once without RecyclerView
        // change animations.
        binding.instrumentToolbar.setController(instrumentToolbarController)
        binding.instrumentToolbar.itemAnimator = null

        // The view model is told first, and then the app navigates to the instrument selection
        // destination.
        binding.instrumentAddButton.setOnClickListener {
            viewModel.onAddInstrumentClicked()
            findNavController().navigate(R.id.InstrumentSelectFragmentTrading)
        }

        // Closing a toolbar item removes that instrument from the selected list by id.
        instrumentToolbarController.itemCloseClickListener = {
            viewModel.removeInstrumentFromSelectedList(it.id)
        }
        // Tech analysis annotations belong to the instrument that is drawn, so they are cleared
        // only when a different instrument is picked. Tapping the active one keeps them, and the
        // active id is set in both cases.
        instrumentToolbarController.itemClickListener = {

            if (viewModel.getCurrentInstrumentId() != it.id) {
                binding.instrumentChart.clearTechAnalysisAnnotations()
            }

            viewModel.setActiveInstrumentId(it.id)
        }
    }

    private fun initializeTimeFrameSelector() {
        // The listener is set before the controller is attached to the panel, so the first click
        // already reaches the view model.
        timeFrameSelectorController.itemClickListener = {
            viewModel.onTimeFrameItemClicked(it.timeFrame)
        }
        binding.timeFramePanel.setController(timeFrameSelectorController)
    }

    /**
     * Each callback on the new order form passes the form's props to the view model. The three
     * property listeners differ only in the OrderProperty they name.
     */
    private fun initializeOpenOrderView() {
        binding.openOrderView.changeStopLossListener = {
            viewModel.onChangeOpenOrderPropertyClicked(it, OrderProperty.StopLoss)
        }
        binding.openOrderView.changeTakeProfitListener = {
            viewModel.onChangeOpenOrderPropertyClicked(it, OrderProperty.TakeProfit)
        }
        binding.openOrderView.changePendingOrderListener = {
            viewModel.onChangeOpenOrderPropertyClicked(it, OrderProperty.PendingValue)
        }
        binding.openOrderView.changeDeviationListener = viewModel::onChangeOpenOrderDeviationClicked
        binding.openOrderView.changeExecutionListener = viewModel::onChangeOpenOrderExecutionClicked
        // Closes the soft keyboard before the primary action is handled.
        binding.openOrderView.primaryActionListener = {
            requireActivity().closeKeyboard()
            viewModel.onOpenOrderPrimaryButtonClicked(it)
        }
        binding.openOrderView.secondaryActionListener = {
            viewModel.onOpenOrderSecondaryButtonClicked(it)
        }
        // Each change to the lot value is sent with the props it belongs to.
        binding.openOrderView.lotValueChangeListener = { props, value ->
            viewModel.onLotValueChanged(props, value)
        }
        // The help icon shows a fixed message about lot size and calls nothing on the view model.
        binding.openOrderView.onHelpClickListener = {
            showMessage(R.string.open_order_lot_help)
        }
    }

    /**
     * The pending order edit form's property listeners pass only the OrderProperty and no props or
     * price.
     */
    private fun initializeEditPendingOrderView() {
        binding.editPendingOrderView.setChangeStopLossListener {
            viewModel.onEditPendingOrderPropertyClicked(OrderProperty.StopLoss)
        }
        binding.editPendingOrderView.setChangeTakeProfitListener {
            viewModel.onEditPendingOrderPropertyClicked(OrderProperty.TakeProfit)
        }
        binding.editPendingOrderView.changePendingOrderListener = {
            viewModel.onEditPendingOrderPropertyClicked(OrderProperty.PendingValue)
        }

        // The primary action goes through a CancelPendingOrderClickHandler built around the view
        // model. The secondary action is a direct reference to a view model method.
        binding.editPendingOrderView.setPrimaryActionListener(CancelPendingOrderClickHandler(viewModel))
        binding.editPendingOrderView.setSecondaryActionListener(viewModel::onEditPendingOrderSecondaryButtonClicked)
    }

    /**
     * The edit open order form has no pending value listener. Only stop loss and take profit can
     * be changed from here.
     */
    private fun initializeEditOpenOrderView() {
        binding.editOpenOrderView.setChangeStopLossListener {
            viewModel.onEditOpenOrderPropertyClicked(OrderProperty.StopLoss)
        }
        binding.editOpenOrderView.setChangeTakeProfitListener {
            viewModel.onEditOpenOrderPropertyClicked(
                OrderProperty.TakeProfit
            )
        }
        binding.editOpenOrderView.setPrimaryActionListener(viewModel::onEditOpenOrderPrimaryButtonClicked)
        binding.editOpenOrderView.setSecondaryActionListener(viewModel::onEditOpenOrderSecondaryButtonClicked)
    }

    override fun bindObservers() {

        // combineLatest emits only after all three streams have emitted at least once, and then
        // again on any change. Each load state redraw therefore uses the latest account props and
        // first deposit flag together.
        Observable
            .combineLatest(
                viewModel.activeAccount,
                viewModel.getContentLoadResult(),
                viewModel.getRequireFirstDeposit(),
                ::Triple
            )
            .observe { (props, state, firstDepositRequired) ->
                updateContentForLoadState(props, state, firstDepositRequired)
            }

        // true creates a new non-cancelable dialog with a loading message and shows it. false
        // dismisses the held dialog and clears the field.
        viewModel.getShowBlockingProgressBar()
            .observe { show ->
                if (show) {
                    blockingProgressDialog = ProgressDialog(requireContext())
                    blockingProgressDialog?.setCancelable(false)
                    blockingProgressDialog?.setMessage(getString(R.string.message_loading))
                    blockingProgressDialog?.show()
                } else {
                    blockingProgressDialog?.dismiss()
                    blockingProgressDialog = null
                }
            }

        // withLatestFrom pairs each error with the most recent content load state. Errors that
        // arrive before that state has emitted once are not delivered.
        viewModel.getErrorEvents()
            .withLatestFrom(viewModel.getContentLoadResult(), ::Pair)
            .observe { (error, contentState) ->
                maybeShowErrorDialog(contentState, error)
            }

        // A failed change removes the stop loss and take profit lines from the chart before the
        // failure text is shown.
        viewModel.getModifyOrderErrorEvents()
            .observe {
                binding.instrumentChart.dropStopLoss()
                binding.instrumentChart.dropTakeProfit()
                Snackbar.make(binding.root, it.description, Snackbar.LENGTH_LONG).show()
            }

        viewModel.getShowEditOrderVolumeResultRequest().observe {
            Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).show()
        }

        viewModel.getShowSnackbarRequests().observe {
            Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).showWithSize()
        }

        // Errors from opening an order follow the same rule as the general error events: a dialog
        // only when the content is ready.
        viewModel.getOpenOrderErrorEvents()
            .withLatestFrom(viewModel.getContentLoadResult(), ::Pair)
            .observe { (error, contentState) ->
                maybeShowErrorDialog(contentState, error)
            }

        viewModel.getOpenOrderRejectEvent().observe {
            Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).show()
        }

        viewModel.getModifyOrderSuccessEvents().observe {
            Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).show()
        }

        // Each plot command is paired with the latest open order markers. The markers are redrawn
        // after the plot because a BuildNewPlot command clears them in updatePlot. A change to the
        // markers alone does not trigger this block.
        viewModel.instrumentPlotBuildCommand
            .withLatestFrom(viewModel.getOpenOrdersMarkers(), ::Pair)
            .observe { (plotCommand, openOrderMarkers) ->
                updatePlot(plotCommand)
                updateOpenOrdersMarkers(openOrderMarkers)
            }

        // The tech analysis icon is tinted with colorPrimary while an analysis is applied and with
        // iconColor otherwise.
        viewModel.getTechAnalysisApplied().observe { applied ->

            val iconTint = ColorStateList.valueOf(
                requireActivity().styledColor(
                    if (applied) {
                        R.attr.colorPrimary
                    } else {
                        R.attr.iconColor
                    }
                )
            )

            binding.techAnalysisButton.imageTintList = iconTint
        }

        viewModel.getAccountStateButtonText().observe {
            binding.accountStateButton.text = it
        }

        viewModel.getOpenOrderRequoteEvent().observe {
            showMessage(it)
        }

        viewModel.activeInstrumentShortDescription.observe {

            binding.instrumentName.text = it.name
            binding.quotation.text = it.formattedQuotation
            // Spread visibility is read from getShowSpread each time a description arrives, not
            // from a stream.
            binding.instrumentSpread.visibility =
                if (viewModel.getShowSpread()) View.VISIBLE else View.GONE
            binding.instrumentSpread.text = it.spread.formatSpread(requireContext())
        }

        // Each request below opens a dialog destination through the generated navigation
        // directions, using the arguments it carries.
        viewModel.getOpenChangeOrderDialogRequests().observe { args ->
            TradingMainFragmentDirections.actionChangeOrderPropertiesTrading(
                props = args.props,
                mode = args.mode,
            ).let(findNavController()::navigate)
        }

        viewModel.getChangePendingOrderPriceDialogRequests().observe { args ->
            TradingMainFragmentDirections.actionChangePendingOrderPriceTrading(
                props = args.props,
                pricePosition = args.pricePosition
            ).let(findNavController()::navigate)
        }

        viewModel.getOpenChangeOrderDeviationDialogRequests().observe {
            TradingMainFragmentDirections.actionChangeOrderDeviationTrading(
                instrumentId = it.instrumentId,
                deviation = it.deviation
            ).let(findNavController()::navigate)
        }

        viewModel.getOpenChangeOrderExecutionDialogRequests().observe {
            TradingMainFragmentDirections.actionChangeOrderExecutionTrading(it).let(
                findNavController()::navigate
            )
        }

        // Some navigates to the volume dialog for the given order and instrument. None pops the
        // back stack, which closes the destination on top.
        viewModel.getOpenEditOrderVolumeDialogRequest().observe {
            when (it) {
                is Some -> {
                    TradingMainFragmentDirections.actionChangeVolumeTrading(
                        orderId = it.value.orderId,
                        instrumentId = it.value.instrumentId,
                    ).let(findNavController()::navigate)
                }
                is None -> {
                    findNavController().popBackStack()
                }
            }
        }

        viewModel.quotationPricePosition.observe {
            binding.changePricePositionButton.text = it
        }

        // throttleLatest lets the first state through at once. Within each following 500 ms window
        // only the newest state is delivered. For example, states at 0, 100 and 300 ms show the 0
        // ms state at once and the 300 ms state at about 500 ms, and the 100 ms state is skipped.
        viewModel.orderDialogState
            .throttleLatest(500, TimeUnit.MILLISECONDS)
            .observe { state ->
                when (state) {
                    is OrderDialogState.OpenOrder -> {

                        // The keyboard is closed and input focus is cleared only when the order is
                        // for a different instrument. Updates for the same instrument keep focus,
                        // so the user can keep typing.
                        if (binding.openOrderView.props?.instrumentId != state.props.instrumentId) {
                            requireActivity().closeKeyboard()
                            binding.openOrderView.clearInputFocus()
                        }

                        showOpenOrderView(state.props)
                        // The chart's order position comes from the form's open order mode through
                        // toOrderPosition.
                        binding.instrumentChart.setOrderPosition(state.props.openOrderMode.toOrderPosition())

                        updateOrderPropsOnChart(
                            takeProfitValue = state.props.takeProfitValue,
                            stopLossValue = state.props.stopLossValue,
                            pendingValue = state.props.pendingOrderValue
                        )
                    }
                    is OrderDialogState.EditOpenOrder -> {

                        requireActivity().closeKeyboard()

                        showEditOpenOrderView(state.props)
                        binding.instrumentChart.setOrderPosition(state.props.position)
                        // An open order has no pending price, so the highlighted pending line gets
                        // null.
                        updateOrderPropsOnChart(
                            takeProfitValue = state.props.takeProfitValue,
                            stopLossValue = state.props.stopLossValue,
                            pendingValue = null
                        )
                    }
                    is OrderDialogState.EditPendingOrder -> {

                        requireActivity().closeKeyboard()

                        showEditPendingOrderView(state.props)
                        binding.instrumentChart.setOrderPosition(state.props.position)
                        // A pending order's own price is shown as the highlighted pending value.
                        updateOrderPropsOnChart(
                            takeProfitValue = state.props.takeProfitValue,
                            stopLossValue = state.props.stopLossValue,
                            pendingValue = state.props.price
                        )
                    }
                    is OrderDialogState.None -> {

                        requireActivity().closeKeyboard()

                        // None clears all three order values on the chart before the section
                        // closes.
                        updateOrderPropsOnChart(null, null, null)

                        // The close is started before the forms are hidden. The helper marks the
                        // close as programmatic, so the transition listener does not report it
                        // back as a user close.
                        animateHideOrderOrderFormSection()

                        binding.openOrderView.isGone = true
                        binding.editOpenOrderView.isGone = true
                        binding.editPendingOrderView.isGone = true

                        binding.instrumentChart.setOrderPosition(null)
                    }
                }
            }

        // Live point commands either append a new point or replace the last one. See
        // updateFramedPoint.
        viewModel.framedPointBuildCommand.observe {
            updateFramedPoint(it)
        }

        viewModel.instrumentPlotUpdatesState.observe {
            handlePlotUpdatesState(it)
        }

        viewModel.currentQuotation.observe { price ->
            updateCurrentQuotation(price)
        }

        // Only the newest time frame within each 350 ms window is applied, which limits how often
        // the selector data is reset and scrolled.
        viewModel.getCurrentTimeFrame()
            .throttleLatest(350L, TimeUnit.MILLISECONDS)
            .observe {
                updateSelectedTimeFrame(it)
            }
        viewModel.getCurrentSelectedPlotVariant().observe {
            updateSelectedPlotVariant(it)
        }

        // Pending order markers are passed straight to the chart on each emission.
        viewModel.getPendingOrderMarkers().observe {
            binding.instrumentChart.setPendingOrderMarkers(it)
        }

        // Toolbar data is rebuilt from the latest instrument list and active id, at most about
        // once per 350 ms window after the first.
        Observable
            .combineLatest(
                viewModel.selectedInstrumentListItems,
                viewModel.activeInstrumentId,
                ::Pair
            )
            .throttleLatest(350L, TimeUnit.MILLISECONDS)
            .observe {
                instrumentToolbarController.setData(it.first, it.second)
            }

        // Opening an account is routed through the hosting activity, which must implement
        // MainActivityInteractor, rather than through this fragment's nav controller.
        viewModel.getNavigateToOpenAccountRequests().observe {
            (requireActivity() as MainActivityInteractor).routeToOpenAccountScreen()
        }

        viewModel.getNavigateToOpenTechAnalysisRequests().observe {
            findNavController().navigate(
                TradingMainFragmentDirections.actionOpenTechAnalisysIndicatorList(
                    instrumentId = it.instrumentId
                )
            )
        }

        viewModel.navigateDirections.observe {
            findNavController().navigate(it)
        }

        viewModel.getCancelPendingOrderResult().observe {
            Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).show()
        }

        // Dismissing triggers the dialog's dismiss listener, which notifies the view model and
        // clears errorDialog. With no dialog held, nothing happens.
        viewModel.getDismissErrorDialogRequests().observe {
            errorDialog?.dismiss()
        }

        viewModel.getTechAnalysisAnnotations().observe {
            binding.instrumentChart.maybeUpsertTechIndicatorsAnnotations(it)
        }

        // A closed trade session shows its formatted open time and disables buy and sell. Any
        // other state hides the label and enables them.
        viewModel.getCurrentTradeSessionState().observe {
            binding.instrumentTradeSessionTime.apply {
                if (it is TradeSessionState.Closed) {
                    text = it.openTimeStamp.formatSessionOpenTime(requireContext())
                    isVisible = true
                } else {
                    isGone = true
                }

                // Reads the visibility that was just set on the label, so the buttons are enabled
                // exactly when the label is gone.
                changeButtonsTradeOperationState(!isVisible)
            }
        }

        // Only take profit and stop loss lines can be dropped from the chart here. Other
        // properties are ignored.
        viewModel.dropOrderPropertyValue.observe {
            when (it) {
                OrderProperty.TakeProfit -> binding.instrumentChart.dropTakeProfit()
                OrderProperty.StopLoss -> binding.instrumentChart.dropStopLoss()
                else -> {
                    // ignore
                }
            }
        }

        // Unlike the other streams, this one is observed with the view lifecycle owner. It asks
        // the activity to switch to the trading navigation page.
        viewModel.switchAccountTypeEvent.observe(viewLifecycleOwner) {
            (requireActivity() as MainActivityInteractor).switchNavigationPage(NavigationPage.TRADING)
        }
    }

    /**
     * Toggles only enabled state. Visibility of these buttons is set in updateContentForLoadState.
     */
    private fun changeButtonsTradeOperationState(availableState: Boolean) {
        with(binding) {
            buyButton.isEnabled = availableState
            sellButton.isEnabled = availableState
        }
    }

    /**
     * Starts opening only when the layout rests in the closed state. In any other state this does
     * nothing.
     */
    private fun animateShowOrderOrderFormSection() {
        if (binding.root.currentState == R.id.trading_main_order_operations_closed_state) {
            // Cleared before the transition starts, so its completion is not taken as the user's.
            isPendingOpenOrderTransitionInitiatedByUser = false
            binding.root.transitionToEnd()
        }
    }

    /**
     * Mirror of the show helper: it starts closing only from the opened state and marks the close
     * as programmatic.
     */
    private fun animateHideOrderOrderFormSection() {
        if (binding.root.currentState == R.id.trading_main_order_operations_opened_state) {
            isPendingOpenOrderTransitionInitiatedByUser = false
            binding.root.transitionToStart()
        }
    }

    private fun updateOrderPropsOnChart(
        takeProfitValue: Decimal<*>?,
        stopLossValue: Decimal<*>?,
        pendingValue: Decimal<*>?
    ) {
        // All three chart values are set together on every order state, so values left over from a
        // previous form are replaced.
        binding.instrumentChart.setTakeProfit(takeProfitValue)
        binding.instrumentChart.setStopLoss(stopLossValue)
        binding.instrumentChart.setHighlightedPendingOrder(pendingValue)
    }

    /**
     * Each of the three show helpers sets props first and then keeps exactly one order form
     * visible. Each one also opens the section if it is closed.
     */
    private fun showOpenOrderView(props: OpenOrderView.Props) {
        binding.openOrderView.props = props
        binding.openOrderView.isVisible = true
        binding.editOpenOrderView.isGone = true
        binding.editPendingOrderView.isGone = true
        animateShowOrderOrderFormSection()
    }

    private fun showEditOpenOrderView(props: EditOpenOrderView.Props) {
        binding.editOpenOrderView.props = props
        binding.openOrderView.isGone = true
        binding.editOpenOrderView.isVisible = true
        binding.editPendingOrderView.isGone = true
        animateShowOrderOrderFormSection()
    }

    private fun showEditPendingOrderView(props: EditPendingOrderView.Props) {
        binding.editPendingOrderView.props = props
        binding.openOrderView.isGone = true
        binding.editOpenOrderView.isGone = true
        binding.editPendingOrderView.isVisible = true
        animateShowOrderOrderFormSection()
    }

    /**
     * Shows a dialog only when content is Ready and the error is not a socket abort. In the other
     * load states the error is not shown as a dialog. For example, a SocketConnectionError whose
     * string holds the abort text is skipped, while a different error in Ready opens a dialog.
     */
    private fun maybeShowErrorDialog(
        contentLoadState: ContentLoadState,
        error: UiError
    ) {

        // The check depends on the error's toString containing the abort text, not on a dedicated
        // error type.
        val isSocketAbortError = error.error is TradingServiceError.SocketConnectionError &&
                error.error.toString().contains(SOFTWARE_CONNECTION_ABORT_ERROR)

        if (contentLoadState is ContentLoadState.Ready && !isSocketAbortError) {
            // The new dialog is kept in errorDialog, so a dismiss request from the view model can
            // close it.
            errorDialog = ErrorMessageDialog.Builder(requireContext())
                .setTitle(error.title)
                .setDescription(error.description)
                .setImage(R.drawable.ic_content_load_trading_network_error)
                .setOnDismissListener {
                    // Notifies the view model first, and then clears the field so later dismiss
                    // requests do nothing.
                    viewModel.errorDialogDismissed()
                    errorDialog = null
                }
                .build()
                .also(ErrorMessageDialog::show)
        }
    }

    /**
     * Each load state sets the visibility of the content, skeletons, error view and account and
     * trade buttons as a whole, so the screen does not depend on which state came before.
     */
    private fun updateContentForLoadState(
        accountPropsOpt: Optional<ActiveAccountView.Props>,
        contentLoadState: ContentLoadState,
        firstDepositRequired: Boolean
    ) = when (contentLoadState) {

        is ContentLoadState.None -> {
            // None hides every child but keeps its space (invisible, not gone), and then shows the
            // three skeleton placeholders.
            binding.root.children.forEach { it.isInvisible = true }
            binding.instrumentToolbarSkeleton.root.isVisible = true
            binding.chartSkeleton.root.isVisible = true
            binding.buySellButtonsSkeleton.root.isVisible = true
        }

        is ContentLoadState.Loading -> {

            // In Loading, showInstrumentsLoading hides the instrument area and order buttons, and
            // showChartLoading hides the chart and its controls, each with its matching skeleton.
            // For example, instruments false and chart true leaves the toolbar visible and shows
            // only the chart skeleton.
            binding.instrumentName.isInvisible = contentLoadState.showInstrumentsLoading
            binding.quotation.isInvisible = contentLoadState.showInstrumentsLoading
            binding.instrumentAddButton.isInvisible = contentLoadState.showInstrumentsLoading
            binding.instrumentToolbar.isInvisible = contentLoadState.showInstrumentsLoading
            binding.instrumentChart.isInvisible = contentLoadState.showChartLoading
            binding.techAnalysisButton.isInvisible = contentLoadState.showChartLoading
            binding.changePlotVariantButton.isInvisible = contentLoadState.showChartLoading
            binding.changePricePositionButton.isInvisible = contentLoadState.showChartLoading
            binding.timeFramePanel.isInvisible = contentLoadState.showChartLoading
            binding.orderActionContainerView.isInvisible = contentLoadState.showInstrumentsLoading

            binding.contentError.isGone = true

            binding.instrumentToolbarSkeleton.root.isVisible =
                contentLoadState.showInstrumentsLoading
            binding.chartSkeleton.root.isVisible = contentLoadState.showChartLoading
            binding.buySellButtonsSkeleton.root.isVisible = contentLoadState.showInstrumentsLoading

            // With account props the account view shows them and the account state button is gone.
            // Without props the button takes its place. Both are hidden while instruments load.
            if (accountPropsOpt is Some) {
                binding.accountStateButton.isGone = true
                binding.activeAccount.isGone = contentLoadState.showInstrumentsLoading
                binding.activeAccount.props = accountPropsOpt.value
            } else {
                binding.accountStateButton.isGone = contentLoadState.showInstrumentsLoading
                binding.activeAccount.isGone = true
            }

            // When a first deposit is required, the fund button replaces buy and sell. Otherwise
            // buy and sell are shown and the fund button is hidden.
            if (firstDepositRequired) {
                binding.fundAccountButton.isInvisible = contentLoadState.showInstrumentsLoading
                binding.sellButton.isInvisible = true
                binding.buyButton.isInvisible = true
            } else {
                binding.sellButton.isInvisible = contentLoadState.showInstrumentsLoading
                binding.buyButton.isInvisible = contentLoadState.showInstrumentsLoading
                binding.fundAccountButton.isInvisible = true
            }
        }

        is ContentLoadState.Ready -> {

            // Ready shows every child except the handle. The lines below then hide the ones this
            // state must not show, because this loop has just made them visible.
            binding.root.children
                .filter { it.id != R.id.handle }
                .forEach { it.isVisible = true }

            // The first deposit rule from Loading applies here too: either the buy and sell
            // buttons or the fund button stay hidden.
            if (firstDepositRequired) {
                binding.buyButton.isInvisible = true
                binding.sellButton.isInvisible = true
            } else {
                binding.fundAccountButton.isInvisible = true
            }

            binding.instrumentToolbarSkeleton.root.isGone = true
            binding.chartSkeleton.root.isGone = true
            binding.buySellButtonsSkeleton.root.isGone = true
            binding.contentError.isGone = true
            binding.chartProgressBar.isGone = true

            if (accountPropsOpt is Some) {
                binding.accountStateButton.isGone = true
                binding.activeAccount.isVisible = true
                binding.activeAccount.props = accountPropsOpt.value
            } else {
                binding.accountStateButton.isVisible = true
                binding.activeAccount.isGone = true
            }
        }

        is ContentLoadState.Error -> {

            // Error hides every child and then shows only the error view. Its retry action was
            // wired in onViewCreated.
            binding.root.children.forEach { it.isGone = true }

            binding.instrumentToolbarSkeleton.root.isGone = true
            binding.chartSkeleton.root.isGone = true
            binding.chartProgressBar.isGone = true
            binding.buySellButtonsSkeleton.root.isGone = true

            binding.contentError.isVisible = true
            binding.contentError.props = ContentLoadErrorView.Props(
                    imageResource = R.drawable.ic_content_load_trading_network_error,
                    title = contentLoadState.error.title,
                    description = contentLoadState.error.description,
                    actionLabel = getString(R.string.orders_action_retry)
                )

            if (accountPropsOpt is Some) {
                binding.accountStateButton.isGone = true
                binding.activeAccount.isVisible = true
                binding.activeAccount.props = accountPropsOpt.value
            } else {
                binding.accountStateButton.isVisible = true
                binding.activeAccount.isGone = true
            }
        }
    }

    /**
     * BuildNewPlot clears all plots and open order markers before drawing indicators and
     * quotations. UpdateSeries upserts the same data without clearing.
     */
    private fun updatePlot(plotBuildCommand: PlotBuildCommand) {

        when (plotBuildCommand) {
            is PlotBuildCommand.BuildNewPlot -> {
                binding.instrumentChart.clearAllPlots()
                binding.instrumentChart.clearOpenOrderMarkers()
                binding.instrumentChart.upsertTechIndicatorsGroups(
                    plotBuildCommand.indicatorGroups,
                    plotBuildCommand.specificChartCurrentFormattedValue
                )
                binding.instrumentChart.upsertQuotationsPlot(plotBuildCommand.quotationsPlot)
            }
            is PlotBuildCommand.UpdateSeries -> {
                binding.instrumentChart.upsertTechIndicatorsGroups(
                    plotBuildCommand.indicatorGroups,
                    plotBuildCommand.specificChartCurrentFormattedValue
                )
                binding.instrumentChart.upsertQuotationsPlot(plotBuildCommand.quotationsPlot)
            }
        }
    }

    private fun updateOpenOrdersMarkers(markers: List<OpenOrderMarker>) {
        binding.instrumentChart.upsertOpenOrdersMarkers(markers)
    }

    /**
     * Append adds a new point to the chart. Update replaces the last point and its formatted
     * current value.
     */
    private fun updateFramedPoint(command: FramedPointBuildCommand) {

        when (command) {
            is FramedPointBuildCommand.Append -> {
                binding.instrumentChart.appendPoint(command.point)
            }
            is FramedPointBuildCommand.Update -> {
                binding.instrumentChart.updateLastPoint(
                    point = command.point,
                    specificChartCurrentFormattedValue = command.specificChartCurrentFormattedValue
                )
            }
        }
    }

    /**
     * No update state clears the chart and hides both the chart and its progress bar. A present
     * state goes to the overload below.
     */
    private fun handlePlotUpdatesState(state: Optional<UpdatePointsState>) {
        when (state) {
            is None -> {
                binding.instrumentChart.clearAllPlots()
                binding.chartProgressBar.isGone = true
                binding.instrumentChart.isGone = true
            }
            is Some -> handlePlotUpdatesState(state.value)
        }
    }

    private fun handlePlotUpdatesState(state: UpdatePointsState) {

        // The prepend loading indicator is on only in WaitingUpdate and off in every other state.
        binding.instrumentChart.setIsPrependPointsLoading(
            isLoading = state == UpdatePointsState.WaitingUpdate
        )
        when (state) {
            // WaitingReplace clears the plots and shows the progress bar over an invisible chart.
            // The two Ready states show the chart. WaitingUpdate only sets the prepend flag above.
            UpdatePointsState.WaitingReplace -> {
                binding.instrumentChart.clearAllPlots()
                switchOnInitialChartLoading()
            }
            UpdatePointsState.ReadyReplace -> switchOnChartContent()
            UpdatePointsState.ReadyUpdate -> switchOnChartContent()
            else -> { /* no-op */
            }
        }
    }

    private fun switchOnInitialChartLoading() {
        binding.chartProgressBar.isVisible = true
        // Invisible rather than gone, so the chart keeps its place in the layout while loading.
        binding.instrumentChart.isInvisible = true
    }

    private fun switchOnChartContent() {
        binding.chartProgressBar.isGone = true
        binding.instrumentChart.isVisible = true
    }

    private fun updateCurrentQuotation(quotation: FormattedQuotation) {
        // The chart takes the quotation as a double for placement and the preformatted string for
        // its label.
        binding.instrumentChart.updateCurrentQuotation(
            value = quotation.value.doubleValue(),
            formatted = quotation.formattedValue
        )
    }

    /**
     * Builds a new ListPopupWindow on each call, anchored below the plot variant button.
     */
    private fun showPlotVariantSelector(
        items: List<PlotVariantItem>,
        selectedVariant: PlotVariant
    ) {
        with(ListPopupWindow(requireContext())) {
            anchorView = binding.changePlotVariantButton
            promptPosition = ListPopupWindow.POSITION_PROMPT_BELOW
            setBackgroundDrawable(ColorDrawable(binding.root.colorFrom(R.color.plotBackgroundColor)))
            // The popup content is 240 dp wide, converted to pixels through dip.
            setContentWidth(resources.dip(240))
            setAdapter(PlotVariantPopupAdapter(items, selectedVariant))
            // Dismisses the popup and reports the variant at the clicked position. The button icon
            // changes only once the view model emits the variant back to
            // updateSelectedPlotVariant.
            setOnItemClickListener { _, _, position, _ ->
                dismiss()
                viewModel.onPlotVariantItemClick(items[position].variant)
            }
            show()
        }
    }

    /**
     * Sets the selector data and then waits for the panel's next layout before scrolling, so the
     * target item exists. The index comes from defaultTimeFrames, for example Minute1 gives 0 and
     * Hour1 gives 4.
     */
    private fun updateSelectedTimeFrame(timeFrame: InstrumentTimeFrame) {

        timeFrameSelectorController.setData(defaultTimeFrames, timeFrame)

        binding.timeFramePanel.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {

                // The listener removes itself first, so each call to updateSelectedTimeFrame
                // scrolls only once.
                v.removeOnLayoutChangeListener(this)

                binding.timeFramePanel.smoothScrollToPosition(
                    defaultTimeFrames.indexOfFirst { it.timeFrame == timeFrame }
                )
            }
        })
    }

    private fun updateSelectedPlotVariant(plotVariant: PlotVariant) {
        // Stored for the plot variant button's click, which passes it to the popup as the marked
        // variant.
        this.selectedPlotVariant = plotVariant
        binding.changePlotVariantButton.setImageResource(plotVariant.toDrawableRes())
    }

    override fun onDestroyView() {

        // Tells the view model that the chart is gone. Then any blocking dialog is dismissed and
        // the root's views are removed, all before the base class's onDestroyView runs.
        viewModel.onInstrumentChartInvalidated()

        blockingProgressDialog?.dismiss()
        blockingProgressDialog = null

        binding.root.removeAllViews()

        super.onDestroyView()
    }

    /**
     * The four variants in the order the popup lists them. A clicked popup position indexes back
     * into this same list.
     */
    private val defaultPlotVariantItems: List<PlotVariantItem> = listOf(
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

    /**
     * The nine time frames in display order. Both the selector data and the scroll index in
     * updateSelectedTimeFrame come from this list.
     */
    private val defaultTimeFrames: List<TimeFrameItemView.Props> = listOf(
        TimeFrameItemView.Props(
            timeFrame = InstrumentTimeFrame.Minute1,
            nameResourceId = R.string.time_frame_1m
        ),
        TimeFrameItemView.Props(
            timeFrame = InstrumentTimeFrame.Minute5,
            nameResourceId = R.string.time_frame_5m
        ),
        TimeFrameItemView.Props(
            timeFrame = InstrumentTimeFrame.Minute15,
            nameResourceId = R.string.time_frame_15m
        ),
        TimeFrameItemView.Props(
            timeFrame = InstrumentTimeFrame.Minute30,
            nameResourceId = R.string.time_frame_30m
        ),
        TimeFrameItemView.Props(
            timeFrame = InstrumentTimeFrame.Hour1,
            nameResourceId = R.string.time_frame_1h
        ),
        TimeFrameItemView.Props(
            timeFrame = InstrumentTimeFrame.Hour4,
            nameResourceId = R.string.time_frame_4h
        ),
        TimeFrameItemView.Props(
            timeFrame = InstrumentTimeFrame.Day,
            nameResourceId = R.string.time_frame_1d
        ),
        TimeFrameItemView.Props(
            timeFrame = InstrumentTimeFrame.Week,
            nameResourceId = R.string.time_frame_1w
        ),
        TimeFrameItemView.Props(
            timeFrame = InstrumentTimeFrame.Month,
            nameResourceId = R.string.time_frame_mn
        )
    )
}
