/*
 * A list row that inflates its binding into itself and renders Props into the title, number,
 * balance, radio button and demo label. A click reports the id of the current Props.
 */
package ru.alrevo.mobile.tradingplatform.ui.account.selection.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.AccountItemViewBinding
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledDrawable

internal class AccountItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    data class Props(
        val id: String,
        val name: CharSequence,
        val accountTypeName: CharSequence?,
        val number: CharSequence,
        val balance: CharSequence,
        val isSelected: Boolean,
        val isDemo: Boolean,
    )

    private val binding = AccountItemViewBinding.inflate(context.layoutInflater, this)

    var props: Props? = null
        set(value) {
            field = value
            // The title shows accountTypeName, falling back to "-" when it is null; the name field
            // is not displayed.
            binding.name.text = value?.accountTypeName ?: "-"
            binding.number.text = value?.number
            binding.totalFunds.text = value?.balance
            binding.radioButton.isChecked = value?.isSelected ?: false
            // Demo rows show the label; all others, including null props, collapse it with GONE.
            binding.demoLabel.visibility = if (value?.isDemo == true) View.VISIBLE else View.GONE
        }

    var clickListener: ((String) -> Unit)? = null

    init {
        background = styledDrawable(R.attr.selectableItemBackground)
        setOnClickListener {
            // checkNotNull throws IllegalStateException if the row is clicked while props is null.
            clickListener?.invoke(checkNotNull(props).id)
        }
        // Runs the setter once so a fresh view starts empty: title "-", radio unchecked, demo
        // label hidden.
        props = null
    }

}
