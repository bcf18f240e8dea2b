/*
 * Displays a money amount as styled text, in which the whole part, the fractional part and an
 * optional currency label each carry their own size, color and text appearance. The constructors
 * store the context and attributes. Then getAttributes reads the styling, and setupTextView sets
 * the base size and creates the span builder. Each setText(value, curr) call formats the number
 * and splits it at the decimal separator. It then rebuilds the reused builder with spans for each
 * part and can add a sign prefix and a sign-based color.
 */
package ru.alrevo.common.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import ru.alrevo.accountComponent.R
import java.text.NumberFormat
import java.util.Locale

class CurrencyTextView : AppCompatTextView {

    /**
     * Supplies the text appended after the amount when showCurrencyLabel is set.
     */
    interface CurrencyLabel {
        val label : String
    }

    companion object {

        private const val ENGLISH_LOCALE = "en"

    }

    private val flag = 33

    private var mShowPolarity: Boolean = false
    private var mShowLabel: Boolean = false
    /**
     * Formatting always uses English rules, so grouping uses commas and decimals use a dot
     * whatever the device locale.
     */
    private var locale = Locale(ENGLISH_LOCALE)
    private var mFirstTextSize: Int = 0
    private var mSecondTextSize: Int = 0
    private var mLabelSize: Int = 0
    private var mLabelColor: Int = 0
    private var mSecondColor: Int = 0
    private var mAttrs: AttributeSet? = null
    private lateinit var mSpanBuilder: SpannableStringBuilder
    private lateinit var mContext: Context
    private var mFirstAppearance : Int = 0
    private var mSecondAppearance : Int = 0
    private var mLabelAppearance : Int = 0

    constructor(context: Context) : super(context) {
        // mContext has to be set before initializeView, since getAttributes reads it.
        mContext = context
        initializeView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
        mAttrs = attrs
        initializeView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        mContext = context
        mAttrs = attrs
        initializeView()
    }

    private fun initializeView() {
        getAttributes()
        setupTextView()
    }

    private fun setupTextView() {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, mFirstTextSize.toFloat())
        mSpanBuilder = SpannableStringBuilder()
    }

    private fun getAttributes() {
        val typedArray = mContext.obtainStyledAttributes(mAttrs, R.styleable.CurrencyTextView)
        if (typedArray == null) {
            return
        }
        try {
            mShowPolarity = typedArray.getBoolean(R.styleable.CurrencyTextView_showPolarity, false)
            mShowLabel = typedArray.getBoolean(R.styleable.CurrencyTextView_showCurrencyLabel, false)
            mFirstTextSize = typedArray.getDimensionPixelSize(R.styleable.CurrencyTextView_firstTextSize, 0)
            mSecondTextSize = typedArray.getDimensionPixelSize(R.styleable.CurrencyTextView_secondTextSize, 0)
            // The label size falls back to the first text size, so firstTextSize must be read
            // before this line.
            mLabelSize = typedArray.getDimensionPixelSize(R.styleable.CurrencyTextView_labelSize, mFirstTextSize)
            mLabelColor = typedArray.getColor(R.styleable.CurrencyTextView_labelColor, textColors.defaultColor)
            mSecondColor = typedArray.getColor(R.styleable.CurrencyTextView_secondTextColor, textColors.defaultColor)

            val firstAppearance = TypedValue()
            typedArray.getValue(R.styleable.CurrencyTextView_firstTextAppearance, firstAppearance)
            mFirstAppearance = firstAppearance.resourceId

            val secondAppearance = TypedValue()
            typedArray.getValue(R.styleable.CurrencyTextView_secondTextAppearance, secondAppearance)
            mSecondAppearance = secondAppearance.resourceId

            val labelAppearance = TypedValue()
            typedArray.getValue(R.styleable.CurrencyTextView_labelTextAppearance, labelAppearance)
            mLabelAppearance = labelAppearance.resourceId
        } finally {
            typedArray.recycle()
        }
    }

    fun setText(value: Double, curr: CurrencyLabel) {
        val currency = currencyFormat(value)
        val label = curr.label
        // Example: 1234.5 formats to "1,234.50". The last '.' or ',' is at index 5, so first is
        // "1,234" and dot is ".50". Taking the last separator keeps the thousands comma in the
        // whole part.
        var separator = currency.lastIndexOfAny(charArrayOf('.', ','))
        // If no separator is found, the whole string goes to the first part and the second part is
        // empty.
        separator = if (separator == -1) currency.length else separator
        val first = currency.substring(0, separator)
        val dot = currency.substring(separator, currency.length)

        // The builder is reused across calls, so both its text and its spans are reset before
        // building.
        mSpanBuilder.clearAll()
        mSpanBuilder.append(first)
        mSpanBuilder.setSpan(AbsoluteSizeSpan(mFirstTextSize), 0, separator, flag)
        mSpanBuilder.setSpan(TextAppearanceSpan(context, mFirstAppearance), 0, separator, flag)
        mSpanBuilder.append(dot)
        mSpanBuilder.setSpan(AbsoluteSizeSpan(mSecondTextSize), separator, currency.length, flag)
        mSpanBuilder.setSpan(ForegroundColorSpan(mSecondColor), separator, currency.length, flag)
        mSpanBuilder.setSpan(TextAppearanceSpan(context, mSecondAppearance), separator, currency.length, flag)
        if (mShowLabel) {
            mSpanBuilder.append(" $label")
            // The label spans run from the end of the number to the end of the builder, so they
            // cover the leading space too.
            mSpanBuilder.setSpan(AbsoluteSizeSpan(mLabelSize), currency.length, mSpanBuilder.length, flag)
            mSpanBuilder.setSpan(ForegroundColorSpan(mLabelColor), currency.length, mSpanBuilder.length, flag)
            mSpanBuilder.setSpan(TextAppearanceSpan(context, mLabelAppearance), currency.length, mSpanBuilder.length, flag)
        }
        if (mShowPolarity) {
            val info = when {
                // Negative amounts get no prefix because the formatter already writes the minus
                // sign. Only positive amounts get "+", and zero gets neither.
                value < 0 -> {
                    Pair("", resources.getColor(R.color.sdk_text_payment_error))
                }
                value > 0 -> {
                    Pair("+", resources.getColor(R.color.sdk_primary_new))
                }
                else -> {
                    Pair("", resources.getColor(R.color.sdk_primary))
                }
            }
            // The prefix is inserted after the other spans are set. The sign color span then
            // covers the whole text, prefix and label included.
            mSpanBuilder.insert(0, info.first)
            mSpanBuilder.setSpan(ForegroundColorSpan(info.second), 0, mSpanBuilder.length, flag)
        }
        this.text = mSpanBuilder
    }

    private fun currencyFormat(value: Double): String {
        val formatter = NumberFormat.getNumberInstance(locale)
        // Setting both limits to 2 always gives two decimals, so 5 becomes "5.00" and longer
        // fractions are rounded.
        formatter.maximumFractionDigits = 2
        formatter.minimumFractionDigits = 2
        return formatter.format(value)
    }

    private fun SpannableStringBuilder.clearAll() {
        clear()
        clearSpans()
    }
}
