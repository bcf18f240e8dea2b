/*
 * Shows a group header for a single indicator: a title and a switch in a fixed 48 dp row. It
 * reuses IndicatorListItemView.Props but only shows the name, and the row itself has no click
 * handling. As in the item row, the switch undoes its own toggle and reports through
 * checkedClickListener, so only isChecked changes what the switch shows.
 */
package ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.view

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.TextViewCompat
import com.squareup.contour.ContourLayout
import ru.alrevo.mobile.tradingplatform.R

class IndicatorSingleItemGroupView(context: Context) : ContourLayout(context) {

    var props: IndicatorListItemView.Props? = null
        set(value) {
            field = value
            // Only the name is shown; the id and colour in props are ignored here.
            titleView.text = value?.name
        }
    var isChecked: Boolean = false
        set(value) {
            field = value
            switchView.isChecked = value
        }

    var checkedClickListener: ((IndicatorListItemView.Props) -> Unit)? = null

    private val titleView: TextView = TextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Headline4)
        isSingleLine = true
    }
    private val switchView = SwitchCompat(context)

    init {
        contourWidthMatchParent()
        contourHeightOf { 48.ydip }

        titleView.layoutBy(
            leftTo { parent.left() + 16.xdip }
                .rightTo { switchView.left() - 8.xdip },
            centerVerticallyTo { parent.centerY() }
        )

        switchView.layoutBy(
            rightTo { parent.right() - 16.xdip },
            centerVerticallyTo { parent.centerY() }
        )

        // The checked state is driven from outside via isChecked, so undo the switch's own toggle
        switchView.setOnClickListener {
            switchView.isChecked = !switchView.isChecked
            // props!! throws if the switch is tapped before props is assigned.
            checkedClickListener?.invoke(props!!)
        }
    }
}
