/*
 * Renders one payment-method row with its name, HTML commission text, currency aliases, radio
 * button, popular badge and an icon loaded through Glide. Assigning props refreshes every child
 * together, and null props puts the row in an empty state. The init block runs after binding is
 * created, so its final props = null can use the setter to draw that empty state. A click on the
 * row hands the current props to clickListener.
 */
package ru.alrevo.money_transaction_form.ui.method.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.VTransactionMethodItemBinding
import ru.alrevo.common.glide.GlideApp
import ru.alrevo.common.injection.views.setTextFromHtml
import ru.alrevo.common.injection.views.styledDrawable
import ru.alrevo.money_transaction_form.repository.method.entity.CurrencyCodeAndAlias
import ru.alrevo.uicore.dip

class MethodItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private val binding = VTransactionMethodItemBinding.inflate(LayoutInflater.from(context), this)


    var clickListener: ((Props) -> Unit)? = null
    var props: Props? = null
        set(value) {
            field = value
            binding.name.text = value?.name
            // A null commission falls back to the zero-commission string resource, so the
            // commission line is never left empty.
            val commission = value?.commission ?: context.getString(R.string.zero_comission)
            binding.commission.setTextFromHtml(commission)
            // Lists the currency aliases, for example two currencies with aliases A and B show as
            // "A, B". Null props leaves this text null.
            binding.currencies.text = value?.currencies?.joinToString(", ") { it.alias }
            binding.btnRadio.isChecked = value != null && value.isSelected
            // isInvisible keeps the icon background's space in the layout, while the hint below
            // uses isVisible and collapses when hidden.
            binding.iconBg.isInvisible = value == null || !value.isPopular
            binding.popularHint.isVisible = value != null && value.isPopular
            binding.popularHint.text = context.getString(R.string.most_popular).uppercase()

            if (value != null) {
                GlideApp.with(context)
                    .load(value.iconUrl)
                    .placeholder(R.drawable.ic_payment_system_64)
                    .into(binding.icon)
            } else {
                // Clearing the drawable on null props keeps a reused view from showing the
                // previous method's icon.
                binding.icon.setImageDrawable(null)
            }
        }

    data class Props(
        val id: Long,
        val name: String,
        val type: String,
        val isPopular: Boolean,
        val commission: String?,
        val iconUrl: String?,
        val currencies: List<CurrencyCodeAndAlias>,
        val isSelected: Boolean
    )

    init {
        background = styledDrawable(R.attr.selectableItemBackground)
        /**
         * The listener receives the props current at tap time rather than those present when the
         * view was built.
         */
        setOnClickListener { clickListener?.invoke(props!!) }
        setPadding(dip(16), dip(16), dip(10), dip(16))
        /**
         * Runs the props setter once, so a new view starts with the zero-commission text, an
         * unchecked radio and no popular badge.
         */
        props = null
    }
}
