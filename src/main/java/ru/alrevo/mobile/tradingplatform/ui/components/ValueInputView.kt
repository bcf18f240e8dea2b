/*
 * A Contour-based numeric field with increase and decrease buttons placed to its right, to its
 * left or below it. Assigning props drives the whole view: it rebuilds the constraints when the
 * button side changes, fills hint, helper, error and suffix, sets padding, colours and the input
 * filter, and writes the value into the text field. Holding a button starts an Rx stream that
 * applies the step at shrinking intervals on the main thread until the touch ends or is cancelled.
 * Every text change is parsed into the shared mutable fieldValue, and its immutable form goes to
 * valueChangeListener.
 */
package ru.alrevo.mobile.tradingplatform.ui.components

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import com.google.android.material.textfield.TextInputEditText
import com.squareup.contour.ContourLayout
import com.squareup.contour.YInt
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.math.RoundingMode.HALF_UP
import java.util.concurrent.TimeUnit
import org.decimal4j.api.Decimal
import org.decimal4j.api.MutableDecimal
import org.decimal4j.immutable.Decimal0f
import org.decimal4j.scale.ScaleMetrics
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.ValueInputViewBinding
import ru.alrevo.mobile.tradingplatform.ui.components.ValueInputView.ButtonsSide.Bottom
import ru.alrevo.mobile.tradingplatform.ui.components.ValueInputView.ButtonsSide.Left
import ru.alrevo.mobile.tradingplatform.ui.components.ValueInputView.ButtonsSide.Right
import ru.alrevo.mobile.tradingplatform.ui.core.extension.colorStateList
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater
import ru.alrevo.mobile.tradingplatform.ui.core.extension.setTextForce
import ru.alrevo.mobile.tradingplatform.ui.core.extension.setTextSafe
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatToString

private const val BUTTONS_SIDE_ID_RIGHT = 0
private const val BUTTONS_SIDE_ID_BOTTOM = 1
private const val BUTTONS_SIDE_ID_LEFT = 2

/**
 * Maps a side id to ButtonsSide; any id other than the three constants throws
 * IllegalStateException.
 */
private fun Int.toButtonsSide(): ValueInputView.ButtonsSide {
    return when (this) {
        BUTTONS_SIDE_ID_RIGHT -> ValueInputView.ButtonsSide.Right
        BUTTONS_SIDE_ID_BOTTOM -> ValueInputView.ButtonsSide.Bottom
        BUTTONS_SIDE_ID_LEFT -> ValueInputView.ButtonsSide.Left
        else -> throw IllegalStateException("Unknown buttons side id")
    }
}

/**
 * The views come from the binding, but their positions are set only through initLayout, which the
 * props setter calls whenever the button side changes.
 */
class ValueInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ContourLayout(context, attrs) {

    /**
     * Backing storage for the textWatcher extension property, holding the one watcher it has
     * attached so that it can be removed before another is added.
     */
    private var currentTextWatcher: TextWatcher? = null

    /**
     * Fallback tint for the field and buttons when props carry no customInputViewBackground; init
     * replaces it with the contentBackground attribute when that is set.
     */
    private var defaultContentBackground: ColorStateList =
        colorStateList(R.color.value_input_button_color_selector)

    /**
     * Repeat-stepping stream for the button being held; it is disposed on release, on cancel and
     * before a new press starts another.
     */
    private var valueChangesSubscription: Disposable? = null

    /**
     * Side used when props.buttonsSide is null; init replaces it with the XML buttonsSide
     * attribute.
     */
    private var defaultButtonsSide = Right

    /**
     * Mutable working value: the props setter rebuilds it, pulledFromInputField overwrites it from
     * the text, and the step methods change it in place through the object that call returns.
     */
    private var fieldValue: MutableDecimal<*>? = null

