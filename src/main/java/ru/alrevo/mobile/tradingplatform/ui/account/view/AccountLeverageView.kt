/*
 * Shows a leverage row built in code on a ContourLayout: a fixed label in the secondary text
 * colour is pinned to the top-left, and the props value is pinned to the top-right. The layout
 * matches the parent's width and wraps its content height. Only the value text changes with props,
 * and null clears it.
 */
package ru.alrevo.mobile.tradingplatform.ui.account.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.squareup.contour.ContourLayout
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.ui.core.extension.color
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.core.extension.getString

class AccountLeverageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ContourLayout(context, attrs) {

    data class Props(
        val value: String
    )

    var props: Props? = null
        set(value) {
            field = value
            valueView.text = value?.value
        }

    /**
     * Both text views are created in their initializers, which run before init, so initLayout can
     * already position them.
     */
    private val labelView: TextView = TextView(context).apply {
        text = getString(R.string.active_account_details_leverage_label)
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Body1)
        setTextColor(color(R.color.textColorSecondary))
    }

    private val valueView: TextView = TextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Body1)
    }

    init {
        initLayout()
        setPadding(
            dip(16),
            paddingTop,
            dip(16),
            paddingBottom
        )

        props = null
    }

    private fun initLayout() {

        contourWidthMatchParent()
        contourHeightWrapContent()

        // Both views share the parent's top edge, so they sit on one line at opposite sides.
        labelView.layoutBy(
            x = leftTo { parent.left() },
            y = topTo { parent.top() }
        )

        valueView.layoutBy(
            x = rightTo { parent.right() },
            y = topTo { parent.top() }
        )
    }
}
