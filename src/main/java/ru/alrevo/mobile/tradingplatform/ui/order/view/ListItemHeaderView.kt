/*
 * Shows a section header text styled with the app's Body1 text appearance, a 20sp line height and
 * 16dp horizontal padding. Setting props copies its text into the view, and null props clear the
 * text; init assigns null, so the header starts empty.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.view

import android.content.Context
import androidx.core.widget.TextViewCompat
import com.google.android.material.textview.MaterialTextView
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.core.extension.sip

class ListItemHeaderView @JvmOverloads constructor(context: Context) : MaterialTextView(context) {

    data class Props(
            val text: CharSequence
    )

    var props: Props? = null
        set(value) {
            field = value
            text = value?.text
        }

    init {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Body1)
        lineHeight = sip(20)
        setPadding(dip(16), paddingTop, dip(16), paddingBottom)
        props = null
    }
}