    var props: Props? = null
        set(value) {
            // Changes are measured against the old props before it is replaced; while the old
            // props is null, any non-null side counts as changed, so the assignment in init builds
            // the first layout.
            val buttonsSideChanged = field?.buttonsSide != value?.buttonsSide
            val maxValueChanged = field?.maxValue != value?.maxValue
            val minValueChanged = field?.minValue != value?.minValue
            // Only the scale of fieldValue matters to the filter, and null on both sides counts as
            // unchanged.
            val scaleChanged =
                field?.fieldValue?.scaleMetrics?.scale != value?.fieldValue?.scaleMetrics?.scale

            field = value

            // Layout spacing needs no rebuild here, because the constraint lambdas read props when
            // they are evaluated.
            if (buttonsSideChanged) initLayout(value?.buttonsSide ?: defaultButtonsSide)

            binding.inputLayout.hint = value?.hint
            // A null props hides the help icon, like showHelpButton = false.
            binding.helpIcon.isGone = !(value?.showHelpButton ?: false)
            binding.inputLayout.helperText = value?.helperText
            binding.inputLayout.error = value?.errorText

            // Right padding keeps text clear of the views drawn over the field: 0dp with neither
            // help icon nor suffix, 48dp with either one alone, and 72dp with both.
            binding.inputFieldSuffix.isVisible = !(value == null || value.suffixText == null)
            binding.inputFieldSuffix.text = value?.suffixText
            if (value == null || value.suffixText == null) {
                binding.inputField.updatePadding(
                    right = if (value?.showHelpButton == true) dip(48) else dip(0))
            } else {
                binding.inputField.updatePadding(
                    right = if (value.showHelpButton) dip(72) else dip(48))
            }

            // The working value is rebuilt from the new props each time, so any value parsed from
            // earlier typing is dropped.
            fieldValue = value?.fieldValue?.toMutableDecimal()

            // The field background takes only the default colour of the state list, while the
            // buttons get the whole list as a tint so their colour can follow their pressed state.
            val customInputViewBackground = value?.customInputViewBackground ?: defaultContentBackground
            binding.inputField.setBackgroundColor(customInputViewBackground.defaultColor)

            binding.decreaseButton.backgroundTintList =
                value?.customInputViewBackground ?: defaultContentBackground
            binding.increaseButton.backgroundTintList =
                value?.customInputViewBackground ?: defaultContentBackground

            // One digit fewer than maxIntegerValue has keeps any accepted integer part below that
            // maximum; a maxIntegerValue of 17 digits allows 16.
            val countDigitsBeforePoint = fieldValue?.scaleMetrics?.let { scaleMetrics ->
                scaleMetrics.maxIntegerValue.toString().length - 1
            }
            val countDigitsAfterPoint = fieldValue?.scaleMetrics?.scale
            // Two filter modes: the custom one is sized from maxValue, and the other is derived
            // from the fieldValue scale.
            if (value?.isUsedCustomFilter == true) {
                // The custom filter depends on minValue, maxValue and the fieldValue scale, so it
                // is rebuilt only when one of them changes.
                if (maxValueChanged || minValueChanged || scaleChanged) setInputFieldFilter()
            } else {
                // True when no scale-based filter exists yet or its digit counts differ, so an
                // unchanged scale leaves the filters array alone; with a null fieldValue nothing
                // is installed and any earlier filter stays on the field.
                val filterChanged = inputFilter
                    ?.let { it.digitsCountBeforePoint != countDigitsBeforePoint
                            || it.digitsCountAfterPoint != countDigitsAfterPoint }
                    ?: true
                val localScaleMetrics = fieldValue?.scaleMetrics
                if (localScaleMetrics != null && filterChanged) {
                    // The new filter is kept in inputFilter for the next comparison and becomes
                    // the field's only filter, replacing any custom one.
                    createDecimalDigitsInputFilter(localScaleMetrics).also { createdFilter ->
                        inputFilter = createdFilter
                    }.also { createdFilter ->
                        binding.inputField.filters = arrayOf(createdFilter)
                    }
                }
            }
            // Set once the filter fits the new value, since the filter also checks text set here.
            binding.inputField.setTextSafe(fieldValue?.formatToString())

            // The decimal flag is added only when floatingPointIsAvailable, and the type is
            // assigned only when it differs, so an unchanged props leaves the field's input
            // configuration as it is.
            val inputType =
                if (value?.floatingPointIsAvailable == true) {
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                } else InputType.TYPE_CLASS_NUMBER
            if (binding.inputField.inputType != inputType) binding.inputField.inputType = inputType
        }

