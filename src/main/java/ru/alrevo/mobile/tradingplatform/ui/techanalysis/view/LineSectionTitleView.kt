/*
 * Draws a clickable section header row with a tinted circle, a fixed title and an expand/collapse
 * chevron, laid out with Contour. Assigning props recolors the circle and sets the chevron's
 * selected state, and a click passes the current props to clickListener.
 */
package ru.alrevo.mobile.tradingplatform.ui.techanalysis.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.squareup.contour.ContourLayout
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.ui.core.extension.colorStateList
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledDrawable
import ru.alrevo.mobile.tradingplatform.ui.core.extension.getString

class LineSectionTitleView(
    context: Context,
    attrs: AttributeSet? = null
): ContourLayout(context, attrs) {

    var clickListener: ((Props) -> Unit)? = null

    /**
     * The initializer does not run this setter; the init block assigns null again once the views
     * exist.
     */
    var props: Props? = null
        set(value) {
            field = value
            // A null color clears the tint, leaving the drawable's own color.
            circleView.imageTintList = value?.circleTintColor?.let { colorStateList(it) }
            // A null isExpanded shows the chevron as unselected.
            chevronView.isSelected = value?.isExpanded ?: false
        }

    private val circleView = ImageView(context).apply {
        setImageResource(R.drawable.bg_circle_12)
    }
    private val title = TextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Body2)
        text = getString(R.string.tech_analysis_line)
    }

    private val chevronView = ImageView(context).apply {
        setImageResource(R.drawable.ic_section_expand_collapse_selector)
        imageTintList = colorStateList(R.color.section_expand_collapse_color_selector)
    }

    init {
        initLayout()
        setPadding(24.dip, 4.dip, 24.dip, 4.dip)
        background = styledDrawable(R.attr.selectableItemBackground)
        setOnClickListener { clickListener?.invoke(props!!) }
        // Applies the empty state to the views
        props = null
    }

    data class Props(
        val circleTintColor: Int?,
        val isExpanded: Boolean?
    )

    private fun initLayout() {
        contourWidthMatchParent()
        contourHeightWrapContent()

        /**
         * The top is offset by half the circle's height, so a circle 12 px tall starts 6 px down.
         */
        circleView.layoutBy(
            leftTo { parent.left() },
            topTo { parent.top() + circleView.height() / 2 }
        )
        /**
         * Centers the title vertically on the circle.
         */
        title.layoutBy(
            leftTo { circleView.right() + 6.xdip },
            topTo { circleView.centerY() - title.height() / 2 }
        )
        /**
         * Uses the title's height, so the chevron's top lines up with the title's.
         */
        chevronView.layoutBy(
            rightTo { parent.right() },
            topTo { circleView.centerY() - title.height() / 2 }
        )
    }

}
