/*
 * Epoxy row showing a funds amount followed by its currency code. Once Epoxy has set both props,
 * useProp formats the amount and writes the whole label into one currency text view.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.tradingAccount

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import ru.alrevo.common.widget.CurrencyTextView
import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.toCurrency

@ModelView
class FundsItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @ModelProp
    var funds: Double? = null

    @ModelProp
    var currency: String? = null

    init {
        inflate(context, R.layout.v_personal_trading_account_funds, this)
        orientation = VERTICAL
    }

    private val tvFunds: CurrencyTextView = findViewById(R.id.tv_funds)

    @AfterPropsSet
    fun useProp() {
        // Only currency is checked for null. Without it nothing is written and the view keeps its
        // previous text.
        currency ?: return
        // funds stays nullable here, so toCurrency receives Double?. For example, funds 1500.0
        // with currency "USD" gives the formatted amount, a space, then USD.
        tvFunds.text = "${funds.toCurrency()} $currency"
    }
}
