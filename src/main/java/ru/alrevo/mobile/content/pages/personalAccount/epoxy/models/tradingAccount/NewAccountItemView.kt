/*
 * Epoxy row for an account that is not yet funded. It shows the minimum deposit in a formatted
 * string and a button that fires fundsClickListener. Both are refreshed in useProp after Epoxy
 * sets the props.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.tradingAccount

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import ru.alrevo.mobile.R

@ModelView
class NewAccountItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @ModelProp
    var minDeposit = 0.0

    @ModelProp
    var currency = ""

    @CallbackProp
    var fundsClickListener: (() -> Unit)? = null

    init {
        inflate(context, R.layout.v_personal_trading_account_new, this)
        orientation = VERTICAL
    }

    private val btnFunds: Button = findViewById(R.id.btn_funds)
    private val tvMinDeposit: TextView = findViewById(R.id.tv_min_deposit)

    @AfterPropsSet
    fun useProp() {
        btnFunds.setOnClickListener { fundsClickListener?.invoke() }
        // minDeposit is truncated by toInt before it is formatted. For example, 99.9 with "USD"
        // becomes "99 USD" in the string resource's placeholder.
        tvMinDeposit.text = context.getString(
            R.string.my_alrevo_transitory_detail_not_active_description,
            "${minDeposit.toInt()} $currency"
        )
    }
}
