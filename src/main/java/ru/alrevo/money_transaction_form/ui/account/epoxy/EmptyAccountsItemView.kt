/*
 * Inflates a placeholder layout with a button and forwards that button's clicks to clickListener.
 * Epoxy calls useProp after the props are set. The button reads clickListener at click time, so
 * the latest listener is the one invoked.
 */
package ru.alrevo.money_transaction_form.ui.account.epoxy

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import ru.alrevo.accountComponent.R

class EmptyAccountsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {

    @ModelProp
    var clickListener: (() -> Unit)? = null

    init {
        inflate(context, R.layout.v_personal_empty_accounts, this)
    }

    /**
     * Initializers run in declaration order, so the init block has already inflated the layout
     * when this lookup runs.
     */
    private val btnOpenAcc: Button = findViewById<Button>(R.id.buttonOpenAcc)

    @AfterPropsSet
    fun useProp() {
        btnOpenAcc.setOnClickListener {
            clickListener?.invoke()
        }
    }
}
