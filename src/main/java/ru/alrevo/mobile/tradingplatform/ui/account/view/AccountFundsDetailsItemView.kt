/*
 * Shows one label and value row of account funds details, laid out horizontally with 16-dip side
 * padding while keeping any vertical padding already set. Both texts come only from props, and
 * null clears them.
 */
package ru.alrevo.mobile.tradingplatform.ui.account.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import ru.alrevo.mobile.tradingplatform.databinding.AccountFundsDetailsItemViewBinding
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater

class AccountFundsDetailsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    data class Props(
        val label: CharSequence,
        val value: CharSequence
    )

    var props: Props? = null
        set(value) {
            field = value
            binding.label.text = value?.label
            binding.value.text = value?.value
        }

    /**
     * Must stay declared above init, since the init block's props = null runs the setter that
     * writes into binding.
     */
    private val binding = AccountFundsDetailsItemViewBinding.inflate(context.layoutInflater, this)

    init {
        orientation = HORIZONTAL
        setPadding(
            dip(16),
            paddingTop,
            dip(16),
            paddingBottom
        )

        props = null
    }
}
