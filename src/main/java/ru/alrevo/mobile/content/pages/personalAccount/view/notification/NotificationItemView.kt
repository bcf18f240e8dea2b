/*
 * Builds one notification row with an icon loaded through Glide, a NotificationBodyView beside it,
 * and a faint green highlight behind both that shows while the row is checked. Setting props loads
 * the icon and passes the body props to bodyView. The selection flags go to bodyView only when
 * they change. Clicks, long clicks, action clicks and window visibility changes all pass the
 * current props to their listener, so props must be set before any of them fire.
 */
package ru.alrevo.mobile.content.pages.personalAccount.view.notification

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.squareup.contour.ContourLayout
import ru.alrevo.common.glide.GlideApp
import ru.alrevo.mobile.R
import ru.alrevo.mobile.tradingplatform.ui.core.extension.color

class NotificationItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ContourLayout(context, attrs) {

    data class Props(
            val id: String,
            var iconUrl: String?,
            val body: NotificationBodyView.Props
    )

    var props: Props? = null
        set(value) {
            field = value

            // When props is null the icon is cleared directly; otherwise the placeholder drawable
            // shows until Glide finishes loading the image.
            if (value != null) {
                GlideApp
                        .with(this)
                        .load(value.iconUrl)
                        .centerCrop()
                        .placeholder(R.drawable.ic_rotaing_arrows_gray_circle_40)
                        .into(typeIcon)
            } else {
                typeIcon.setImageDrawable(null)
            }

            bodyView.props = value?.body
        }

    var isSelectorVisible: Boolean? = null
        set(value) {
            // Equal values are skipped, so bodyView is not updated again; a null value is passed
            // on as false.
            if (field == value) {
                return
            }
            field = value

            bodyView.isSelectorVisible = value == true
        }

    var isChecked: Boolean? = null
        set(value) {
            if (field == value) {
                return
            }
            field = value

            bodyView.isChecked = value == true

            // INVISIBLE rather than GONE keeps the highlight laid out while it is hidden.
            selectionHighlightView.visibility =
                if (value == true) View.VISIBLE
                else View.INVISIBLE
        }

    var itemClickListener: ((Props) -> Unit)? = null

    var actionClickListener: ((Props) -> Unit)? = null

    var itemLongClickListener: ((Props) -> Unit)? = null

    var windowVisibilityChangeListener: ((Props, Boolean) -> Unit)? = null

    private val typeIcon = ImageView(context, attrs)
    private val bodyView = NotificationBodyView(context, attrs)
    /**
     * At 0.08 alpha the highlight only tints the row, so the icon and the body stay readable on
     * top of it.
     */
    private val selectionHighlightView = View(context, attrs).apply {
        setBackgroundColor(color(R.color.primary_green_100))
        alpha = 0.08f
    }

    init {
        initLayout()

        setOnClickListener {
            itemClickListener?.invoke(props!!)
        }

        setOnLongClickListener {
            itemLongClickListener?.invoke(props!!)

            true
        }

        bodyView.itemClickListener = {
            itemClickListener?.invoke(props!!)
        }

        bodyView.itemLongClickListener = {
            itemLongClickListener?.invoke(props!!)
        }

        bodyView.actionClickListener = {
            actionClickListener?.invoke(props!!)
        }

        // Running the setter once at start clears the icon and gives bodyView null props.
        props = null
    }

    private fun initLayout() {
        contourWidthMatchParent()
        contourHeightWrapContent()

        // The icon's bottom follows bodyView's bottom, so the icon lines up with the last line of
        // the body however tall the body grows.
        typeIcon.layoutBy(
                leftTo { parent.left() + 16.xdip },
                bottomTo { bodyView.bottom() }
        )

        bodyView.layoutBy(
                leftTo { typeIcon.right() + 6.xdip }
                        .rightTo { parent.right() - 16.xdip },
                topTo { parent.top() + 8.ydip }
        )

        // The highlight spans the full width and reaches 8dp below the body, which mirrors the
        // body's 8dp top inset, so it covers the whole row.
        selectionHighlightView.layoutBy(
                leftTo { parent.left() }
                        .rightTo { parent.right() },
                topTo { parent.top() }
                        .bottomTo { bodyView.bottom() + 8.ydip }
        )
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)

        // Only VISIBLE reports true; INVISIBLE and GONE both report false.
        windowVisibilityChangeListener?.invoke(props!!, visibility == View.VISIBLE)
    }

}
