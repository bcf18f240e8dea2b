/*
 * A form field that shows one hint line while empty and a title label over a value once filled,
 * switching between the two by toggling the visibility of three inflated child views. The init
 * block reads the title and two colors from XML attributes and sends them through props, so every
 * display update goes through the same setter.
 */
package ru.alrevo.mobile.tradingplatform.ui.core.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.TextValueBoxViewBinding
import ru.alrevo.mobile.tradingplatform.ui.core.extension.drawable
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledDrawable

class TextValueBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Null colors fall back to 0, which is transparent in ARGB. Any non-null value, even "",
     * selects the filled state: Props(value = "") shows the label and an empty value line and
     * hides the hint. props.title reaches only the label, and the hint keeps the XML title set in
     * init.
     */
    var props: Props? = null
        set(value) {
            field = value
            binding.valueBoxLabel.setTextColor(value?.selectedTextColor ?: 0)
            binding.valueBoxHint.setTextColor(value?.defaultTextColor ?: 0)
            if (value?.value != null) {
                showFilledValueState()
            } else {
                showDefaultState()
            }
            binding.valueBoxValue.text = value?.value
            binding.valueBoxLabel.text = value?.title
            // Changing visibility can change the view's height, so layout is redone.
            requestLayout()
        }

    /**
     * This must stay above the init block, because Kotlin runs initializers in declaration order
     * and the props setter called from init reads binding.
     */
    private val binding: TextValueBoxViewBinding =
        TextValueBoxViewBinding.inflate(context.layoutInflater, this)

    init {
        minHeight = dip(40)
        setPadding(dip(8), paddingTop, dip(8), paddingBottom)
        background = drawable(R.drawable.ic_rectangle_corners_4)
        // View.setForeground exists only from API 23, so older devices skip the touch-feedback
        // overlay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foreground = context.styledDrawable(android.R.attr.selectableItemBackground)
        }

        val styled =
            context.obtainStyledAttributes(attrs, R.styleable.TextValueBoxView, defStyleAttr, 0)
        val title = styled.getString(R.styleable.TextValueBoxView_title)
        binding.valueBoxHint.text = title
        binding.valueBoxLabel.text = title
        val selectedTitleTextColor =
            styled.getColor(R.styleable.TextValueBoxView_selectedTitleTextColor, 0)
        val defaultTitleTextColor =
            styled.getColor(R.styleable.TextValueBoxView_defaultTitleTextColor, 0)
        props = Props(
            selectedTextColor = selectedTitleTextColor,
            defaultTextColor = defaultTitleTextColor,
            value = null,
            title = title.orEmpty()
        )
        // This is recycled after the last attribute read, once every needed value has been copied
        // out.
        styled.recycle()
    }

    private fun showDefaultState() {
        binding.valueBoxLabel.isVisible = false
        binding.valueBoxValue.isVisible = false
        binding.valueBoxHint.isVisible = true
    }

    private fun showFilledValueState() {
        binding.valueBoxLabel.isVisible = true
        binding.valueBoxValue.isVisible = true
        binding.valueBoxHint.isVisible = false
    }

    data class Props(
        @ColorInt val selectedTextColor: Int,
        @ColorInt val defaultTextColor: Int,
        val value: String?,
        val title: String
    )
}
