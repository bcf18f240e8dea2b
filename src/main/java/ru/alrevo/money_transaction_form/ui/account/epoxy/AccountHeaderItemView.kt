/*
 * A text row used as a header. The init block sets the Body2 text style, the white_50 colour and
 * padding: 16dp on each side, 24dp on top and none below. Assigning props resolves the title
 * resource into the text.
 */
package ru.alrevo.money_transaction_form.ui.account.epoxy

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import ru.alrevo.accountComponent.R
import ru.alrevo.common.injection.views.colorFrom
import ru.alrevo.common.injection.views.stringFrom
import ru.alrevo.uicore.dip

class AccountHeaderItemView(context: Context) : AppCompatTextView(context) {

    data class Props(
        @StringRes var titleResId: Int? = null,
    )

    var props: Props? = null
        set(value) {
            field = value
            // A null props or a null titleResId sets empty text, so an earlier title does not stay
            // in place.
            text = value?.titleResId?.let { stringFrom(it) }.orEmpty()
        }

    init {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppCompat_Body2)
        setTextColor(colorFrom(R.color.white_50))
        val padding = dip(24)
        setPadding(dip(16), padding, dip(16), 0)

        props = null
    }
}
