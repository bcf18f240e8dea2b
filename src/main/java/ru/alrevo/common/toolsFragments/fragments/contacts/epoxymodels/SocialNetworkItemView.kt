/*
 * Image view for one social-network entry: useProp wires taps to clickListener, sets a selectable
 * background and shows the icon resource.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts.epoxymodels

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import ru.alrevo.accountComponent.R
import ru.alrevo.common.injection.views.styledDrawable

class SocialNetworkItemView(context: Context) : AppCompatImageView(context) {
    var clickListener: (() -> Unit)? = null

    var icon: Int? = null

    fun useProp() {
        setOnClickListener {
            clickListener?.invoke()
        }
        background = styledDrawable(
            R.attr.selectableItemBackground
        )
        // icon must be set before useProp is called, or this throws.
        setImageResource(icon!!)
    }
}
