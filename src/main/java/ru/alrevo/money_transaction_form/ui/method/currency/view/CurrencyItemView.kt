/*
 * A row view that shows one currency's circle-cropped icon and alias. Assigning props rebinds both
 * child views, and a click passes the current props to clickListener. The list controller supplies
 * props and listener for each row, and the init block sets padding, a horizontal layout and a
 * selectable background.
 */
package ru.alrevo.money_transaction_form.ui.method.currency.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.VCurrencyItemBinding
import ru.alrevo.common.glide.GlideApp
import ru.alrevo.common.injection.views.styledDrawable
import ru.alrevo.money_transaction_form.repository.method.entity.CurrencyCodeAndAlias
import ru.alrevo.uicore.dip

class CurrencyItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    data class Props(val currency: CurrencyCodeAndAlias)

    var props: Props? = null
        set(value) {
            field = value
            // A null value makes Glide load a null URL, so the placeholder icon is shown and the
            // label is cleared.
            GlideApp.with(context)
                .load(value?.currency?.imageUrl)
                .circleCrop()
                .placeholder(R.drawable.ic_currency_placeholder)
                .into(binding.icon)
            binding.label.text = value?.currency?.alias
        }

    var clickListener: ((Props) -> Unit)? = null

    /**
     * Declared before the init block so the layout is already inflated into this view when init
     * assigns props.
     */
    private val binding = VCurrencyItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        background = styledDrawable(R.attr.selectableItemBackground)
        setOnClickListener {
            clickListener?.invoke(props!!)
        }
        setPadding(dip(16), dip(8), dip(16), dip(8))
        orientation = HORIZONTAL
        // The property initializer does not run the setter, so this assignment is what gives a new
        // row its placeholder icon and empty label.
        props = null
    }
}
