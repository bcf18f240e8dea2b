/*
 * Shows one messenger's icon and reports clicks with the props it was last given. The click
 * handler asserts that props is non-null, so props must be set before the view can be clicked.
 */
package ru.alrevo.money_transaction_form.ui.bank_transfer_details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.VMessengerItemBinding

class MessengerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    data class Props(val messengerType: MessengerType)

    private val binding = VMessengerItemBinding.inflate(LayoutInflater.from(context), this)

    var clickListener: ((Props) -> Unit)? = null

    var props: Props? = null
        set(value) {
            field = value
            // If props or its messenger type is null, the icon is set to the transparent colour
            // resource instead.
            value?.messengerType?.iconRes?.let(binding.icon::setImageResource)
                ?: run { binding.icon.setImageResource(R.color.transparent) }
        }

    init {
        setOnClickListener {
            clickListener?.invoke(props!!)
        }

        // Runs the setter once, so the view starts with a transparent icon.
        props = null
    }
}
