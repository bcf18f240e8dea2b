/*
 * Shows one RSI level as a whole-number stepper, bounded by the RSI min and max constants, next to
 * a checkbox that appears only when the level has a checked state. Data comes in through the props
 * setter, which pushes the value and error into the stepper. User edits go out only as changed
 * copies of props through propsChangeListener. The view never reassigns its own props, so the
 * owner has to set the updated props back for the change to show.
 */
package ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.rsi

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import org.decimal4j.immutable.Decimal0f
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.RsiLevelInputViewBinding
import ru.alrevo.mobile.tradingplatform.ui.components.ValueInputView
import ru.alrevo.mobile.tradingplatform.ui.core.extension.colorStateList
import ru.alrevo.mobile.tradingplatform.ui.core.extension.getString
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.RSI_LEVEL_DEFAULT_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.RSI_LEVEL_MAX_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.RSI_LEVEL_MIN_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.RSI_STEP_DEFAULT_VALUE
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.RSIConfigurationView

/**
 * View with a value input and an optional checkbox
 * to set an RSI level on the RSI indicator configuration page
 */
internal class RsiLevelInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val binding: RsiLevelInputViewBinding

    /**
     * Setting this refreshes the stepper and the checkbox; it does not call propsChangeListener.
     */
    var props: RSIConfigurationView.Props.RSILevelProps? = null
        set(value) {
            field = value

            val isChecked = value?.isChecked

            // Copying the stepper's existing props keeps the label, step, bounds and colors set in
            // initValueInputView and replaces only the value and error text.
            binding.valueInputView.props = binding.valueInputView.props?.copy(
                fieldValue = value?.value,
                errorText = value?.error
            )

            // The checkbox is hidden when the level has no checked state
            if (isChecked == null) {
                // Unchecking the box before hiding it means a hidden checkbox never keeps a
                // checked state from earlier props.
                binding.checkbox.isChecked = false
                binding.checkbox.visibility = View.GONE
            } else {
                binding.checkbox.isChecked = isChecked
                binding.checkbox.visibility = View.VISIBLE
            }
        }

    var propsChangeListener: ((RSIConfigurationView.Props.RSILevelProps) -> Unit)? = null


    init {
        // Inflation comes first because both init helpers read binding.
        binding = RsiLevelInputViewBinding.inflate(context.layoutInflater, this)

        initValueInputView()
        initListeners()
    }

    private fun initValueInputView() {
        with(binding.valueInputView) {
            // Decimal0f has no fractional digits, so the step, the bounds and the default are all
            // whole numbers.
            props = ValueInputView.Props(
                ValueInputView.ButtonsSide.Right,
                ValueInputView.LayoutSpacing.Compact,
                getString(R.string.tech_analysis_rsi_level),
                null,
                false,
                null,
                null,
                Decimal0f.valueOf(RSI_STEP_DEFAULT_VALUE),
                colorStateList(R.color.value_input_button_dark_color_selector),
                Decimal0f.valueOf(RSI_LEVEL_DEFAULT_VALUE),
                Decimal0f.valueOf(RSI_LEVEL_MIN_VALUE),
                Decimal0f.valueOf(RSI_LEVEL_MAX_VALUE),
                Decimal0f.valueOf(RSI_LEVEL_DEFAULT_VALUE)
            )
            setInputFieldFilter()
        }
    }

    private fun initListeners() {
        // An event is raised only when the stepper's value differs from the one already in props,
        // so reporting the same value again emits nothing. A null newValue produces a copy whose
        // value is null.
        binding.valueInputView.valueChangeListener = { newValue ->
            if (newValue != props?.value) {
                propsChangeListener?.invoke(props!!.copy(value = newValue?.let { Decimal0f.valueOf(newValue) }))
            }
        }

        binding.checkbox.setOnClickListener {
            // Toggles the state from props rather than from the widget: null or false becomes
            // true, and true becomes false.
            propsChangeListener?.invoke(props!!.copy(isChecked = props!!.isChecked != true))
        }
    }
}
