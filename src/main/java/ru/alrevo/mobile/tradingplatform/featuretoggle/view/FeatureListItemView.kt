/*
 * Renders one feature-toggle row as a single full-width switch, laid out with Contour. Assigning
 * props copies its key and checked state onto the switch and indents the row when it has a group
 * key. A tap on the switch passes the current props to checkedClickListener, so props must be
 * assigned before the row can be tapped.
 */
package ru.alrevo.mobile.tradingplatform.featuretoggle.view

import android.content.Context
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.TextViewCompat
import com.squareup.contour.ContourLayout
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.ui.core.extension.color

class FeatureListItemView(context: Context) : ContourLayout(context) {

    /*****************************************************************************************************************
     *                                                 VIEW
     ****************************************************************************************************************/

    private val switchView = SwitchCompat(context).apply {
        setBackgroundColor(color(R.color.cold_gray_1000))
        // The props setter replaces only the left padding, keeping these top, right and bottom
        // values.
        setPadding(16.dip, 24.dip, 16.dip, 24.dip)
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Body2)
    }

    init {
        // The row fills the parent's width, and its height wraps the switch.
        contourWidthMatchParent()
        contourHeightWrapContent()

        // The switch spans the whole row from the left edge, so the row's height is the switch's
        // text plus its 24dip top and bottom padding.
        switchView.layoutBy(
            leftTo { parent.left() }.widthOf { parent.width() },
            topTo { parent.top() }
        )

        switchView.setOnClickListener {
            // props!! throws if nothing was assigned yet; the listener receives the props object
            // itself, which this click does not update.
            checkedClickListener?.invoke(props!!)
        }
    }

    /*****************************************************************************************************************
     *                                                 DATA
     ****************************************************************************************************************/

    var props: Props? = null
        set(value) {
            field = value
            switchView.apply {
                text = value?.key
                // With null props the switch shows no text and is unchecked.
                isChecked = value?.isChecked == true
                // Items that belong to a group are indented further
                setPadding(
                    if (value?.groupKey == null) 16.dip else 32.dip,
                    paddingTop,
                    paddingRight,
                    paddingBottom,
                )
            }
        }

    /*****************************************************************************************************************
     *                                              LISTENERS
     ***************************************************************************************************************/

    var checkedClickListener: ((Props) -> Unit)? = null

    /*****************************************************************************************************************
     *                                          DATA CLASS
     ****************************************************************************************************************/

    data class Props(
        val groupKey: String? = null,
        val key: String,
        var isChecked: Boolean,
    )
}
