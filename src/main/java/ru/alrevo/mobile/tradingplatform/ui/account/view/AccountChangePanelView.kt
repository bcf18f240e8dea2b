/*
 * Displays an account's name and number in a padded panel and reports taps on its select button.
 * Assigning props writes both texts into the inflated binding, and the tap handler passes whatever
 * props holds at that moment to selectAccountClickListener.
 */
package ru.alrevo.mobile.tradingplatform.ui.account.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.AccountChangePanelViewBinding
import ru.alrevo.mobile.tradingplatform.ui.core.extension.color
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater
import ru.alrevo.mobile.tradingplatform.ui.core.extension.setOnSingleClickListener

class AccountChangePanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    data class Props(
        val name: CharSequence,
        val number: CharSequence
    )

    var props: Props? = null
        set(value) {
            field = value
            binding.accountName.text = value?.name
            binding.accountNumber.text = value?.number
        }

    /**
     * Declared before the init block so that the block's props assignment, whose setter writes
     * into binding, finds it already inflated.
     */
    private val binding = AccountChangePanelViewBinding.inflate(context.layoutInflater, this)

    var selectAccountClickListener: ((Props) -> Unit)? = null

    init {
        setBackgroundColor(color(R.color.activeAccountBgColor))

        // With no listener assigned, a tap does nothing.
        binding.selectAccountButton.setOnSingleClickListener {
            selectAccountClickListener?.invoke(props!!)
        }

        setPadding(dip(16), dip(24), dip(16), dip(24))

        props = null
    }
}
