/*
 * Shows the operations and funds buttons of a trading account page and routes their taps to two
 * optional callbacks. Epoxy sets the callback props and then calls useProp. useProp installs click
 * listeners that look the callbacks up on each tap, so a null callback makes its button do
 * nothing.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.tradingAccount

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView

import ru.alrevo.mobile.R

/**
 * Элемент с 2 кнопками для страницы торгового счёта: операции и средства.
 */
@ModelView(
    autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT,
    fullSpan = false, saveViewState = true
)
/**
 * This view has only callback props, so its models differ only in which listeners are set.
 */
class FundButtonsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {


    /**
     * With CallbackProp on the setter, Epoxy sets this back to null when the view is unbound, so a
     * recycled view does not keep an old callback.
     */
    @set:CallbackProp
    var operationsClickListener: (() -> Unit)? = null

    @set:CallbackProp
    var fundsClickListener: (() -> Unit)? = null

    private val btnOperations: Button
    private val btnFunds: Button


    init {
        inflate(context, R.layout.v_personal_trading_account_fund_buttons, this)
        orientation = HORIZONTAL

        btnOperations = findViewById(R.id.btn_operations)
        btnFunds = findViewById(R.id.btn_funds)

    }


    @AfterPropsSet
    fun useProp() {
        btnOperations.setOnClickListener {
            operationsClickListener?.invoke()
        }

        btnFunds.setOnClickListener {
            fundsClickListener?.invoke()
        }
    }

}
