/*
 * A fixed delete-account row: a recycle-bin icon and a label, centred in a horizontal layout. Its
 * content is set once in init and has no data props. The only prop is a click callback.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts.epoxymodels

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView

import ru.alrevo.accountComponent.R
import ru.alrevo.common.injection.toPx
import ru.alrevo.common.injection.views.styledDrawable

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class DeleteAccountItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val image: ImageView
    private val title: TextView

    @set:CallbackProp
    var clickListener: (() -> Unit)? = null

    init {
        inflate(context, R.layout.v_delete_button, this)

        image = findViewById(R.id.image)
        title = findViewById(R.id.title)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        // Sets a minimum height of 60 converted by toPx, plus a selectable background for touch
        // feedback.
        minimumHeight = toPx(60)
        background = styledDrawable(R.attr.selectableItemBackground)

        image.setImageResource(R.drawable.ic_recycle_bin)
        title.setText(R.string.contacts_delete_account_label)

        // Set once here; the callback is read only at click time, so a new clickListener takes
        // effect without a rebind.
        setOnClickListener { clickListener?.invoke() }
    }
}
