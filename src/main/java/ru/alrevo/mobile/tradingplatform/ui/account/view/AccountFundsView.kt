/*
 * Shows a single funds figure in a vertical layout with 16-dip side padding, and assigning props
 * sets that one text or clears it for null.
 */
package ru.alrevo.mobile.tradingplatform.ui.account.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import ru.alrevo.mobile.tradingplatform.databinding.AccountFundsViewBinding
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater

class AccountFundsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    data class Props(
        val funds: CharSequence
    )

    var props: Props? = null
        set(value) {
            field = value
            binding.funds.text = value?.funds
        }

    private val binding = AccountFundsViewBinding.inflate(context.layoutInflater, this)

    /**
     * Runs after binding is inflated, so the final props = null can go through the setter into
     * binding and leaves the funds text empty until props are supplied.
     */
    init {
        setPadding(
            dip(16),
            paddingTop,
            dip(16),
            paddingBottom
        )
        orientation = VERTICAL

        props = null
    }
}
