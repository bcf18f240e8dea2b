/*
 * A ConstraintLayout that edits one order parameter: a title with a collapsible description, the
 * instrument and quotation, a numeric input, and an optional stop-limit input behind a switch. All
 * displayed state comes from Props, and assigning props pushes its values into both
 * ValueInputViews and the child views. Input edits and switch taps write back by copying Props and
 * reassigning it, which runs the setter again. Button taps go to the nullable listeners the caller
 * sets.
 */
package ru.alrevo.mobile.tradingplatform.ui.components

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import extensions.setDrawableTint
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import org.decimal4j.api.Decimal
import org.decimal4j.immutable.Decimal0f
import ru.alrevo.common.injection.views.stringFrom
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.OrderPropertyInputValueViewBinding
import ru.alrevo.mobile.tradingplatform.ui.core.extension.color
import ru.alrevo.mobile.tradingplatform.ui.core.extension.colorStateList
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledColor

class OrderPropertyInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated layout directly to this view.
     */
    private val binding = OrderPropertyInputValueViewBinding.inflate(
        context.layoutInflater,
        this
    )

    var primaryClickListener:(() -> Unit)? = null
    /**
     * Receives props?.fieldValue as it is at click time, so it is null when props or its
     * fieldValue is null.
     */
    var secondaryClickListener: ((value: Decimal<*>?) -> Unit)? = null
    var dismissListener: (() -> Unit)? = null
    var showHelpClickListener: (() -> Unit)? = null

    /**
     * The input fields are updated through copy on their current props, so the values only land if
     * those props are already set; init sets them before the first assignment here.
     */
    var props: Props? = null
        set(value) {
            field = value
            binding.inputValue.props = binding.inputValue.props?.copy(
                hint = value?.hint,
                step = value?.step,
                fieldValue = value?.fieldValue,
                minValue = value?.minValue,
                errorText = value?.inputErrorText,
                defaultValueAfterEmptyInput = value?.defaultValueAfterEmptyInput ?: Decimal0f.valueOf(0)
            )
            binding.title.text = value?.title
            binding.currentQuotation.text = value?.currentQuotation
            binding.modeIcon.setImageResource(value?.modeIcon ?: 0)
            binding.instrumentName.text = value?.instrumentName
            binding.description.text = value?.description
            binding.primaryButton.text = value?.primaryActionLabel

            //Stop limit
            if (value?.isStopLimitOrder == null) {
                binding.tvStopLimitValueTitle.visibility = GONE
                binding.switchStopLimitOrder.visibility = GONE
                binding.tvStopLimitDescription.visibility = GONE
                binding.inputStopLimitValue.visibility = GONE
            } else {
                binding.tvStopLimitValueTitle.visibility = VISIBLE
                binding.switchStopLimitOrder.visibility = VISIBLE
                binding.inputStopLimitValue.visibility = if (value.isStopLimitOrder != true) GONE else VISIBLE
                binding.tvStopLimitDescription.text = value.stopLimitDescription
                binding.switchStopLimitOrder.isChecked = value.isStopLimitOrder == true

                // The stop-limit input shares step, minValue and the empty-input default with the
                // main field, but takes its own value and a fixed hint.
                binding.inputStopLimitValue.props = binding.inputStopLimitValue.props?.copy(
                    hint = stringFrom(R.string.open_order_stop_limit_quote),
                    step = value.step,
                    fieldValue = value.stopLimitValue,
                    minValue = value.minValue,
                    defaultValueAfterEmptyInput = value.defaultValueAfterEmptyInput
                )
                // When isStopLimitToggleEnabled is false the switch still shows its state but does
                // not respond to taps.
                binding.switchStopLimitOrder.isClickable = value.isStopLimitToggleEnabled
            }

        }

    init {
        binding.inputValue.props = createInitialInputProps()
        binding.secondaryButton.setOnClickListener { secondaryClickListener?.invoke(props?.fieldValue) }
        binding.primaryButton.setOnClickListener { primaryClickListener?.invoke() }
        binding.closeButton.setOnClickListener { dismissListener?.invoke() }
        // Each edit copies Props with the new fieldValue and reassigns it, so the setter pushes
        // that value back into this same input.
        binding.inputValue.valueChangeListener = { newValue ->
            props?.let {
                props = it.copy(fieldValue = newValue)
            }
        }
        // Tapping the title toggles the description: if it was hidden it is shown, tinted with
        // colorPrimary and the help listener fires; the next tap hides it and tints it pear, with
        // no callback.
        binding.title.setOnClickListener {
            val isVisible = binding.description.visibility != VISIBLE
            binding.description.visibility = if (isVisible) VISIBLE else GONE
            if (isVisible) {
                binding.title.setDrawableTint(styledColor(R.attr.colorPrimary))
                showHelpClickListener?.invoke()
            } else {
                binding.title.setDrawableTint(color(R.color.pear))
            }
        }
        binding.inputStopLimitValue.props = createInitialInputProps()
        binding.inputStopLimitValue.valueChangeListener = { newValue ->
            props?.let {
                // Only a changed value is written back, so an unchanged value does not run the
                // setter again.
                if(it.stopLimitValue != newValue){
                    props = it.copy(stopLimitValue = newValue)
                }
            }
        }
        binding.tvStopLimitValueTitle.setOnClickListener {
            val isVisible = binding.tvStopLimitDescription.visibility != VISIBLE
            binding.tvStopLimitDescription.visibility = if (isVisible) VISIBLE else GONE
            if (isVisible) {
                binding.tvStopLimitValueTitle.setDrawableTint(styledColor(R.attr.colorPrimary))
            } else {
                binding.tvStopLimitValueTitle.setDrawableTint(color(R.color.pear))
            }

        }
        // Flips the flag, with null or false becoming true and true becoming false. The setter
        // then updates isChecked and the input's visibility. This does nothing while props is
        // null.
        binding.switchStopLimitOrder.setOnClickListener {
            props?.let {
                props = it.copy(isStopLimitOrder = it.isStopLimitOrder != true)
            }

        }
        // Running the setter with null hides the stop-limit views and clears the texts; it must
        // follow createInitialInputProps so the copy calls have props to copy from.
        props = null
    }

    /**
     * Base props for both inputs: a zero empty-input default and the dark button background, with
     * every other value null until the setter fills it.
     */
    private fun createInitialInputProps() =
        ValueInputView.Props(defaultValueAfterEmptyInput = Decimal0f.valueOf(0),
            customInputViewBackground = colorStateList(R.color.value_input_button_dark_color_selector),
            hint = null, step = null, fieldValue = null, minValue = null, maxValue = null
        )


    @Parcelize
    data class Props(val currentQuotation: CharSequence?, val title: CharSequence,
                     val description: String, val instrumentName: String, val instrumentId: String,
                     val primaryActionLabel: String, @DrawableRes val modeIcon: Int,
                     val hint: CharSequence?, val step: @RawValue Decimal<*>?, val fieldValue: @RawValue Decimal<*>?,
                     val defaultValueAfterEmptyInput: @RawValue Decimal<*>, val minValue: @RawValue Decimal<*>,
                     val inputErrorText: String? = null,
                     val isStopLimitToggleEnabled: Boolean = false,
                     val isStopLimitOrder:Boolean? = null,
                     val stopLimitValue: @RawValue Decimal<*>? = null,
                     val stopLimitDescription: String=""
    ) : Parcelable

}
