/*
 * Shows a block of transaction-sum details: commission, conversion rate and amount, each with its
 * label. Callers assign a Props to props, and the setter copies every field into the inflated
 * views in one pass, hiding the amount label or amount value when its text is null.
 */
package ru.alrevo.money_transaction_form.ui.sum.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.VTransactionSumDetailsBinding
import ru.alrevo.payment.common.formatAsCommissionValue
import ru.alrevo.uicore.color
import ru.alrevo.uicore.dip

class TransactionSumDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * The layout is inflated straight into this view, which becomes the parent of its child views.
     */
    private val binding =
        VTransactionSumDetailsBinding.inflate(LayoutInflater.from(context), this)

    init {
        setPadding(dip(16), dip(16), dip(16), dip(16))
        setBackgroundColor(color(R.color.cold_gray_1000))
    }

    data class Props(
        val commissionLabel: String?,
        val commission: String?,
        val conversionRateLabel: String?,
        val conversionRate: String?,
        val amountLabel: String?,
        val amountValue: CharSequence?,
        val currencyCode: String? = null,
    )

    var props: Props? = null
        set(value) {
            field = value

            // Unlike the other fields, a null label or null props leaves the earlier commission
            // label text in place rather than clearing it.
            value?.commissionLabel?.let {
                binding.commissionLabel.text = it
            }
            // The raw commission string is formatted together with currencyCode; null props or a
            // null commission clear the text.
            binding.commission.text =
                if (value != null && value.commission != null) value.commission.formatAsCommissionValue(
                    context, value.currencyCode
                )
                else null
            binding.conversionRateLabel.text =
                value?.conversionRateLabel
            binding.conversionRate.text =
                value?.conversionRate
            // The amount label and value are hidden separately, so either can show without the
            // other.
            binding.amountLabel.isVisible =
                value?.amountLabel != null
            binding.amountLabel.text =
                value?.amountLabel
            binding.amountValue.isGone =
                value?.amountValue == null
            binding.amountValue.text =
                value?.amountValue
        }
}
