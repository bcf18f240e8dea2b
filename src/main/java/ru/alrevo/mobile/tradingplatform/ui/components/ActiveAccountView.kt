/*
 * Shows an account summary as right-aligned rows built with Contour: the account number with its
 * label, then the leverage with its label, then the money amount. Setting props is the only path
 * that changes what is shown. It updates texts, colours and visibility, and the constraints from
 * initLayout then place the views. The init block defines the layout first, then sets padding,
 * then assigns null props so the view starts in its empty state.
 */
package ru.alrevo.mobile.tradingplatform.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.squareup.contour.ContourLayout
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.ui.core.extension.color
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.core.extension.getString

class ActiveAccountView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ContourLayout(context, attrs) {

    private val accountNumberLabel = TextView(context)
        .apply {
            text = getString(R.string.active_account_amount_label)
            TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Caption)
            setTextColor(color(R.color.textColorSecondary))
        }

    private val accountNumber = TextView(context)
        .apply {
            TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Caption)
        }

    private val accountLeverageLabel = TextView(context)
        .apply {
            text = getString(R.string.active_account_leverage_label)
            TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Caption)
            setTextColor(color(R.color.textColorSecondary))
        }

    private val accountLeverage = TextView(context)
        .apply {
            text = getString(R.string.active_account_leverage_label)
            TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Caption)
        }

    private val moneyAmount = TextView(context)
        .apply {
            text = getString(R.string.active_account_leverage_label)
            TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Caption)
        }

    /**
     * Each view is placed against the parent's right edge or the row above it, so rows stack from
     * top to bottom and each label sits left of its value with matching bottoms.
     */
    private fun initLayout() {
        contourWidthOf {
            val maxWidth = maxOf(
                accountNumberLabel.width() + accountNumber.width(),
                accountLeverageLabel.width() + accountLeverage.width()
            )
            // Width fits the widest row plus 16 dp. For example, a 40 px label with a 60 px
            // number, a 90 px leverage row and a 70 px amount give 100 px plus 16 dp converted to
            // pixels.
            maxOf(maxWidth, moneyAmount.width()) + 16.xdip
        }

        contourHeightWrapContent()

        layoutBy(
            accountNumberLabel,
            x = rightTo { accountNumber.left() },
            y = bottomTo { accountNumber.bottom() }
        )
        layoutBy(
            accountNumber,
            x = rightTo { parent.right() },
            y = topTo { parent.top() }
        )

        layoutBy(
            accountLeverageLabel,
            x = rightTo { accountLeverage.left() },
            y = bottomTo { accountLeverage.bottom() }
        )
        layoutBy(
            accountLeverage,
            x = rightTo { parent.right() },
            y = topTo { accountNumber.bottom() }
        )

        // The amount sits directly under the leverage row when leverage is visible, and 4 dp lower
        // when it is not.
        layoutBy(
            moneyAmount,
            x = rightTo { parent.right() },
            y = topTo { accountLeverage.bottom() + (if (accountLeverage.visibility == View.VISIBLE) 0 else 4).ydip }
        )
    }

    /**
     * An IllegalArgumentException thrown by the Contour layout pass is caught here and not
     * rethrown.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        try {
            super.onLayout(changed, l, t, r, b)
        } catch (e: IllegalArgumentException) {
            // ignore layout errors
        }
    }

    data class Props(val id: String, val number: String, val isDemo: Boolean, val amount: CharSequence, val leverage: String?)

    var props: Props? = null
        set(value) {
            field = value

            // The number label appears only for non-demo accounts; demo numbers are wrapped in the
            // demo format string instead.
            accountNumberLabel.visibility = if (value != null && !value.isDemo) View.VISIBLE else View.GONE

            accountNumber.text = if (value != null && value.isDemo) {
                getString(R.string.active_account_demo_amount, value.number)
            } else {
                value?.number ?: ""
            }

            accountNumber.setTextColor(
                color(
                    if (value != null && value.isDemo) {
                        R.color.demoAccountTextColor
                    } else {
                        R.color.activeAccountTextColor
                    }
                )
            )

            // A null leverage hides both the leverage label and its value.
            accountLeverageLabel.visibility = if (value?.leverage != null) {
                View.VISIBLE
            } else View.GONE

            accountLeverage.visibility = if (value?.leverage != null) {
                View.VISIBLE
            } else View.GONE

            accountLeverage.text = value?.leverage
            moneyAmount.text = value?.amount

        }

    init {
        initLayout()
        setPadding(dip(8), dip(12), dip(8), dip(12))
        // Null props give the empty state: the number label and leverage row are hidden, the
        // number is blank in the active colour, and the amount is cleared.
        props = null
    }
}
