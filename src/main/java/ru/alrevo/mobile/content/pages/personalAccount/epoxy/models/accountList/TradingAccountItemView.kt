/*
 * Shows one trading account row with its number, type name and equity. Epoxy fills the public
 * fields first, then useProp copies them into the inflated views and decides whether the row
 * responds to taps. Only rows whose pammAcc is false get a click handler, which passes the account
 * number to clickListener. PAMM rows are made non-clickable instead.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.accountList

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.AfterPropsSet
import ru.alrevo.common.widget.CurrencyTextView
import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.toCurrency
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledDrawable

class TradingAccountItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var accNumber: String? = null
    var typeName: String = ""
    var equity: Double = 0.0
    var currency: String? = ""
    var pammAcc: Boolean = false
    var clickListener: ((id: String) -> Unit)? = null

    private val tvAccountId: TextView
    private val tvAccountType: TextView
    private val tvAmount: CurrencyTextView

    init {
        inflate(context, R.layout.v_personal_trading_account_list_item, this)
        minHeight = dip(56)
        background = styledDrawable(R.attr.selectableItemBackground)

        tvAccountId = findViewById(R.id.tv_acc_id)
        tvAccountType = findViewById(R.id.tv_acc_type)
        tvAmount = findViewById(R.id.tv_amount)
    }

    @AfterPropsSet
    fun useProp() {
        if (!pammAcc) {
            setOnClickListener {
                // A null accNumber is passed on as an empty string.
                clickListener?.invoke(accNumber.orEmpty())
            }
        } else {
            isClickable = false
        }
        tvAccountId.text = accNumber
        tvAccountType.text = typeName

        // Only a null currency falls back to "USD". The default empty string is not null, so it
        // produces the formatted equity followed by a trailing space and no code.
        val crncy = currency ?: "USD"
        // The amount text is the toCurrency result, one space, then the currency code, for example
        // "<formatted equity> USD".
        val primaryEquityStr = "${equity.toCurrency()} $crncy"
        tvAmount.text = primaryEquityStr
    }
}
