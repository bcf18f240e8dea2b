/*
 * Renders a destination choice row: a placeholder with title and hint until an account or a
 * payment method is set, then their details. Every props assignment rebinds all child views, so a
 * null props or a null nested field clears the text and hides the matching group. The view
 * inflates its binding into itself. At construction it takes the theme's selectable background and
 * a 16dp leading padding, mirrored for right-to-left layouts. Whether the placeholder shows
 * depends on the isFilled extension over Props.
 */
package ru.alrevo.money_transaction_form.ui.sum.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.VDestinationSelectorViewBinding
import ru.alrevo.common.glide.GlideApp
import ru.alrevo.common.injection.views.isRtl
import ru.alrevo.common.injection.views.styledDrawable
import ru.alrevo.uicore.dip

class DestinationSelectorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * A null title or hint resource writes empty text rather than keeping the old string, so
     * Props(null, null, null, null) shows a blank placeholder.
     */
    var props: Props? = null
        set(value) {
            field = value
            with(binding) {
                value?.titleRes?.let { tvTitle.setText(it) }
                        ?: tvTitle.setText("")

                value?.hintRes?.let { tvPlaceholderHint.setText(it) }
                        ?: tvPlaceholderHint.setText("")

                placeholderGroup.visibility = if (value?.isFilled() == true) GONE else VISIBLE

                tvAccountNumber.text = value?.account?.number
                tvAccountType.text = value?.account?.type
                // Balance is end-aligned unless the view is laid out right-to-left, in which case
                // START is used.
                tvAccountBalance.gravity = Gravity.END
                        .takeIf { tvAccountBalance.isRtl().not() }
                        ?: Gravity.START
                tvAccountBalance.text = value?.account?.balance
                // Groups depend only on whether the object is present, so an Account whose fields
                // are all null still shows the account group.
                accountGroup.visibility = value?.account?.let { VISIBLE } ?: GONE
                // A null isActive counts as inactive and hides the status.
                tvAccountStatus.visibility = if (value?.account?.isActive == true) {
                    VISIBLE
                } else {
                    GONE
                }
                tvAccountType.visibility =
                    if (value?.account?.type.isNullOrEmpty()) GONE else VISIBLE

                tvPaymentMethod.text = value?.method?.name
                tvPaymentMethodCurrencies.text = value?.method?.currencies
                tvPaymentMethodCommission.text = value?.method?.commission
                // A new Glide request is made on every assignment, and the payment-system drawable
                // is shown as the placeholder while the icon loads.
                GlideApp.with(context).load(value?.method?.iconUrl)
                    .circleCrop()
                    .fitCenter()
                    .placeholder(R.drawable.ic_payment_system_64)
                    .into(binding.icPaymentMethod)
                paymentMethodGroup.visibility = value?.method?.let { VISIBLE } ?: GONE
            }
        }

    private val binding = VDestinationSelectorViewBinding.inflate(
            LayoutInflater.from(context), this
    )

    init {
        background = styledDrawable(R.attr.selectableItemBackground)
        if (this.isRtl()) {
            setPadding(paddingLeft, paddingTop, dip(16), paddingBottom)
        } else {
            setPadding(dip(16), paddingTop, paddingRight, paddingBottom)
        }
    }

    data class Props(
            @StringRes val titleRes: Int?,
            @StringRes val hintRes: Int?,
            val method: Method?,
            val account: Account?,
    ) {

        data class Account(
                val balance: CharSequence?,
                val type: String?,
                val number: String?,
                val isActive: Boolean?
        )

        data class Method(
                val id: Long?,
                val type: String?,
                val name: String?,
                val commission: String?,
                val currencies: String?,
                val iconUrl: String?
        )
    }
}
