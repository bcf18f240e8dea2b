/*
 * Shows a panel for choosing between a market and an instant order execution mode, with an
 * optional deviation input and a description line. Callers push state in through props. The props
 * setter then redraws the two radio items, the input's value and visibility, and the description.
 * User actions go back out through the four listener callbacks, each given the current props.
 * Edits in the deviation input are written back into props through the same setter, so the view
 * keeps its own copy of the deviation until the apply button hands it to applyValueListener.
 */
package ru.alrevo.mobile.tradingplatform.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import org.decimal4j.immutable.Decimal0f
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.OrderExecutionSelectionViewBinding
import ru.alrevo.mobile.tradingplatform.domain.constant.ORDER_DEVIATION_MIN_VALUE
import ru.alrevo.mobile.tradingplatform.domain.constant.ORDER_DEVIATION_STEP
import ru.alrevo.mobile.tradingplatform.ui.components.entity.OrderExecution
import ru.alrevo.mobile.tradingplatform.ui.core.extension.colorStateList
import ru.alrevo.mobile.tradingplatform.ui.core.extension.getString
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater

class OrderExecutionSelectionView : ConstraintLayout {

    private val binding = OrderExecutionSelectionViewBinding.inflate(context.layoutInflater, this)

    data class Props(
        val description: String,
        val selectedExecutionMode: OrderExecution,
        val isDeviationInputVisible: Boolean,
        val deviation: Decimal0f?,
    )

    var props: Props? = null
        set(value) {
            field = value

            // The deviation reaches the input only by copying the input's existing props. If the
            // input props were null, the copy stays null, which is why the constructor sets them
            // before the first props assignment.
            binding.inputValue.props = binding.inputValue.props?.copy(fieldValue = value?.deviation)
            // Both items are set on every change, so exactly one is checked for a known mode, and
            // neither is checked when props is null.
            selectInstantItem(value?.selectedExecutionMode is OrderExecution.Instant)
            selectMarketItem(value?.selectedExecutionMode is OrderExecution.Market)
            binding.inputValue.visibility =
                if (value?.isDeviationInputVisible == true) View.VISIBLE else View.GONE
            binding.description.text = value?.description
        }

    var applyValueListener: ((Props) -> Unit)? = null
    var marketItemClickListener: ((Props) -> Unit)? = null
    var instantItemClickListener: ((Props) -> Unit)? = null
    var dismissListener: (() -> Unit)? = null

    constructor(context: Context) : this(context, null)

    /**
     * Defaults defStyleAttr to 0 for the three-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Must run before the props = null at the end of the constructor, because the props setter
        // only updates input props that already exist.
        binding.inputValue.props = createInitialInputProps()
        binding.marketTitleText.text = getString(R.string.order_execution_dialog_market_title)
        binding.instantTitleText.text = getString(R.string.order_execution_dialog_instant_title)

        initializeClickListeners()

        // Runs the setter once to put the view in its empty state: input hidden, both items
        // unchecked and the description cleared.
        props = null
    }

    private fun createInitialInputProps(): ValueInputView.Props = ValueInputView.Props(
        buttonsSide = ValueInputView.ButtonsSide.Right,
        customInputViewBackground = colorStateList(R.color.value_input_button_dark_color_selector),
        hint = getString(R.string.order_execution_dialog_input_hint),
        fieldValue = null,
        defaultValueAfterEmptyInput = ORDER_DEVIATION_MIN_VALUE,
        minValue = ORDER_DEVIATION_MIN_VALUE,
        maxValue = null,
        step = ORDER_DEVIATION_STEP,
    )

    private fun initializeClickListeners() {
        binding.applyButton.setOnClickListener {
            // Throws if the button is pressed before props are set. The value listener gets the
            // props, including any deviation typed in, before the dismiss callback runs.
            applyValueListener?.invoke(props!!)
            dismissListener?.invoke()
        }

        // Touches anywhere on the row are forwarded to the radio button, so the button's own click
        // listener handles the row click. The returned value reports whether the button consumed
        // the event.
        binding.marketItemClickArea.setOnTouchListener { _, event ->
            binding.marketButton.dispatchTouchEvent(event)
        }
        binding.marketButton.setOnClickListener {
            marketItemClickListener?.invoke(props!!)
        }

        binding.instantItemClickArea.setOnTouchListener { _, event ->
            binding.instantButton.dispatchTouchEvent(event)
        }
        binding.instantButton.setOnClickListener {
            instantItemClickListener?.invoke(props!!)
        }

        binding.closeButton.setOnClickListener {
            dismissListener?.invoke()
        }
        // Input changes are ignored while props is null. Otherwise the new value is wrapped as
        // Decimal0f and assigned through the setter, which also copies it back into the input's
        // props.
        binding.inputValue.valueChangeListener = { newValue ->
            if (props != null && props?.deviation != newValue) {
                props = props?.copy(deviation = newValue?.let { Decimal0f.valueOf(it) })
            }
        }
    }

    private fun selectMarketItem(isSelected: Boolean) {
        binding.marketButton.isChecked = isSelected
        binding.marketTitleText.isSelected = isSelected
    }

    private fun selectInstantItem(isSelected: Boolean) {
        binding.instantButton.isChecked = isSelected
        binding.instantTitleText.isSelected = isSelected
    }
}
