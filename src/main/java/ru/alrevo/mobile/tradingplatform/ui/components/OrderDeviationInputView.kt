/*
 * Popup content for entering an order deviation as a whole number of points, built around a
 * ValueInputView. The view's own Props are the source of truth: user edits come in through the
 * input's change listener and update props, and the props setter writes the value, suffix and
 * error back into the input. The apply button passes the current deviation to applyValueListener,
 * and the close button calls dismissListener.
 */
package ru.alrevo.mobile.tradingplatform.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import org.decimal4j.immutable.Decimal0f
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.OrderDeviationInputViewBinding
import ru.alrevo.mobile.tradingplatform.domain.constant.ORDER_DEVIATION_MIN_VALUE
import ru.alrevo.mobile.tradingplatform.domain.constant.ORDER_DEVIATION_STEP
import ru.alrevo.mobile.tradingplatform.ui.core.extension.colorStateList
import ru.alrevo.mobile.tradingplatform.ui.core.extension.getQuantityString
import ru.alrevo.mobile.tradingplatform.ui.core.extension.getString
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater

class OrderDeviationInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = OrderDeviationInputViewBinding.inflate(context.layoutInflater, this)

    data class Props(
        val deviation: Decimal0f?,
        var errorText: String? = null,
    )

    var applyValueListener: ((Decimal0f?) -> Unit)? = null
    var dismissListener: (() -> Unit)? = null

    /**
     * The setter copies the inner input's current props, so it depends on init having set them
     * first. For example, deviation 3 yields the "points" plural for quantity 3 with 3 as its
     * argument; null props clear the value, the suffix and the error.
     */
    var props: Props? = null
        set(value) {
            field = value
            binding.inputValue.props =
                binding.inputValue.props?.copy(
                    fieldValue = value?.deviation,
                    suffixText = value?.deviation?.run {
                        getQuantityString(R.plurals.value_input_suffix_points, toInt(), toInt())
                    },
                    errorText = value?.errorText,
                )
        }

    init {
        binding.inputValue.props = createInitialInputProps()
        binding.applyButton.setOnClickListener { applyValueListener?.invoke(props?.deviation) }
        binding.closeButton.setOnClickListener { dismissListener?.invoke() }
        binding.inputValue.valueChangeListener = { value ->
            if (props != null && props?.deviation != value) {
                props = props?.copy(deviation = value?.let(Decimal0f::valueOf))
            }
        }
        // Assigning null runs the setter, which the initializer does not do, and clears the
        // minimum value that the initial input props had placed in the field.
        props = null
    }

    /**
     * The minimum value is the lower bound, the starting value and the fallback after the field is
     * cleared; maxValue = null leaves no upper bound.
     */
    private fun createInitialInputProps() = ValueInputView.Props(
        buttonsSide = ValueInputView.ButtonsSide.Right,
        hint = getString(R.string.order_deviation_dialog_input_hint),
        customInputViewBackground = colorStateList(R.color.value_input_button_dark_color_selector),
        step = ORDER_DEVIATION_STEP,
        minValue = ORDER_DEVIATION_MIN_VALUE,
        fieldValue = ORDER_DEVIATION_MIN_VALUE,
        maxValue = null,
        defaultValueAfterEmptyInput = ORDER_DEVIATION_MIN_VALUE,
    )
}
