/*
 * Epoxy row for one leverage choice: a title and a radio button that shows whether it is selected.
 * After the props are set, useProp fixes the row height, fills the views and installs a row-wide
 * click handler. That handler passes requestId back through clickListener, so the caller knows
 * which option was tapped.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.tradingAccount

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.extenstions.toPx
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledDrawable

@ModelView
class LeverageItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @ModelProp
    var title = ""

    @ModelProp
    var leverageSelected = false

    /**
     * If no requestId prop is given, a click reports -1.
     */
    @ModelProp
    var requestId: Int = -1

    @CallbackProp
    var clickListener: ((Int) -> Unit)? = null

    init {
        inflate(context, R.layout.v_personal_leverage, this)
        // The themed selectable background gives the whole row touch feedback, because the row
        // itself handles clicks.
        background = styledDrawable(R.attr.selectableItemBackground)
        orientation = HORIZONTAL
    }

    private val tvTitle: TextView = findViewById(R.id.tv_title)
    private val btnSelected: RadioButton = findViewById(R.id.rb_selected)

    @AfterPropsSet
    fun useProp() {
        // Overrides the height on every bind to 64 passed through toPx. This relies on
        // layoutParams already being set when props are applied.
        layoutParams = layoutParams.apply { height = toPx(64) }
        tvTitle.text = title
        btnSelected.isChecked = leverageSelected
        // The listener is re-created on each bind, so a recycled row reports its current requestId
        // and not an older one.
        setOnClickListener { clickListener?.invoke(requestId) }
    }
}
