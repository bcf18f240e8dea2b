/*
 * Lays out and drives an order-entry form: stop-loss, take-profit, pending-order, trigger-price,
 * deviation or execution boxes, a lot quantity input and paired primary and secondary trade
 * buttons, all placed with Contour constraints. Callers push state by assigning props. Its setter
 * rebuilds the constraint layout only when orientation, execution-box layout or the stop-limit
 * flag changes, then copies formatted values into the child views and refreshes button visibility,
 * enabled state and text. Clicks on boxes and buttons call the public listener properties with the
 * current props. Portrait arranges boxes in rows under a wrap-content height; landscape stacks
 * them bottom-up in a 240dp column with evenly computed gaps.
 */
package ru.alrevo.mobile.tradingplatform.ui.main.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.squareup.contour.ContourLayout
import com.squareup.contour.LayoutContainer
import com.squareup.contour.XInt
import com.squareup.contour.YInt
import org.decimal4j.api.Decimal
import org.decimal4j.immutable.Decimal0f
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.OpenOrderViewBinding
import ru.alrevo.mobile.tradingplatform.ui.analytics.TradingEvent
import ru.alrevo.mobile.tradingplatform.ui.components.ValueInputView
import ru.alrevo.mobile.tradingplatform.ui.core.extension.getQuantityString
import ru.alrevo.mobile.tradingplatform.ui.core.extension.getString
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater
import ru.alrevo.mobile.tradingplatform.ui.core.extension.setOnSingleClickListener
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledColor
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatToString
import ru.alrevo.mobile.tradingplatform.ui.core.view.TextValueBoxView