    /**
     * Invoked when the help icon is clicked.
     */
    var onHelpClickListener: (() -> Unit)? = null

    /**
     * Last filter made by createDecimalDigitsInputFilter, kept to compare digit counts on the next
     * props assignment; setInputFieldFilter does not update it.
     */
    private var inputFilter: DecimalDigitsInputFilter? = null

    /**
     * Receives the parsed value after each text change, or null when the text is blank or cannot
     * be parsed.
     */
    var valueChangeListener: ((Decimal<*>?) -> Unit)? = null

    enum class ButtonsSide {
        Right,
        Bottom,
        Left
    }

    /**
     * Spacing between the field and the buttons: Normal gives 8dp and Compact 4dp, through
     * marginOf.
     */
    enum class LayoutSpacing {
        Normal,
        Compact
    }

    /**
     * A null buttonsSide falls back to defaultButtonsSide, a null step makes holding a button do
     * nothing, and a null minValue or maxValue leaves that bound open; the scale of fieldValue
     * sizes the default digit filter.
     */
    data class Props(
        val buttonsSide: ButtonsSide? = null,
        val layoutSpacing: LayoutSpacing = LayoutSpacing.Normal,
        val hint: CharSequence?,
        val suffixText: CharSequence? = null,
        val showHelpButton: Boolean = false,
        val helperText: CharSequence? = null,
        val errorText: CharSequence? = null,
        val step: Decimal<*>?,
        val customInputViewBackground: ColorStateList? = null,
        val fieldValue: Decimal<*>?,
        val minValue: Decimal<*>?,
        val maxValue: Decimal<*>?,
        val defaultValueAfterEmptyInput: Decimal<*>,
        val floatingPointIsAvailable: Boolean = true,
        val isUsedCustomFilter: Boolean = false
    )

    private val binding =
        ValueInputViewBinding.inflate(context.layoutInflater, this)

    /**
     * Runs after binding and the fields above are initialized, which the props assignment at its
     * end needs, because the setter touches binding, inputFilter and defaultContentBackground.
     */
    init {
        var buttonsSide: ButtonsSide? = null
        var suffixText: String? = null
        var contentBackground: ColorStateList? = null

        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.ValueInputView, 0, 0)
            // A missing attribute reads as 0, which gives Right; this call resolves to the member
            // toButtonsSide, which maps unknown ids to Right.
            buttonsSide = typedArray.getInt(R.styleable.ValueInputView_buttonsSide, 0).toButtonsSide()
            // The XML side becomes the default for later props that carry a null buttonsSide.
            defaultButtonsSide = buttonsSide
            suffixText = typedArray.getString(R.styleable.ValueInputView_suffixText)
            contentBackground = typedArray.getColorStateList(R.styleable.ValueInputView_contentBackground)
            if (contentBackground != null) defaultContentBackground = contentBackground

