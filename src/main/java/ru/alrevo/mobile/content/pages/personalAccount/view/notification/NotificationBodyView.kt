/*
 * Renders one notification as a card. Assigning props fills the title, description and time, shows
 * an action only when it has both a label and a deep link, and swaps the read-status icon and its
 * tint. isSelectorVisible and isChecked drive a checkbox for selection. initLayout places the
 * child views once from init. Taps on the card, the checkbox and the action, and long presses on
 * the card, pass the current props to the caller's lambdas, so props must be set before any of
 * these fires.
 */
package ru.alrevo.mobile.content.pages.personalAccount.view.notification

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat

import com.squareup.contour.ContourLayout

import ru.alrevo.mobile.R
import ru.alrevo.mobile.tradingplatform.ui.core.extension.color
import ru.alrevo.mobile.tradingplatform.ui.core.extension.drawable
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dp
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledColor

class NotificationBodyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ContourLayout(context, attrs) {

    data class Props(
        val title: String,
        val description: String?,
        val time: String,
        val actionLabel: String?,
        val actionDeepLink: String?,
        val isRead: Boolean
    )

    /**
     * Null clears every text, hides the action and falls through to the unread icon.
     */
    var props: Props? = null
        set(value) {
            field = value
            titleView.text = value?.title
            descriptionView.text = value?.description
            timeView.text = value?.time
            actionView.text = value?.actionLabel
            // The action is shown only when it has both a label and a deep link
            actionView.visibility =
                if (!value?.actionLabel.isNullOrBlank() && !value?.actionDeepLink.isNullOrEmpty()) VISIBLE else GONE
            // Only an explicit true counts as read; null props take the single-check branch tinted
            // with iconColor.
            if (value?.isRead == true) {
                readStatusIcon.setImageResource(R.drawable.ic_double_check_24)
                ImageViewCompat.setImageTintList(
                    readStatusIcon,
                    ColorStateList.valueOf(styledColor(R.attr.colorPrimary))
                )
            } else {
                readStatusIcon.setImageResource(R.drawable.ic_check_24)
                ImageViewCompat.setImageTintList(
                    readStatusIcon,
                    ColorStateList.valueOf(styledColor(R.attr.iconColor))
                )
            }
        }

    var isSelectorVisible: Boolean = false
        set(value) {
            field = value
            // Reads the backing field just written, so this matches value.
            selectorView.visibility = if (isSelectorVisible) VISIBLE else GONE
        }

    var isChecked: Boolean = false
        set(value) {
            field = value
            // Setting the checked state in code does not run selectorView's click listener, so no
            // item click is reported from here.
            selectorView.isChecked = isChecked
        }

    var itemClickListener: ((Props) -> Unit)? = null
    var itemLongClickListener: ((Props) -> Unit)? = null
    var actionClickListener: ((Props) -> Unit)? = null

    private val titleView = TextView(context, attrs).apply {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Body1_Bold)
    }

    private val descriptionView = TextView(context, attrs).apply {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Body2)
        setTextColor(color(R.color.white_70))
    }

    private val readStatusIcon = ImageView(context, attrs)

    private val timeView = TextView(context, attrs).apply {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Overline)
        setBackgroundColor(styledColor(R.attr.colorSurface))
    }

    private val selectorView = CheckBox(context, attrs)

    private val actionView = TextView(context, attrs).apply {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Button_Bold)
        setTextColor(styledColor(R.attr.colorPrimary))
        setPadding(dip(8), dip(8), dip(8), dip(8))
    }

    /**
     * Property initializers and init run in textual order, so all child views above already exist
     * when init lays them out and assigns props.
     */
    init {
        initLayout()

        background = drawable(R.drawable.bg_right_chat_message_shape_16)
        backgroundTintList = ColorStateList.valueOf(styledColor(R.attr.colorSurface))
        // The bottom padding is half the other sides, and actionView adds its own 8 dp below its
        // text, so a visible action ends 16 dp from the card's edge.
        setPadding(dip(16), dip(16), dip(16), dip(8))
        elevation = dp(4)

        setOnClickListener { itemClickListener?.invoke(props!!) }
        setOnLongClickListener {
            itemLongClickListener?.invoke(props!!)
            // Returning true consumes the long press, so a plain click is not also delivered.
            true
        }
        // A checkbox tap is reported exactly like a card tap. The box toggles its own checked
        // state, which the isChecked field does not record until it is assigned again.
        selectorView.setOnClickListener { itemClickListener?.invoke(props!!) }
        actionView.setOnClickListener { actionClickListener?.invoke(props!!) }
        // Runs the setter once so the initial hidden action and unread icon are applied.
        props = null
    }

    private fun initLayout() {
        contourWidthMatchParent()
        contourHeightWrapContent()

        // The icon sits left of the time and 4 dp above its top.
        readStatusIcon.layoutBy(
            x = rightTo { timeView.left() },
            y = topTo { parent.top() - 4.ydip }
        )

        timeView.layoutBy(
            x = rightTo { parent.right() },
            y = topTo { parent.top() }
        )

        // The title starts under the icon's bottom, so its offset follows the icon's height rather
        // than the time's height.
        titleView.layoutBy(
            x = leftTo { parent.left() }.rightTo { parent.right() },
            y = topTo { readStatusIcon.bottom() }
        )

        descriptionView.layoutBy(
            x = leftTo { parent.left() }.rightTo { parent.right() },
            y = topTo { titleView.bottom() + 4.ydip }
        )

        // The checkbox and the action share one top line, pinned to opposite sides below the
        // description.
        selectorView.layoutBy(
            x = leftTo { parent.left() },
            y = topTo { descriptionView.bottom() + 4.ydip }
        )

        actionView.layoutBy(
            x = rightTo { parent.right() },
            y = topTo { descriptionView.bottom() + 4.ydip }
        )
    }
}
