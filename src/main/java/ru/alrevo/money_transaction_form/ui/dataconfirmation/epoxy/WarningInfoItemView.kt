/*
 * A horizontal row showing one warning text. Assigning props pushes its value into the inflated
 * text view, and setting props to null passes null to that view.
 */
package ru.alrevo.money_transaction_form.ui.dataconfirmation.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import ru.alrevo.accountComponent.databinding.ViewDataConfirmationWarningInfoBinding
import ru.alrevo.uicore.dip

class WarningInfoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The null initializer writes the backing field without running the setter, so binding,
     * declared below, is ready before any assignment reaches it.
     */
    var props: Props? = null
        set(value) {
            field = value
            binding.textViewWarningInfo.setText(value?.value)
        }

    private val binding = ViewDataConfirmationWarningInfoBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        setPadding(dip(16), dip(8), dip(16), dip(4))
    }

    data class Props(
        val id: Int,
        val value: String
    )
}
