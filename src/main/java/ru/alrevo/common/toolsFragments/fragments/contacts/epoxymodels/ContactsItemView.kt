/*
 * A contact row for an Epoxy list: a title, an optional description and a type icon. Once props
 * are set, useProp fills these from a ContactModel. When the title is empty it falls back to the
 * contact text. A click asks OnContactsClickListener for a handler suited to the contact type.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts.epoxymodels

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import ru.alrevo.accountComponent.R
import ru.alrevo.common.injection.toPx
import ru.alrevo.common.injection.views.styledDrawable
import ru.alrevo.common.toolsFragments.fragments.contacts.OnContactsClickListener
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts.ContactModel

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ContactsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @set:ModelProp
    var model: ContactModel? = null

    private val tvTitle: TextView
    private val tvDesc: TextView
    private val ivIcon: ImageView

    init {
        inflate(context, R.layout.v_contact_item, this)

        // Sets the row's minimum height to 63 converted by toPx, so the row stays that tall even
        // when the description is gone.
        minHeight = toPx(63)
        background = styledDrawable(R.attr.selectableItemBackground)

        tvTitle = findViewById(R.id.tv_contact_title)
        tvDesc = findViewById(R.id.tv_contact_desc)
        ivIcon = findViewById(R.id.iv_icon)
    }

    @AfterPropsSet
    fun useProp() {
        model?.run {
            // If title is "" and contact is "x", the title shows "x", and the next lines then hide
            // the description so "x" is not repeated.
            tvTitle.text = this.title.ifEmpty { contact }
            tvDesc.text = contact
            // The description is shown only when both title and contact are non-empty; for title
            // "Support" with contact "" it is hidden.
            tvDesc.visibility = if (this.contact.isEmpty() || this.title.isEmpty()) View.GONE else View.VISIBLE
            // Each contact type supplies its own icon drawable.
            ivIcon.setImageResource(type.imageRes)

            setOnClickListener {
                // Inside run, this is the ContactModel, so the clicked model is passed on; a
                // handler is built anew on each click.
                OnContactsClickListener.createClickListener(context, type).onContactClicked(this)
            }
        }
    }
}
