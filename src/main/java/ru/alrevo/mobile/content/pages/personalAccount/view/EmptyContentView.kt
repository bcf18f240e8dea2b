/*
 * An empty-state panel stacks an image, a centered title, an optional description and a button
 * vertically, filling the parent's width and wrapping its height. Callers assign props to fill it
 * and onActionClickListener to react to button taps; props can be reassigned at any time.
 */
package ru.alrevo.mobile.content.pages.personalAccount.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.google.android.material.button.MaterialButton
import com.squareup.contour.ContourLayout
import ru.alrevo.mobile.R
import ru.alrevo.mobile.tradingplatform.ui.core.extension.drawable

class EmptyContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ContourLayout(context, attrs) {
    /**
     * The constructor attrs also go to the image and text views, so XML attributes given to this
     * view apply to them too.
     */
    private val imageView = ImageView(context, attrs)

    private val titleView = TextView(context, attrs).apply {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Headline5)
        gravity = Gravity.CENTER
    }

    private val descriptionView = TextView(context, attrs).apply {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Body2)
        gravity = Gravity.CENTER
    }

    private val actionView = MaterialButton(context).apply {
        text = context.getString(R.string.notification_list_empty_state_turn_on)
    }

    var onActionClickListener: (() -> Unit)? = null

    var props: Props? = null
        set(value) {
            // The image changes only for non-null props, so assigning null keeps the last drawable
            // while clearing both texts.
            field = value
            value?.let {
                imageView.setImageDrawable(drawable(it.imageRes))
            }
            titleView.text = value?.title
            descriptionView.text = value?.description
            descriptionView.isVisible = value?.description != null
            // Only an explicit true shows the button; null props hide it.
            actionView.isVisible = value?.actionIsVisible == true
        }

    init {
        initLayout()
        actionView.setOnClickListener {
            // The listener is read at tap time, so it may be assigned after construction.
            onActionClickListener?.invoke()
        }
        // Running the setter once here starts the view with the description and button hidden.
        props = null
    }

    private fun initLayout() {
        contourWidthMatchParent()
        contourHeightWrapContent()

        imageView.layoutBy(
            x = leftTo { parent.left() + 16.xdip }.rightTo { parent.right() - 16.xdip },
            y = topTo { parent.top() + 16.ydip }
        )
        titleView.layoutBy(
            x = leftTo { parent.left() + 16.xdip }.rightTo { parent.right() - 16.xdip },
            y = topTo { imageView.bottom() + 16.ydip }
        )
        descriptionView.layoutBy(
            x = leftTo { parent.left() + 16.xdip }.rightTo { parent.right() - 16.xdip },
            y = topTo { titleView.bottom() + 16.ydip }
        )
        // Horizontally centered in the parent
        actionView.layoutBy(
            x = leftTo { parent.centerX() - actionView.width() / 2 },
            y = topTo { descriptionView.bottom() + 16.ydip }
        )
    }

    data class Props(
        val imageRes: Int,
        val title: String,
        val description: String? = null,
        val actionIsVisible: Boolean = false
    )
}
