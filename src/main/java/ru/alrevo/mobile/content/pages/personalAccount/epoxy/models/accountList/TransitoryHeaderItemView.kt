/*
 * Builds a styled text header in code and, once props are set, shows one of two fixed string
 * resources chosen from title.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.accountList

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.airbnb.epoxy.AfterPropsSet
import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.extenstions.toPx
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledColor

class TransitoryHeaderItemView(context: Context) : AppCompatTextView(context) {

    companion object {
        /**
         * Title is compared by exact, case-sensitive equality with this value.
         */
        const val STANDARD = "standard"
    }

    var title: String? = null

    init {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Headline4)
        setTextColor(styledColor(android.R.attr.textColorPrimary))
        val topPadding = 24.toPx()
        setPadding(16.toPx(), topPadding, 16.toPx(), 8.toPx())
    }

    @AfterPropsSet
    fun useProp() {
        // Any title other than "standard", including null, shows the special-list string.
        setText(if (title == STANDARD) R.string.my_alrevo_transitory_list_standard else R.string.my_alrevo_transitory_list_special)
    }
}
