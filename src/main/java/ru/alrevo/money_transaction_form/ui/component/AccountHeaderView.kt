/*
 * Displays an account header with a label, account number, balance label and balance. Setting
 * props copies all four values into the inflated layout, and setting null clears every text.
 */
package ru.alrevo.money_transaction_form.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.VAccountHeaderBinding
import ru.alrevo.uicore.dip
import ru.alrevo.uicore.styledColor

class AccountHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs) {

    data class Props(
        val accountLabel: String,
        val accountNumber: String,
        val balanceLabel: String,
        val balance: CharSequence,
    )

    /**
     * Inflating with this view as parent attaches the layout's children directly to this
     * ConstraintLayout.
     */
    private val binding = VAccountHeaderBinding.inflate(LayoutInflater.from(context), this)

    var props: Props? = null
        set(value) {
            field = value
            binding.accountLabel.text = value?.accountLabel
            binding.accountNumber.text = value?.accountNumber
            binding.balanceLabel.text = value?.balanceLabel
            binding.balance.text = value?.balance
        }

    init {
        // Adds 16 dp of padding on the left and right and 24 dp on the top and bottom; dip
        // converts these to pixels.
        setPadding(dip(16), dip(24), dip(16), dip(24))
        // The background follows the theme's colorSurface attribute.
        setBackgroundColor(styledColor(R.attr.colorSurface))
    }
}
