/*
 * Draws a full-width, 48dp-tall group header row with Contour, with a single-line title on the
 * left and a plus icon button on the right. Setting props updates the title text. Props must be
 * set before either view is clicked, because both click handlers pass props!! to
 * addActionClickListener.
 */
package ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.view

import android.content.Context
import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat

import com.squareup.contour.ContourLayout

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledColor
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledDrawable

class IndicatorGroupView(context: Context) : ContourLayout(context) {

    data class Props(
        val id: String,
        val name: String
    )

    /**
     * Setting null clears the title text, and later clicks will fail.
     */
    var props: Props? = null
        set(value) {
            field = value
            titleView.text = value?.name
        }

    /**
     * Called with the group's props when the title or the add action is clicked.
     */
    var addActionClickListener: ((group: Props) -> Unit)? = null

    private val titleView = TextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Headline4)
        setSingleLine()
    }

    private val addActionView = AppCompatImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER
        // Gives the icon the theme's standard touch feedback, because it acts as a button.
        background = styledDrawable(R.attr.selectableItemBackground)
        setImageResource(R.drawable.ic_plus_24)
        ImageViewCompat.setImageTintList(
            this,
            ColorStateList.valueOf(styledColor(R.attr.iconColor))
        )
    }

    init {
        contourWidthMatchParent()
        contourHeightOf { 48.ydip }
        // The title runs from 16dp inside the left edge to 8dp before the icon. On a 360dp-wide
        // row the icon spans 304–352, so the title spans 16–296, 280dp, and its single line is
        // clipped there.
        titleView.layoutBy(
            leftTo { parent.left() + 16.xdip }
                .rightTo { addActionView.left() - 8.xdip },
            centerVerticallyTo { parent.centerY() }
        )
        addActionView.layoutBy(
            rightTo { parent.right() - 8.xdip }
                .widthOf { 48.xdip },
            centerVerticallyTo { parent.centerY() }
                .heightOf { 48.ydip }
        )
        // The title and the icon both report the same add action for this group.
        titleView.setOnClickListener { addActionClickListener?.invoke(props!!) }
        addActionView.setOnClickListener { addActionClickListener?.invoke(props!!) }
    }
}
