/*
 * Shows a centred confirm button inside this LinearLayout and passes each tap on to a callback
 * that callers can replace.
 */
package ru.alrevo.money_transaction_form.ui.dataconfirmation.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import ru.alrevo.accountComponent.databinding.VConfirmButtonItemBinding

class ConfirmButtonItemView @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = VConfirmButtonItemBinding.inflate(LayoutInflater.from(context), this)
    var clickListener: (() -> Unit)? = null

    init {
        // The listener is read when the tap happens, so a clickListener set after construction
        // still works, and a null one makes taps do nothing.
        binding.confirmButton.setOnClickListener { clickListener?.invoke() }
        gravity = Gravity.CENTER
    }
}