class OpenOrderView(
    context: Context,
    attrs: AttributeSet? = null
) : ContourLayout(context, attrs) {

    /**
     * Buy and Sell are shown as PendingBuy and PendingSell by updateBuySellButtonVisibility
     * whenever props carry a pending-order value, while button text is chosen from the mode as
     * given.
     */
    enum class Mode {
        Buy, Sell, PendingBuy, PendingSell
    }

    /**
     * Selects which optional box joins the property boxes: None shows neither, Deviation shows the
     * deviation box, Execution the execution selection box. It also changes column widths in
     * portrait and the gap count in landscape.
     */
    enum class ExecutionBoxLayout {
        None, Deviation, Execution
    }

    /**
     * Auto is resolved from the current resources configuration each time initLayout runs;
     * Portrait and Landscape force that arrangement whatever the device orientation.
     */
    enum class Orientation {
        Auto, Portrait, Landscape
    }

    /**
     * Complete state the form renders; a null price value shows as an empty box value, and
     * lotMinValue becomes the input's fallback after empty input. Changing orientation,
     * executionLayout or isStopLimitEnabled between two assignments triggers a full re-layout,
     * while other fields only refresh contents.
     */
    data class Props(
        val openOrderMode: Mode,
        val orientation: Orientation = Orientation.Auto,
        val instrumentId: String,
        val instrumentName: String,
        val takeProfitValue: Decimal<*>?,
        val stopLossValue: Decimal<*>?,
        val pendingOrderValue: Decimal<*>?,
        val lotValue: Decimal<*>?,
        val lotMinValue: Decimal<*>,
        val lotMaxValue: Decimal<*>,
        val lotStep: Decimal<*>,
        val lotInputError: CharSequence?,
        val executionTitle: String?,
        val executionValue: String?,
        val deviationValue: String?,
        val executionLayout: ExecutionBoxLayout,
        val isStopLimitEnabled: Boolean? = false,
        val triggerPrice: Decimal<*>? = null,
        val isTradingSessionOpened: Boolean = true,
    )

    /**
     * Click callbacks, called from the handlers set in init with the current props. Props must be
     * non-null whenever a box or button with a set listener is clicked, because the handlers
     * dereference it with !!. An unset listener makes the click a no-op.
     */
    var changeStopLossListener: ((Props) -> Unit)? = null
    var changeTakeProfitListener: ((Props) -> Unit)? = null
    var changeDeviationListener: ((Props) -> Unit)? = null
    var changeExecutionListener: ((Props) -> Unit)? = null
    var changePendingOrderListener: ((Props) -> Unit)? = null
    /**
     * Shared by every primary button (buy, sell, pending buy, pending sell); only the one matching
     * the adjusted mode is visible at a time.
     */
    var primaryActionListener: ((Props) -> Unit)? = null
    /**
     * Shared by all four secondary buttons in the same way.
     */
    var secondaryActionListener: ((Props) -> Unit)? = null
    /**
     * Receives the current props and the new lot value; null values from the input are filtered
     * out before it is called.
     */
    var lotValueChangeListener: ((Props, Decimal<*>) -> Unit)? = null
    /**
     * Copied onto the lot input only when props is assigned, so setting it after props takes
     * effect on the next props assignment.
     */
    var onHelpClickListener: (() -> Unit)? = null
    var changeTriggerPriceListener: ((Props) -> Unit)? = null

    /**
     * Used both as the landscape button height and, through toX, as the width of the square
     * landscape secondary buttons.
     */
    private val landscapeActionButtonHeight = 40.ydip

    /**
     * Read during layout; the landscape spacing maths assumes every property box is as tall as the
     * stop-loss box.
     */
    private val landscapePropertyBoxHeight: YInt
        get() = binding.stopLossBox.height()

    /**
     * Even gap for the landscape stack: the height left after two paddings and all block heights,
     * split into one gap fewer than the stacked items. None stacks five items (three boxes, input,
     * buttons), giving 4 gaps; the other layouts add a fourth box, giving 5. Example: parent
     * 400px, padding 12px, boxes 48px, input 80px, buttons 40px with None gives (400 − 24 − (144 +
     * 80 + 40)) / 4 = 28px.
     */
    internal fun LayoutContainer.landscapeBlockSpacing(layout: ExecutionBoxLayout) = when (layout) {
        ExecutionBoxLayout.None -> (parent.height() - (landscapePadding(layout) * 2) - landscapeBlocksHeight(
            layout
        )) / 4
        ExecutionBoxLayout.Deviation -> (parent.height() - (landscapePadding(layout) * 2) - landscapeBlocksHeight(
            layout
        )) / 5
        ExecutionBoxLayout.Execution -> (parent.height() - (landscapePadding(layout) * 2) - landscapeBlocksHeight(
            layout
        )) / 5
    }

    /**
     * Sum of fixed heights in the landscape stack; the trigger-price box shares the pending box's
     * row and so adds nothing.
     */
    private fun landscapeBlocksHeight(layout: ExecutionBoxLayout) = when (layout) {
        ExecutionBoxLayout.None -> landscapePropertyBoxHeight * 3 + binding.inputValueView.height() + landscapeActionButtonHeight
        ExecutionBoxLayout.Deviation -> landscapePropertyBoxHeight * 4 + binding.inputValueView.height() + landscapeActionButtonHeight
        ExecutionBoxLayout.Execution -> landscapePropertyBoxHeight * 4 + binding.inputValueView.height() + landscapeActionButtonHeight
    }

    /**
     * Top and bottom padding of 12dp, cut to 4dp only when an extra box is shown and the parent is
     * shorter than 360dp, which leaves more height for the six-item stack; with None it is always
     * 12dp.
     */
    private fun LayoutContainer.landscapePadding(
        executionLayout: ExecutionBoxLayout,
    ) = when {
        executionLayout != ExecutionBoxLayout.None && parent.height() >= 360.ydip -> {
            12.ydip
        }
        executionLayout != ExecutionBoxLayout.None && parent.height() < 360.ydip -> {
            4.ydip
        }
        else -> 12.ydip
    }

    /**
     * Box width for the first portrait row, where stop-loss and take-profit always sit and pending
     * order joins them only for None without stop-limit. Three columns subtract two 4dp gaps and
     * two columns subtract one: at density 1 and width 360px, (360 − 8) / 3 = 117 and (360 − 4) /
     * 2 = 178. Props is read when the constraint is evaluated, not when it is set.
     */
    private fun portraitPropertyBoxWidthForFirstLine(
        layoutContainer: LayoutContainer,
        layout: ExecutionBoxLayout
    ) = when (layout) {

        ExecutionBoxLayout.None -> {
            if (props?.isStopLimitEnabled != true)
                (layoutContainer.parent.width() - 4.xdip * 2) / 3
            else
                (layoutContainer.parent.width() - 4.xdip) / 2
        }


        ExecutionBoxLayout.Deviation -> (layoutContainer.parent.width() - 4.xdip) / 2
        ExecutionBoxLayout.Execution -> (layoutContainer.parent.width() - 4.xdip) / 2
    }

    /**
     * Width for the second portrait row. None with stop-limit holds pending order and trigger
     * price in halves, and None without stop-limit has no second row (zero). The other layouts
     * hold the deviation or execution box plus pending order, and also trigger price when
     * stop-limit is on, hence thirds.
     */
    private fun portraitPropertyBoxWidthForSecondLine(
        layoutContainer: LayoutContainer,
        layout: ExecutionBoxLayout
    ) = when (layout) {

        ExecutionBoxLayout.None -> {
            if (props?.isStopLimitEnabled == true)
                (layoutContainer.parent.width() - 4.xdip) / 2
            else XInt.ZERO
        }


        ExecutionBoxLayout.Deviation ->
            if (props?.isStopLimitEnabled == true)
                (layoutContainer.parent.width() - 4.xdip * 2) / 3
            else
                ((layoutContainer.parent.width() - 4.xdip) / 2)
        ExecutionBoxLayout.Execution ->
            if (props?.isStopLimitEnabled == true)
                (layoutContainer.parent.width() - 4.xdip * 2) / 3
            else
                ((layoutContainer.parent.width() - 4.xdip) / 2)
    }

    /**
     * Base props for the deviation box; every props assignment copies these with a fresh value
     * instead of reusing the box's previous props.
     */
    private val initialDeviationProps: TextValueBoxView.Props =
        TextValueBoxView.Props(
            selectedTextColor = styledColor(android.R.attr.textColorSecondary),
            defaultTextColor = styledColor(android.R.attr.textColorSecondary),
            value = null,
            title = getString(R.string.open_order_deviation)
        )

    /**
     * Starts with the deviation title too; the setter replaces it with executionTitle when one is
     * given.
     */
    private val initialExecutionProps: TextValueBoxView.Props =
        TextValueBoxView.Props(
            selectedTextColor = styledColor(android.R.attr.textColorSecondary),
            defaultTextColor = styledColor(android.R.attr.textColorSecondary),
            value = null,
            title = getString(R.string.open_order_deviation)
        )

    /**
     * Mutable because both layout paths and the props setter copy it forward. The
     * orientation-specific buttonsSide and hint set by initLayout survive because the setter
     * copies from this value, not from a fresh default.
     */
    private var initialLotValueProps: ValueInputView.Props = createInitialLotValueProps()

    /**
     * Default lot input settings used before any props arrive: buttons on the right, compact
     * spacing, help button shown, no bounds or step, and zero after empty input.
     */
    private fun createInitialLotValueProps(): ValueInputView.Props {
        return ValueInputView.Props(
            buttonsSide = ValueInputView.ButtonsSide.Right,
            layoutSpacing = ValueInputView.LayoutSpacing.Compact,
            hint = getString(R.string.value_input_hint_order_lot_value),
            suffixText = getString(R.string.value_input_suffix_lot),
            showHelpButton = true,
            null,
            errorText = null,
            step = null,
            fieldValue = null,
            minValue = null,
            maxValue = null,
            defaultValueAfterEmptyInput = Decimal0f.valueOf(0),
        )
    }

    var props: Props? = null
        set(value) {
            // The first non-null assignment always rebuilds, because the old orientation is null
            // while Props.orientation never is. Assigning null over null rebuilds nothing, which
            // is why init calls initLayout itself.
            val isNeedUpdateLayout = field?.orientation != value?.orientation
                    || field?.executionLayout != value?.executionLayout
                    || field?.isStopLimitEnabled != value?.isStopLimitEnabled
            // Stored before initLayout runs, because the layout code reads
            // props.isStopLimitEnabled to choose box positions.
            field = value
            if (isNeedUpdateLayout) {
                initLayout(value?.orientation ?: Orientation.Auto, value?.executionLayout ?: ExecutionBoxLayout.None)
            }

            // Only the value is replaced and each box's other props are kept; a box whose props
            // are still null stays null.
            binding.takeProfitBox.props = binding.takeProfitBox.props?.copy(
                value = value?.takeProfitValue?.let { it.formatToString() }
            )
            binding.stopLossBox.props = binding.stopLossBox.props?.copy(
                value = value?.stopLossValue?.let { it.formatToString() }
            )
            binding.pendingOrderBox.props = binding.pendingOrderBox.props?.copy(
                value = value?.pendingOrderValue?.let { it.formatToString() }
            )
            binding.triggerPriceBox.props = binding.triggerPriceBox.props?.copy(
                value = value?.triggerPrice?.let { it.formatToString() }
            )

            // The whole part of the lot picks the plural form, so 3.7 gives 3; a null lot counts
            // as 0.
            var lotQuantity = value?.lotValue?.intValue() ?: 0
            // A lot value below one with a fractional part takes the plural form of 2
            if (lotQuantity == 0 && (value?.lotValue?.fractionalPart()?.unscaledValue() ?: 0L) > 0L) {
                lotQuantity = 2
            }
            val textSuffixLot = getQuantityString(R.plurals.volume_input_suffix_lot, lotQuantity)

            // Runs after initLayout so the orientation's buttonsSide and hint are kept;
            // defaultValueAfterEmptyInput falls back to zero only when props is null.
            initialLotValueProps = initialLotValueProps.copy(
                fieldValue = value?.lotValue,
                suffixText = textSuffixLot,
                minValue = value?.lotMinValue,
                maxValue = value?.lotMaxValue,
                errorText = value?.lotInputError,
                step = value?.lotStep,
                defaultValueAfterEmptyInput = value?.lotMinValue ?: Decimal0f.valueOf(0)
            )
            binding.inputValueView.props = initialLotValueProps

            binding.deviationBox.props = initialDeviationProps.copy(
                value = value?.deviationValue
            )
            binding.executionSelectionBox.props = initialExecutionProps.copy(
                value = value?.executionValue,
                title = value?.executionTitle ?: initialExecutionProps.title,
            )


            // Replaced on every assignment. It reads the props property at the moment the input
            // changes, so the latest props are passed, and nothing is sent when there are no props
            // or the value is null.
            binding.inputValueView.valueChangeListener = { decimal ->
                props?.let { props ->
                    if (decimal != null) lotValueChangeListener?.invoke(props, decimal)
                }
            }

            binding.inputValueView.onHelpClickListener = onHelpClickListener

            // Visibility uses the stored props, while enabled state and text use the incoming
            // value; with null props every button is hidden and disabled.
            updateBuySellButtonVisibility()
            updateTradingSession(value?.isTradingSessionOpened == true)
            updateBuySellButtonText(value)
        }

    /**
     * A pending-order value promotes Buy to PendingBuy and Sell to PendingSell. A non-null mode
     * leaves exactly one primary and one secondary button visible; for example, Buy shows the buy
     * primary with the sell secondary. Null props hide all eight.
     */
    private fun updateBuySellButtonVisibility() {
        val isPendingEnabled = props?.pendingOrderValue != null
       val adjustedOpenOrderMode = when {
            props?.openOrderMode == Mode.Buy && isPendingEnabled -> Mode.PendingBuy
            props?.openOrderMode == Mode.Sell && isPendingEnabled -> Mode.PendingSell
            else -> props?.openOrderMode
        }
        binding.tradingBuyPrimaryButton.visibility = if (adjustedOpenOrderMode == Mode.Buy) View.VISIBLE else View.GONE
        binding.tradingSellSecondaryButton.visibility = if (adjustedOpenOrderMode == Mode.Buy) View.VISIBLE else View.GONE
        binding.tradingSellPrimaryButton.visibility = if (adjustedOpenOrderMode == Mode.Sell) View.VISIBLE else View.GONE
        binding.tradingBuySecondaryButton.visibility = if (adjustedOpenOrderMode == Mode.Sell) View.VISIBLE else View.GONE

        binding.tradingPendingBuyPrimaryButton.visibility = if (adjustedOpenOrderMode == Mode.PendingBuy) View.VISIBLE else View.GONE
        binding.tradingPendingSellSecondaryButton.visibility = if (adjustedOpenOrderMode == Mode.PendingBuy) View.VISIBLE else View.GONE
        binding.tradingPendingSellPrimaryButton.visibility = if (adjustedOpenOrderMode == Mode.PendingSell) View.VISIBLE else View.GONE
        binding.tradingPendingBuySecondaryButton.visibility = if (adjustedOpenOrderMode == Mode.PendingSell) View.VISIBLE else View.GONE
    }

    /**
     * Enables or disables all eight trade buttons together, visible or not, so a later mode change
     * keeps the same session state.
     */
    private fun updateTradingSession(isTradingEnabled: Boolean = true) {
        binding.tradingBuyPrimaryButton.isEnabled = isTradingEnabled
        binding.tradingSellSecondaryButton.isEnabled = isTradingEnabled
        binding.tradingSellPrimaryButton.isEnabled = isTradingEnabled
        binding.tradingBuySecondaryButton.isEnabled = isTradingEnabled

        binding.tradingPendingBuyPrimaryButton.isEnabled = isTradingEnabled
        binding.tradingPendingSellSecondaryButton.isEnabled = isTradingEnabled
        binding.tradingPendingSellPrimaryButton.isEnabled = isTradingEnabled
        binding.tradingPendingBuySecondaryButton.isEnabled = isTradingEnabled
    }

    /**
     * Picks the button from openOrderMode as given, without the pending adjustment used for
     * visibility. Buy and Sell text includes the instrument name, and the pending modes use a
     * fixed string.
     */
    private fun updateBuySellButtonText(props: Props?) {
        when (props?.openOrderMode) {
            Mode.Buy -> binding.tradingBuyPrimaryButton.text =
                getString(R.string.open_order_buy_action, props.instrumentName)
            Mode.Sell -> binding.tradingSellPrimaryButton.text =
                getString(R.string.open_order_sell_action, props.instrumentName)
            Mode.PendingBuy -> binding.tradingPendingBuyPrimaryButton.text =
                getString(R.string.open_order_pending_action)
            Mode.PendingSell -> binding.tradingPendingSellPrimaryButton.text =
                getString(R.string.open_order_pending_action)
            else -> Unit
        }
    }

    /**
     * Inflated into this layout. It has to stay declared above init, since initializers and init
     * blocks run in source order and init uses it both directly and through the props setter.
     */
    internal val binding = OpenOrderViewBinding.inflate(context.layoutInflater, this)

    init {
        binding.stopLossBox.setOnSingleClickListener { changeStopLossListener?.let { func -> func(props!!) } }
        binding.takeProfitBox.setOnSingleClickListener { changeTakeProfitListener?.let { func -> func(props!!) } }
        binding.pendingOrderBox.setOnSingleClickListener { changePendingOrderListener?.let { func -> func(props!!) } }
        binding.deviationBox.setOnSingleClickListener { changeDeviationListener?.let { func -> func(props!!) } }
        binding.executionSelectionBox.setOnSingleClickListener { changeExecutionListener?.let { func -> func(props!!) } }
        binding.triggerPriceBox.setOnSingleClickListener { changeTriggerPriceListener?.let { func -> func(props!!) } }

        binding.tradingBuySecondaryButton.setOnSingleClickListener { secondaryActionListener?.let { func -> func(props!!) } }
        binding.tradingBuyPrimaryButton.setOnSingleClickListener { primaryActionListener?.let { func -> func(props!!) } }

        binding.tradingSellSecondaryButton.setOnSingleClickListener { secondaryActionListener?.let { func -> func(props!!) } }
        binding.tradingSellPrimaryButton.setOnSingleClickListener { primaryActionListener?.let { func -> func(props!!) } }

        // Pending primaries also log an analytics event at high priority after the listener call,
        // whether or not a listener is set.
        binding.tradingPendingBuyPrimaryButton.setOnSingleClickListener {
            primaryActionListener?.let { func -> func(props!!) }
            ATrack.track(TrackerEvent(
                TradingEvent.Category.TRADING,
                TradingEvent.Name.PENDING_ORDER_OPENED_TO_BUY,
                EPriority.HIGH
            ))
                                                                       }
        binding.tradingPendingSellPrimaryButton.setOnSingleClickListener {
            primaryActionListener?.let { func -> func(props!!) }
            ATrack.track(TrackerEvent(
                TradingEvent.Category.TRADING,
                TradingEvent.Name.PENDING_ORDER_OPENED_TO_SELL,
                EPriority.HIGH
            ))
                                                                     }
        binding.tradingPendingSellSecondaryButton.setOnSingleClickListener { secondaryActionListener?.let { func -> func(props!!) } }
        binding.tradingPendingBuySecondaryButton.setOnSingleClickListener { secondaryActionListener?.let { func -> func(props!!) } }


        // Resets the children through the setter; because null equals the previous null, no
        // rebuild happens there, so the next line lays out the default Auto and None arrangement.
        props = null
        initLayout(Orientation.Auto, ExecutionBoxLayout.None)
    }

    /**
     * Auto maps the current configuration to portrait or landscape, and any other configuration
     * value leaves the existing constraints untouched. Explicit orientations ignore the device
     * configuration.
     */
    private fun initLayout(orientation: Orientation, executionLayout: ExecutionBoxLayout) {
        when (orientation) {
            Orientation.Auto -> {
                when (resources.configuration.orientation) {
                    Configuration.ORIENTATION_PORTRAIT -> {
                        initPortraitLayout(executionLayout)
                    }
                    Configuration.ORIENTATION_LANDSCAPE -> {
                        initLandscapeLayout(executionLayout)
                    }
                }
            }
            Orientation.Portrait -> initPortraitLayout(executionLayout)
            Orientation.Landscape -> initLandscapeLayout(executionLayout)
        }
    }

    /**
     * Full-width, wrap-content grid. Row one holds stop-loss, take-profit and possibly pending
     * order; row two, 4dp lower, holds the optional deviation or execution box on the left and
     * trigger price on the right. The lot input and buttons follow at 8dp spacing.
     */
    private fun initPortraitLayout(executionLayout: ExecutionBoxLayout) {
        contourWidthMatchParent()
        contourHeightWrapContent()

        initPrimaryButtonTextProps(Orientation.Portrait)

        initialLotValueProps = initialLotValueProps.copy(
            buttonsSide = ValueInputView.ButtonsSide.Right,
            hint = getString(R.string.value_input_hint_order_lot_value)
        )

        val intervalBetweenColumns = 4.xdip
        binding.stopLossBox.layoutBy(
            x = leftTo { parent.left() }
                .widthOf { portraitPropertyBoxWidthForFirstLine(this, executionLayout) },
            y = topTo { parent.top() }
        )

        binding.takeProfitBox.layoutBy(
            x = leftTo { binding.stopLossBox.right() + intervalBetweenColumns }
                .widthOf { binding.stopLossBox.width() },
            y = topTo { binding.stopLossBox.top() }
        )

        if (executionLayout == ExecutionBoxLayout.Deviation) {
            binding.deviationBox.layoutBy(
                x = leftTo { binding.stopLossBox.left() }
                    .widthOf { portraitPropertyBoxWidthForSecondLine(this, executionLayout) },
                y = topTo { binding.stopLossBox.bottom() + 4.ydip }
            )
        } else {
            // Hidden boxes get empty x and y specs rather than keeping constraints from an earlier
            // layout, since initLayout can run again with a different execution layout.
            binding.deviationBox.layoutBy(emptyX(), emptyY())
        }

        if (executionLayout == ExecutionBoxLayout.Execution) {
            binding.executionSelectionBox.layoutBy(
                x = leftTo { binding.stopLossBox.left() }
                    .widthOf { portraitPropertyBoxWidthForSecondLine(this, executionLayout) },
                y = topTo { binding.stopLossBox.bottom() + 4.ydip }
            )
        } else {
            binding.executionSelectionBox.layoutBy(emptyX(), emptyY())
        }

        // Trigger price is right-aligned under take-profit, and pending order then lines up to its
        // left.
        if (props?.isStopLimitEnabled == true) {
            binding.triggerPriceBox.layoutBy(
                x = rightTo { binding.takeProfitBox.right() }
                    .widthOf { portraitPropertyBoxWidthForSecondLine(this, executionLayout) },
                y = topTo { binding.takeProfitBox.bottom() + 4.ydip }
            )
        } else {
            binding.triggerPriceBox.layoutBy(emptyX(), emptyY())
        }

        // In None without stop-limit, pending order is the third column of row one; every other
        // case moves it to row two.
        when (executionLayout) {
            ExecutionBoxLayout.None -> {
                if (props?.isStopLimitEnabled != true) {
                    binding.pendingOrderBox.layoutBy(
                        x = leftTo { binding.takeProfitBox.right() + intervalBetweenColumns }
                            .widthOf { binding.takeProfitBox.width() },
                        y = topTo { binding.takeProfitBox.top() }
                    )
                } else {
                    binding.pendingOrderBox.layoutBy(
                        x = rightTo { binding.triggerPriceBox.left() - intervalBetweenColumns }
                            .widthOf { binding.triggerPriceBox.width() },
                        y = topTo { binding.stopLossBox.bottom() + 4.ydip }
                    )
                }
            }
            ExecutionBoxLayout.Deviation, ExecutionBoxLayout.Execution -> {
                if (props?.isStopLimitEnabled != true) {
                    // Pending order copies take-profit's horizontal span, sitting under it in the
                    // right half while the deviation or execution box fills the left.
                    binding.pendingOrderBox.layoutBy(
                        x = matchXTo(binding.takeProfitBox),
                        y = topTo { binding.stopLossBox.bottom() + 4.ydip }
                    )
                } else {
                    binding.pendingOrderBox.layoutBy(
                        x = rightTo { binding.triggerPriceBox.left() - intervalBetweenColumns }
                            .widthOf { binding.triggerPriceBox.width() },
                        y = topTo { binding.stopLossBox.bottom() + 4.ydip }
                    )
                }
            }
        }

        // Pending order is on the last occupied row in every case, so anchoring to it puts the
        // input below the whole grid.
        binding.inputValueView.layoutBy(
            x = matchParentX(),
            y = topTo { binding.pendingOrderBox.bottom() + 8.ydip }
        )

        // All four secondary buttons share one 48dp slot at the left; the visibility rules leave
        // at most one of them showing.
        listOf(
            binding.tradingBuySecondaryButton,
            binding.tradingSellSecondaryButton,
            binding.tradingPendingBuySecondaryButton,
            binding.tradingPendingSellSecondaryButton
        ).forEach { secondaryButton ->
            secondaryButton.layoutBy(
                x = leftTo { parent.left() }
                    .widthOf { 48.xdip },
                y = topTo { binding.inputValueView.bottom() + 8.ydip }
            )
        }

        // Each primary spans from its paired secondary's right edge plus 16dp to the parent's
        // right. Because the secondaries share one slot, every primary ends up with the same span.
        binding.tradingBuyPrimaryButton.layoutBy(
            x = leftTo { binding.tradingSellSecondaryButton.right() + 16.xdip }
                .rightTo { parent.right() },
            y = topTo { binding.inputValueView.bottom() + 8.ydip }
        )
        binding.tradingSellPrimaryButton.layoutBy(
            x = leftTo { binding.tradingBuySecondaryButton.right() + 16.xdip }
                .rightTo { parent.right() },
            y = topTo { binding.inputValueView.bottom() + 8.ydip }
        )
        binding.tradingPendingBuyPrimaryButton.layoutBy(
            x = leftTo { binding.tradingPendingSellSecondaryButton.right() + 16.xdip }
                .rightTo { parent.right() },
            y = topTo { binding.inputValueView.bottom() + 8.ydip }
        )
        binding.tradingPendingSellPrimaryButton.layoutBy(
            x = leftTo { binding.tradingPendingBuySecondaryButton.right() + 16.xdip }
                .rightTo { parent.right() },
            y = topTo { binding.inputValueView.bottom() + 8.ydip }
        )
    }

    /**
     * A fixed 240dp wide, parent-high column built from the bottom. From the bottom padding upward
     * it stacks the action buttons, the lot input, pending order (with trigger price beside it
     * when stop-limit is on), the optional deviation or execution box, take-profit and finally
     * stop-loss, each separated by landscapeBlockSpacing.
     */
    private fun initLandscapeLayout(executionLayout: ExecutionBoxLayout) {
        contourWidthOf { 240.xdip }
        contourHeightMatchParent()

        initPrimaryButtonTextProps(Orientation.Landscape)

        initialLotValueProps = initialLotValueProps.copy(
            buttonsSide = ValueInputView.ButtonsSide.Bottom,
            hint = getString(R.string.value_input_hint_order_lot_value_short)
        )

        listOf(
            binding.tradingBuySecondaryButton,
            binding.tradingSellSecondaryButton,
            binding.tradingPendingBuySecondaryButton,
            binding.tradingPendingSellSecondaryButton
        ).forEach { secondaryButton ->
            secondaryButton.layoutBy(
                x = leftTo { parent.left() }
                    .widthOf { landscapeActionButtonHeight.toX() },
                y = bottomTo { parent.bottom() - landscapePadding(executionLayout) }
                    .heightOf { landscapeActionButtonHeight }
            )
        }

        binding.tradingBuyPrimaryButton.layoutBy(
            x = leftTo { binding.tradingSellSecondaryButton.right() + 8.xdip }
                .rightTo { parent.right() },
            y = bottomTo { binding.tradingSellSecondaryButton.bottom() }
                .heightOf { landscapeActionButtonHeight }
        )
        binding.tradingSellPrimaryButton.layoutBy(
            x = leftTo { binding.tradingBuySecondaryButton.right() + 8.xdip }
                .rightTo { parent.right() },
            y = bottomTo { binding.tradingBuySecondaryButton.bottom() }
                .heightOf { landscapeActionButtonHeight }
        )
        binding.tradingPendingBuyPrimaryButton.layoutBy(
            x = leftTo { binding.tradingPendingSellSecondaryButton.right() + 8.xdip }
                .rightTo { parent.right() },
            y = bottomTo { binding.tradingPendingSellPrimaryButton.bottom() }
                .heightOf { landscapeActionButtonHeight }
        )
        binding.tradingPendingSellPrimaryButton.layoutBy(
            x = leftTo { binding.tradingPendingBuySecondaryButton.right() + 8.xdip }
                .rightTo { parent.right() },
            y = bottomTo { binding.tradingPendingBuySecondaryButton.bottom() }
                .heightOf { landscapeActionButtonHeight }
        )

        // Sits one gap above the buttons, since the bottom padding, the button height and one
        // spacing are all subtracted from the parent's bottom.
        binding.inputValueView.layoutBy(
            x = matchParentX(),
            y = bottomTo {
                parent.bottom() - landscapePadding(executionLayout) - landscapeActionButtonHeight -
                        landscapeBlockSpacing(executionLayout)
            }
        )

        if (props?.isStopLimitEnabled != true) {
            binding.pendingOrderBox.layoutBy(
                x = matchParentX(),
                y = bottomTo { binding.inputValueView.top() - landscapeBlockSpacing(executionLayout) }
            )
        } else {
            // With stop-limit, pending order takes the left half minus 2dp and trigger price
            // copies that width from the right edge, leaving a 4dp gap between them.
            binding.pendingOrderBox.layoutBy(
                x = leftTo { parent.left() }
                    .widthOf { parent.width() / 2 - 2.xdip },
                y = bottomTo { binding.inputValueView.top() - landscapeBlockSpacing(executionLayout) }
            )
        }

        if (props?.isStopLimitEnabled == true) {
            binding.triggerPriceBox.layoutBy(
                x = rightTo { parent.right() }
                    .widthOf { binding.pendingOrderBox.width() },
                y = topTo { binding.pendingOrderBox.top() }
            )
        } else {
            binding.triggerPriceBox.layoutBy(emptyX(), emptyY())
        }

        if (executionLayout == ExecutionBoxLayout.Deviation) {
            binding.deviationBox.layoutBy(
                x = matchParentX(),
                y = bottomTo { binding.pendingOrderBox.top() - landscapeBlockSpacing(executionLayout) }
            )
        } else {
            binding.deviationBox.layoutBy(emptyX(), emptyY())
        }

        if (executionLayout == ExecutionBoxLayout.Execution) {
            binding.executionSelectionBox.layoutBy(
                x = matchParentX(),
                y = bottomTo { binding.pendingOrderBox.top() - landscapeBlockSpacing(executionLayout) }
            )
        } else {
            binding.executionSelectionBox.layoutBy(emptyX(), emptyY())
        }

        // Anchored to whichever box sits directly under it for the chosen layout, so the stack
        // stays contiguous.
        binding.takeProfitBox.layoutBy(
            x = matchParentX(),
            y = bottomTo {
                when (executionLayout) {
                    ExecutionBoxLayout.None -> binding.pendingOrderBox.top()
                    ExecutionBoxLayout.Deviation -> binding.deviationBox.top()
                    ExecutionBoxLayout.Execution -> binding.executionSelectionBox.top()
                } - landscapeBlockSpacing(executionLayout)
            }
        )
        binding.stopLossBox.layoutBy(
            x = matchParentX(),
            y = bottomTo { binding.takeProfitBox.top() - landscapeBlockSpacing(executionLayout) }
        )
    }

    /**
     * Only resolved orientations are accepted; Auto throws, so callers must pass Portrait or
     * Landscape. Text size goes to all four primary buttons, while letter spacing and side padding
     * change only on the two pending primaries.
     */
    private fun initPrimaryButtonTextProps(orientation: Orientation) {
        val textSize = when (orientation) {
            Orientation.Portrait -> 16f
            Orientation.Landscape -> 14f
            else -> throw IllegalStateException("expected orientation to be resolved, but got: $orientation")
        }

        val letterSpacing = when (orientation) {
            Orientation.Portrait -> 0.08928572f
            Orientation.Landscape -> 0f
            else -> throw IllegalStateException("expected orientation to be resolved, but got: $orientation")
        }

        // Here dip yields an Int pixel value, which is what setPadding expects.
        val sidePadding = when (orientation) {
            Orientation.Portrait -> 24.dip
            Orientation.Landscape -> 12.dip
            else -> throw IllegalStateException("expected orientation to be resolved, but got: $orientation")
        }

        with(binding.tradingBuyPrimaryButton) {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
        }
        with(binding.tradingSellPrimaryButton) {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
        }
        with(binding.tradingPendingBuyPrimaryButton) {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
        }
        with(binding.tradingPendingSellPrimaryButton) {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
        }
        binding.tradingPendingBuyPrimaryButton.letterSpacing = letterSpacing
        binding.tradingPendingSellPrimaryButton.letterSpacing = letterSpacing

        with(binding.tradingPendingBuyPrimaryButton) {
            // Keeps the existing top and bottom padding; only the left and right sides change.
            setPadding(sidePadding, paddingTop, sidePadding, paddingBottom)
        }
        with(binding.tradingPendingSellPrimaryButton) {
            setPadding(sidePadding, paddingTop, sidePadding, paddingBottom)
        }
    }

    /**
     * An IllegalArgumentException thrown by Contour's layout pass is caught here and does not
     * propagate out of onLayout; any other exception still does.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        try {
            super.onLayout(changed, l, t, r, b)
        } catch (e: IllegalArgumentException) {
            // ignore
        }
    }

    /**
     * Delegates to the lot input, the only child here that takes text focus.
     */
    fun clearInputFocus() {
        binding.inputValueView.clearInputFocus()
    }

}
