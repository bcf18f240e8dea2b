/*
 * Shows one transitory account row with its number and balance. After Epoxy sets the fields,
 * useProp fills the text views and always attaches a click handler that reports the account
 * number.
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

class TransitoryAccountItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var accNumber: String? = null

    var balance: Double = 0.0
    var currency: String? = ""
    var clickListener: ((id: String) -> Unit)? = null

    private val tvAccountId: TextView
    private val tvAmount: CurrencyTextView

    init {
        inflate(context, R.layout.v_personal_transitory_account, this)
        minHeight = dip(40)
        background = styledDrawable(R.attr.selectableItemBackground)

        tvAccountId = findViewById(R.id.tv_acc_id)
        tvAmount = findViewById(R.id.tv_amount)
    }

    @AfterPropsSet
    fun useProp() {
        tvAccountId.text = accNumber
        // Only a null currency becomes "USD". The default empty string is kept, giving the
        // formatted balance plus a trailing space.
        val crncy = currency ?: "USD"
        val primaryEquityStr = "${balance.toCurrency()} $crncy"
        tvAmount.text = primaryEquityStr

        // Every bind replaces the handler, and a null accNumber is reported as an empty string.
        setOnClickListener {
            clickListener?.invoke(accNumber.orEmpty())
        }
    }
}
