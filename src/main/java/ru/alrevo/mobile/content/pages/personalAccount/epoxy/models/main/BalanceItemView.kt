/*
 * Shows the total balance with an operations button and, in some build flavors, a bonus balance
 * with its own button. Child views are looked up once in the constructor, and useProp rebuilds all
 * their text and click handlers after Epoxy sets the props. The balance text is formatted into one
 * SpannableStringBuilder owned by the view: toCurrencyString clears and refills it on each bind,
 * so the fractional part gets its own text appearance and color.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.main

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.alrevo.BuildConfig
import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.toCurrency
import ru.alrevo.common.utils.isFXTM
import ru.alrevo.mobile.extensions.isLayoutDirectionRtl
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledColor

@SuppressLint("CustomViewStyleable")
@ModelView(
    defaultLayout = R.layout.v_personal_balances,
    saveViewState = false,
)
internal class BalanceItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    @set:ModelProp
    var balance: Double? = null

    @set:ModelProp
    var bonusBalance: Double? = null

    @set:ModelProp
    var balanceClickListener: (() -> Unit)? = null

    @set:ModelProp
    var bonusClickListener: (() -> Unit)? = null

    /**
     * One builder per view, reused across binds rather than allocated each time.
     */
    private val spanBuilder = SpannableStringBuilder()
    /**
     * With EXCLUSIVE_EXCLUSIVE, the spans do not stretch over text later inserted at either end of
     * their range.
     */
    private val flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE

    private val tvTitle: TextView
    private val tvBalance: TextView
    private val btnAction: TextView

    private val tvTitleBonus: TextView
    private val tvBalanceBonus: TextView
    private val btnActionBonus: TextView

    init {
        inflate(context, R.layout.v_personal_balances, this)
        // Set after inflating so the balance and bonus columns from the layout sit side by side.
        orientation = HORIZONTAL

        tvTitle = findViewById(R.id.tv_title)
        tvBalance = findViewById(R.id.tv_balance)
        btnAction = findViewById(R.id.btn_action)

        tvTitleBonus = findViewById(R.id.tv_title_bonus)
        tvBalanceBonus = findViewById(R.id.tv_balance_bonus)
        btnActionBonus = findViewById(R.id.btn_action_bonus)
    }

    @CallSuper
    @AfterPropsSet
    fun useProp() {
        tvTitle.setText(R.string.my_alrevo_main_page_total_balance_title)
        tvBalance.text = balance.toCurrencyString()
        btnAction.setText(R.string.active_account_operations_title)
        // Replaced on each bind, so a null prop leaves the button with a handler that does
        // nothing.
        btnAction.setOnClickListener {
            balanceClickListener?.invoke()
        }

        // The bonus row is filled only when isFXTM(BuildConfig.FLAVOR) is false. Otherwise its views keep
        // their layout values.
        if (!isFXTM(BuildConfig.FLAVOR)) {
            tvTitleBonus.setText(R.string.my_alrevo_main_page_bonus_balance_title)
            // A null bonus shows "0 ALP". toInt truncates toward zero, so 12.9 shows as "12 ALP".
            tvBalanceBonus.text = "${bonusBalance?.toInt() ?: 0} ALP"
            // Set on every bind so the alignment follows the current layout direction.
            if (context.isLayoutDirectionRtl) {
                tvBalanceBonus.gravity = Gravity.END
            } else {
                tvBalanceBonus.gravity = Gravity.START
            }
            btnActionBonus.setText(R.string.my_alrevo_main_page_bonus_balance_action)
            btnActionBonus.setOnClickListener {
                bonusClickListener?.invoke()
            }
        }
    }

    /**
     * Both calls together leave the shared builder with no text and no spans, so spans from the
     * previous bind do not stack.
     */
    private fun SpannableStringBuilder.clearAll() {
        clear()
        clearSpans()
    }

    /**
     * Splits the amount at its last '.' or ','. Example: if toCurrency gives "1,234.56", pos is 5,
     * wholePart is "1,234." and fractionPart is "56". The builder then holds "$1,234.56", and
     * spans from 6 cover ".56". With no separator, pos is -1 and the spans cover the whole text.
     */
    private fun Double?.toCurrencyString(): CharSequence {
        var wholePart = toCurrency()
        val pos = wholePart.lastIndexOfAny(charArrayOf('.', ','))
        val fractionPart: String
        if (pos != -1) {
            wholePart = wholePart.substring(0, pos + 1)
            // Cut from a fresh toCurrency result, because wholePart has already been shortened.
            fractionPart = this.toCurrency().substring(pos + 1)
        } else {
            fractionPart = ""
        }
        spanBuilder.clearAll()
        spanBuilder.apply {
            append("$")
            append(wholePart)
            append(fractionPart)
            setSpan(
                TextAppearanceSpan(context, R.style.TextAppearance_AppTheme_Body1),
                pos + 1,
                length,
                flag
            )
            // Same range as the text appearance span, so the color also applies only to the digits
            // after the separator.
            setSpan(
                ForegroundColorSpan(styledColor(R.attr.colorOnError)),
                pos + 1,
                length,
                flag
            )
        }
        // Returns the shared builder itself, so the next call to this method rewrites the same
        // object.
        return spanBuilder
    }
}
