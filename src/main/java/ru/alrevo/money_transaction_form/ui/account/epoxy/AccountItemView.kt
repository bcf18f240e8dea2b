/*
 * Draws one selectable account row with its number, its balance and an optional type label. The
 * props setter fills these texts. accountStatus shows or hides the status label and checks the
 * radio button. transactionType enables or disables the row and recolours it through setColor. The
 * transactionType rule reads the current props, so it only sees the balance if props was assigned
 * first. A click passes the current props to clickListener.
 */
package ru.alrevo.money_transaction_form.ui.account.epoxy

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.color
import android.text.SpannedString
import androidx.core.view.isVisible
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
import org.decimal4j.api.Decimal
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.VAccountItemBinding
import ru.alrevo.common.injection.components.colorFrom
import ru.alrevo.common.injection.views.colorFrom
import ru.alrevo.common.injection.views.isRtl
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction
import ru.alrevo.money_transaction_form.ui.format.formatAsBalance
import ru.alrevo.uicore.dip

@ModelView(autoLayout = MATCH_WIDTH_WRAP_HEIGHT)
class AccountItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * The two-argument inflate adds the layout's views straight into this ConstraintLayout.
     */
    private val binding = VAccountItemBinding.inflate(LayoutInflater.from(context), this)

    data class Props(
        val id: String?,
        val number: String,
        val balance: Decimal<*>,
        val currency: String,
        val currencyId: Int?,
        val accountTypeDisplayName: String?,
        val type: String?
    )

    data class AccountStatus(
        val isActive: Boolean,
        val isSelected: Boolean
    )

    data class TransactionType(
        val transaction: Transaction?,
    )


    @ModelProp
    var clickListener: (Props.() -> Unit)? = null

    @ModelProp
    var accountStatus: AccountStatus? = null
        set(value) {
            field = value
            // The status label shows only when isActive is true. A null status hides the label and
            // unchecks the radio button.
            binding.tvAccountStatus.isVisible = value?.isActive == true
            binding.btnRadio.isChecked = value?.isSelected == true
        }

    @ModelProp
    var transactionType: TransactionType? = null
        set(value) {
            field = value
            // A missing transaction or a deposit always enables the row. Any other transaction
            // disables it only when the balance is zero. For example, a non-deposit with a balance
            // of 0 is greyed out, while one with a balance of 10 stays enabled.
            when {
                value?.transaction == null -> {
                    isEnabled = true
                    setColor(true)
                }
                // For a deposit, the row is always enabled.
                value.transaction == Transaction.DEPOSIT -> {
                    isEnabled = true
                    setColor(true)
                }
                // If props is still null, this evaluates to false and the else branch keeps the
                // row enabled.
                props?.balance?.isZero ?: false -> {
                    isEnabled = false
                    setColor(isEnabled)
                }
                else -> {
                    isEnabled = true
                    setColor(isEnabled)
                }
            }

        }

    /**
     * An active row uses white_100 text and a radio tint that turns sdk_primary when checked. An
     * inactive row uses cold_gray_100 for the texts and for the radio in every state, so a checked
     * radio looks like an unchecked one.
     */
    private fun setColor(isActive: Boolean) {
        val color = context.colorFrom(if (isActive) R.color.white_100 else R.color.cold_gray_100)
        binding.accountNumber.setTextColor(color)
        binding.accountBalance.setTextColor(color)
        binding.accountType.setTextColor(color)

        binding.btnRadio.buttonTintList = if (isActive) {
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            )
            val colors = intArrayOf(
                color,
                context.colorFrom(R.color.sdk_primary)
            )
            ColorStateList(states, colors)
        } else {
            ColorStateList.valueOf(color)
        }
    }

    @ModelProp
    var props: Props? = null
        set(value) {
            field = value

            // The balance uses START under isRtl and END otherwise. When isRtl matches the view's
            // layout direction, both resolve to the right edge.
            binding.accountBalance.gravity = if (binding.accountBalance.isRtl) {
                Gravity.START
            } else {
                Gravity.END
            }

            binding.accountNumber.text = value?.number?.let { number ->
                number.formatAsAccountName()
            }
            // A null props clears the balance text. Otherwise the balance is formatted with the
            // props currency.
            binding.accountBalance.text = value?.run {
                balance.formatAsBalance(
                    currency,
                    context,
                    false,
                    2
                )
            }
            // The type label becomes visible only when a display name is present. Otherwise it is
            // hidden, and its old text is left unchanged.
            value?.accountTypeDisplayName?.let {
                binding.accountType.isVisible = true
                binding.accountType.text = it
            } ?: kotlin.run {
                binding.accountType.isVisible = false
            }
        }

    // Highlights the part between the first and last uppercase letters; the "x" prefix and the tail are dimmed.
    private fun String.formatAsAccountName(): CharSequence {
        // A number made only of digits is returned unchanged, with no spans.
        if (all { it.isDigit() }) return this

        val builder = SpannableStringBuilder()
        val head = if (startsWith("x")) 1 else 0
        if (head == 1) {
            builder.color(colorFrom(R.color.white_50)) { append("x") }
        }
        // Without an uppercase letter nothing is highlighted and all after the "x" is the tail.
        val tailStart = maxOf(indexOfLast { it.isUpperCase() } + 1, head)
        // For example, "xAB12" gives head 1, first uppercase index 1 and tailStart 3, so "x" is
        // dimmed, "AB" stays plain and "12" is dimmed.
        substring(indexOfFirst { it.isUpperCase() }.coerceAtLeast(head), tailStart).let { builder.append(it) }
        val tail = substring(tailStart, length)
        builder.color(colorFrom(R.color.white_50)) {
            append(tail)
        }
        // Copies the builder into an immutable spanned text.
        return SpannedString(builder)
    }

    init {
        // Sets 4dp top and bottom padding and keeps the existing left and right padding.
        dip(4).let { setPadding(paddingLeft, it, paddingRight, it) }
        // The listener runs with the current props as its receiver. A null listener ignores the
        // click.
        setOnClickListener { clickListener?.invoke(props!!) }
        // Runs the props setter once so the row starts with cleared texts and a hidden type label.
        props = null
    }
}
