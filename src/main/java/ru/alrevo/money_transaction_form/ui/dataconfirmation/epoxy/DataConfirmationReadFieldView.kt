/*
 * Read-only row that shows one description text, updated whenever its props are assigned.
 */
package ru.alrevo.money_transaction_form.ui.dataconfirmation.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ru.alrevo.accountComponent.databinding.ViewDataConfirmationReadFieldBinding

class DataConfirmationReadFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this view as the parent makes the inflated layout attach as children of this
     * LinearLayout.
     */
    private val binding = ViewDataConfirmationReadFieldBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    var props: Props? = null
        set(value) {
            field = value
            with(binding) {
                // Null props or a null description pass null to setText, so the row's text is
                // cleared rather than keeping the previous value.
                tvDescription.setText(value?.description)
            }
        }

    data class Props(
        val description: String?
    )
}
