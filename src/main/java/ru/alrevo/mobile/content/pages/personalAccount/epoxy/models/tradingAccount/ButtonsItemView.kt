/*
 * Shows the trade and funds buttons of a trading account page. isTradingEnabled and isDemoAccount
 * change the buttons as soon as Epoxy passes the props in. useProp then wires each button to its
 * nullable listener, which is looked up at click time.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.tradingAccount

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout

import androidx.core.view.isVisible

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import ru.alrevo.mobile.R

/**
 * Элемент с 2 кнопками для страницы торгового счёта: торговля и средства (для демо) или операции.
 */
@ModelView(
    autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT,
    fullSpan = false, saveViewState = true
)
class ButtonsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {


    var tradeClickListener: (() -> Unit)? = null

    var fundsClickListener: (() -> Unit)? = null

    private val btnTrade: Button
    private val btnFunds: Button


    init {
        inflate(context, R.layout.v_personal_trading_account_buttons, this)
        orientation = HORIZONTAL

        btnTrade = findViewById(R.id.btn_trade)
        btnFunds = findViewById(R.id.btn_funds)

    }

    @JvmOverloads
    @ModelProp
    fun isTradingEnabled(enabled: Boolean = true) {
        btnTrade.isVisible = enabled
    }

    @ModelProp
    fun isDemoAccount(isDemo: Boolean) {
        // Demo accounts label the second button as funds and other accounts as operations; either
        // way its click goes to fundsClickListener.
        btnFunds.setText(
            if (isDemo) R.string.my_alrevo_trading_account_funds_title
            else R.string.active_account_operations_title
        )
    }

    @AfterPropsSet
    fun useProp() {
        btnTrade.setOnClickListener {
            tradeClickListener?.invoke()
        }

        btnFunds.setOnClickListener {
            fundsClickListener?.invoke()
        }
    }

}
