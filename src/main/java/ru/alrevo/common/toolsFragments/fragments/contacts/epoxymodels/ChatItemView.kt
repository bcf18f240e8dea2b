/*
 * A chat-contact row for an Epoxy list. It shows working hours, plus an optional weekend-hours
 * line that is hidden when empty. Epoxy assigns the model and click callback first, and then calls
 * useProp to copy them into the inflated child views. The row's background is the theme's
 * selectable-item drawable.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts.epoxymodels

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import ru.alrevo.accountComponent.R
import ru.alrevo.common.injection.views.styledDrawable
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts.ChatModel

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ChatItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    @set:ModelProp
    var model: ChatModel? = null
    @set:CallbackProp
    var clickListener: (() -> Unit)? = null

    /**
     * Shows availableTime, which comes from the layout's tv_contact_desc view.
     */
    private val tvWorkingHours: TextView
    /**
     * Holds the weekend line, which comes from tv_contact_desc_2; inside model?.run it is shadowed
     * by the model's property of the same name.
     */
    private val availableTimeWeekend: TextView

    init {
        inflate(context, R.layout.v_chat_item, this)
        background = styledDrawable(R.attr.selectableItemBackground)

        tvWorkingHours = findViewById(R.id.tv_contact_desc)
        availableTimeWeekend = findViewById(R.id.tv_contact_desc_2)
    }

    /**
     * Runs after every prop has been assigned, so model and clickListener are both current here.
     */
    @AfterPropsSet
    fun useProp() {
        // The lambda reads clickListener only at click time, so it always invokes the latest
        // callback.
        setOnClickListener { clickListener?.invoke() }

        // A null model leaves the previous texts and visibility untouched.
        model?.run {
            tvWorkingHours.text = availableTime
            if (availableTimeWeekend.isNullOrEmpty()) this@ChatItemView.availableTimeWeekend.visibility = View.GONE
            else {
                this@ChatItemView.availableTimeWeekend.visibility = View.VISIBLE
                // Turns each literal backslash-n pair into a real line break, so "Sat\nSun" is
                // shown on two lines.
                this@ChatItemView.availableTimeWeekend.text = availableTimeWeekend.replace("\\n", System.lineSeparator())
            }
        }
    }
}