            // The typed array has to be recycled once the attributes are read.
            typedArray.recycle()
        }

        /**
         * Removing the error icon leaves only the error text when an error is shown.
         */
        binding.inputLayout.setErrorIconDrawable(null)
        /**
         * With saving off, the framework does not restore the field's text, so props remain the
         * only source of what the field shows.
         */
        binding.inputLayout.editText!!.isSaveEnabled = false

        /**
         * The initial props carry no value and no step, with an empty-input default of 0 at scale
         * 0; the assignment builds the layout and fills the views through the setter.
         */
        props = Props(
            buttonsSide = buttonsSide ?: defaultButtonsSide,
            hint = null,
            suffixText = suffixText,
            showHelpButton = false,
            helperText = null,
            errorText = null,
            step = null,
            customInputViewBackground = contentBackground ?: defaultContentBackground,
            fieldValue = null,
            minValue = null,
            maxValue = null,
            defaultValueAfterEmptyInput = Decimal0f.valueOf(0L)
        )

        /**
         * Listeners are attached after the first props assignment, so the initial text does not
         * pass through the text watcher.
         */
        setupListeners()
    }

    /**
     * Assigning removes the watcher stored before and attaches the new one, so this property keeps
     * at most one watcher on the field; the getter ignores its receiver and returns the shared
     * field.
     */
    private var TextInputEditText.textWatcher: TextWatcher?
        get() {
            return currentTextWatcher
        }
        set(newTextWatcher) {
            val oldTextWatcher = currentTextWatcher
            oldTextWatcher?.let { removeTextChangedListener(it) }
            this@ValueInputView.currentTextWatcher = newTextWatcher
            newTextWatcher?.let { watcher ->
                addTextChangedListener(watcher)
            }
        }

    /**
     * Maps 1 to Bottom and 2 to Left, and every other id to Right.
     */
    private fun Int.toButtonsSide(): ButtonsSide {
        return when (this) {
            1 -> Bottom
            2 -> Left
            else -> Right
        }
    }

    /**
     * Height follows the content, and each branch replaces the constraints of all five child
     * views.
     */
    private fun initLayout(buttonsSide: ButtonsSide) {
        contourHeightWrapContent()

        when (buttonsSide) {
            Right -> initRightSideLayout()
            Bottom -> initBottomSideLayout()
            Left -> initLeftSideLayout()
        }
    }

    /**
     * Row from left to right: field, increase button, decrease button, each button 56dp square
     * with marginOf spacing; on a 360dp-wide view with Normal spacing, decrease spans 304–360,
     * increase 240–296 and the field 0–232.
     */
    private fun initRightSideLayout() {
        binding.apply {
            inputLayout.updateLayoutBy(
                leftTo { parent.left() }
                    .rightTo { increaseButton.left() - marginOf(props?.layoutSpacing) },
                topTo { parent.top() }
            )
            increaseButton.updateLayoutBy(
                rightTo { decreaseButton.left() - marginOf(props?.layoutSpacing) }
                    .widthOf { 56.xdip },
                topTo { parent.top() }
                    .heightOf { 56.ydip }
            )
            decreaseButton.updateLayoutBy(
                rightTo { parent.right() }
                    .widthOf { 56.xdip },
                topTo { parent.top() }
                    .heightOf { 56.ydip }
            )
            // The help icon sits inside the field's right end, with the same vertical position and
            // height as the decrease button.
            helpIcon.updateLayoutBy(
                rightTo { inputLayout.right() },
                matchYTo(decreaseButton)
            )
            // The suffix ends at the help icon when that is shown, else 8dp in from the field's
            // right edge, and its bottom sits 4dp above the buttons' bottom.
            inputFieldSuffix.updateLayoutBy(
                rightTo { if (props?.showHelpButton == true) helpIcon.left() else inputLayout.right() - 8.xdip },
                bottomTo { decreaseButton.bottom() - 4.ydip }
            )
        }
    }

    /**
     * Mirror of the right-side row: increase at the parent's left edge, then decrease, then the
     * field stretching to the parent's right edge.
     */
    private fun initLeftSideLayout() {
        binding.apply {
            increaseButton.updateLayoutBy(
                leftTo { parent.left() }
                    .widthOf { 56.xdip },
                topTo { parent.top() }
                    .heightOf { 56.ydip }
            )
            decreaseButton.updateLayoutBy(
                leftTo { increaseButton.right() + marginOf(props?.layoutSpacing) }
                    .widthOf { 56.xdip },
                topTo { parent.top() }
                    .heightOf { 56.ydip }
            )
            inputLayout.updateLayoutBy(
                leftTo { decreaseButton.right() + marginOf(props?.layoutSpacing) }
                    .rightTo { parent.right() },
                topTo { parent.top() }
            )
            helpIcon.updateLayoutBy(
                rightTo { inputLayout.right() },
                matchYTo(decreaseButton)
            )
            inputFieldSuffix.updateLayoutBy(
                rightTo { if (props?.showHelpButton == true) helpIcon.left() else inputLayout.right() - 8.xdip },
                bottomTo { decreaseButton.bottom() - 4.ydip }
            )
        }
    }

    /**
     * Field across the full width with a row of buttons below it, each half of the width less one
     * margin; at 360dp with Normal spacing each is (360 - 8) / 2 = 176dp, so increase spans 0–176
     * and decrease 184–360.
     */
    private fun initBottomSideLayout() {
        binding.apply {
            inputLayout.updateLayoutBy(
                matchParentX(),
                topTo { parent.top() }
            )
            increaseButton.updateLayoutBy(
                leftTo { parent.left() }
                    .widthOf { (parent.width() - marginOf(props?.layoutSpacing)) / 2 },
                topTo { inputLayout.bottom() + marginOf(props?.layoutSpacing) }
                    .heightOf { buttonHeight(props?.buttonsSide) }
            )
            decreaseButton.updateLayoutBy(
                leftTo { increaseButton.right() + marginOf(props?.layoutSpacing) }
                    .widthOf { increaseButton.width() },
                topTo { increaseButton.top() }
                    .heightOf { buttonHeight(props?.buttonsSide) }
            )
            // With the buttons below, the icon and suffix are placed from fixed offsets from the
            // top, since there is no button beside the field to align to.
            helpIcon.updateLayoutBy(
                rightTo { inputLayout.right() },
                centerVerticallyTo { parent.top() + 24.ydip }
            )
            inputFieldSuffix.updateLayoutBy(
                rightTo { if (props?.showHelpButton == true) helpIcon.left() else inputLayout.right() - 8.xdip },
                bottomTo { parent.top() + 44.ydip }
            )
        }
    }

    /**
     * A null spacing, as when props is null, gets the Normal 8dp.
     */
    private fun marginOf(layoutSpacing: LayoutSpacing?): Int {
        return when (layoutSpacing) {
            null -> dip(8)
            LayoutSpacing.Normal -> dip(8)
            LayoutSpacing.Compact -> dip(4)
        }
    }

    /**
     * Only a Bottom side gets the lower 40dp buttons; any other side, including null, gets 56dp.
     */
    private fun buttonHeight(buttonsSide: ButtonsSide?): YInt {
        return when (buttonsSide) {
            Bottom -> 40.ydip
            else -> 56.ydip
        }
    }

    /**
     * The buttons use touch listeners rather than click listeners so that holding them can repeat
     * the step.
     */
    private fun setupListeners() {
        binding.increaseButton.setOnTouchListener { view, event ->
            createValueChangeListener(view, event, true)
        }
        binding.decreaseButton.setOnTouchListener { view, event ->
            createValueChangeListener(view, event, false)
        }
        binding.helpIcon.setOnClickListener {
            onHelpClickListener?.invoke()
        }
        binding.inputField.apply {
            textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Parsing goes through pulledFromInputField, which also overwrites fieldValue
                    // with the typed number.
                    valueChangeListener?.invoke(pulledFromInputField()?.toImmutableDecimal())
                }
            }
        }
    }

    fun clearInputFocus() {
        binding.inputField.clearFocus()
    }

    /**
     * Returns true on ACTION_DOWN so the view keeps getting the rest of the gesture; on other
     * actions, such as moves, it returns false and leaves the stream running.
     */
    private fun createValueChangeListener(
        view: View,
        event: MotionEvent,
        increasing: Boolean
    ): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                view.isPressed = false
                // Releasing or cancelling stops the repeat stream at once.
                valueChangesSubscription?.dispose()
                false
            }
            MotionEvent.ACTION_DOWN -> {
                view.isPressed = true

                // A stream still running from an earlier press is disposed before it is replaced.
                valueChangesSubscription?.dispose()
                // switchMap swaps in a new interval at each new period, and each interval ticks at
                // once; steps therefore land at about 0, 1000, 1500, 1800 and 2000 ms after the
                // press, then every 100 ms until release.
                valueChangesSubscription = updatePeriods()
                    .switchMap { period ->
                        Observable.interval(0L, period, TimeUnit.MILLISECONDS)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { _ ->
                        props?.run {
                            // With a null props or step, a tick does nothing.
                            step?.run {
                                if (increasing) addToFieldValue(this)
                                else subtractFromFieldValue(this)
                            }
                        }
                    }
                true
            }
            else -> false
        }
    }

    // Emits ever shorter repeat periods while a button is held down
    private fun updatePeriods(): Observable<Long> =
        Observable.fromIterable(listOf(1000L, 500L, 300L, 200L, 100L))
            .concatMap { period ->
                Observable.just(period)
                    .concatWith(Observable.timer(period, TimeUnit.MILLISECONDS).ignoreElements().toObservable())
            }

    /**
     * Returns null for blank text or a parse failure; otherwise it writes the text, with a comma
     * turned into a dot ("12,5" becomes "12.5"), into fieldValue, first seeding that from
     * defaultValueAfterEmptyInput when it is null. It returns that same mutable object, so callers
     * change fieldValue directly.
     */
    private fun pulledFromInputField(): MutableDecimal<*>? {
        val text = binding.inputField.text?.toString()
        if (text.isNullOrBlank()) return null
        val result = fieldValue.run {
            if (this == null) props?.run {
                    defaultValueAfterEmptyInput.toMutableDecimal()
                }.also { inputStub ->
                    fieldValue = inputStub
                }
            else this
        }
        return try {
            result?.set(text.replace(',', '.'))
        } catch (e: NumberFormatException) {
            null
        }
    }

    /**
     * With no value in props, a press only writes the empty-input default; otherwise nothing is
     * added once the value is at or above maxValue, and HALF_UP applies when the step has more
     * decimals than the value's scale.
     */
    private fun addToFieldValue(step: Decimal<*>) {
        if (props?.fieldValue == null) {
            binding.inputField.setTextForce(props?.defaultValueAfterEmptyInput?.formatToString())
            return
        }
        val result = pulledFromInputField() ?: return
        val maxValue = props?.maxValue
        if (maxValue != null && result.compareToNumerically(maxValue) >= 0) return
        result.add(step, HALF_UP)
        binding.inputField.setTextForce(result.formatToString())
    }

    /**
     * Mirror of addToFieldValue: it writes the default when props hold no value and stops at or
     * below minValue.
     */
    private fun subtractFromFieldValue(step: Decimal<*>) {
        if (props?.fieldValue == null) {
            binding.inputField.setTextForce(props?.defaultValueAfterEmptyInput?.formatToString())
            return
        }
        val result = pulledFromInputField() ?: return
        val minValue = props?.minValue
        if (minValue != null && result.compareToNumerically(minValue) <= 0) return
        result.subtract(step, HALF_UP)
        binding.inputField.setTextForce(result.formatToString())
    }

    /**
     * Integer digits come from the truncated maxValue, so 1500.75 allows 4 digits, and a null
     * maxValue becomes "0", one digit; decimals come from the fieldValue scale, or 0 when it is
     * null.
     */
    fun setInputFieldFilter(){
        val limit = (props?.maxValue?.doubleValue() ?: 0.0)
        val precision = props?.fieldValue?.scaleMetrics?.scale ?: 0
        val digits = (limit.toInt()).toString().length
        binding.inputField.filters = arrayOf(DecimalDigitsInputFilter(digits, precision))
    }

    private fun createDecimalDigitsInputFilter(
        scaleMetrics: ScaleMetrics
    ): DecimalDigitsInputFilter {
        // Allows one digit fewer than maxIntegerValue has, matching countDigitsBeforePoint in the
        // props setter so that its comparison works.
        val digitsCountBeforePoint = scaleMetrics.maxIntegerValue.toString().length - 1
        val digitsCountAfterPoint = scaleMetrics.scale
        return DecimalDigitsInputFilter(digitsCountBeforePoint, digitsCountAfterPoint)
    }

}
