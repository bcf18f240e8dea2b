/*
 * Text view for the operation label, with equal padding on all sides and text kept in sync with
 * its value property.
 */
package ru.alrevo.money_transaction_form.ui.dataconfirmation.epoxy

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView
import ru.alrevo.uicore.dip

class OperationLabelItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialTextView(context, attrs) {

    init {
        // The same dip(16) result is used for left, top, right and bottom padding.
        dip(16).also {
            setPadding(it, it, it, it)
        }
    }

    var value: CharSequence? = null
        set(value) {
            field = value
            // Every assignment is copied straight into the displayed text, so null clears it.
            text = value
        }
}
