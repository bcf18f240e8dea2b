/*
 * Builds the caption row for an account group heading. Styling is fixed once in init. Assigning
 * the type property is the only way its text changes.
 */
package ru.alrevo.money_transaction_form.ui.account.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.core.widget.TextViewCompat
import com.google.android.material.textview.MaterialTextView
import kotlin.properties.Delegates.observable
import ru.alrevo.accountComponent.R
import ru.alrevo.uicore.color
import ru.alrevo.uicore.dip

internal class LabelTypeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialTextView(context, attrs) {

    /**
     * Each assignment, null included, calls setText with the new value, so the property and the
     * shown text stay in step.
     */
    var type by observable<CharSequence?>(null) { _, _, new -> setText(new) }

    init {
        gravity = Gravity.START
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Body2)
        // Colour and caps are set after the appearance style, so they take precedence over any
        // colour or caps that style defines.
        setTextColor(color(R.color.white_70))
        isAllCaps = true
        setPadding(
            dip(16),
            dip(12),
            dip(16),
            dip(12)
        )
    }
}
