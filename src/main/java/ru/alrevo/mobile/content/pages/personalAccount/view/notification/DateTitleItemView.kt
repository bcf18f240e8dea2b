/*
 * A centered date heading for the notification list, styled as Body1 in the secondary text color,
 * whose value setter shows the given text.
 */
package ru.alrevo.mobile.content.pages.personalAccount.view.notification

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.core.widget.TextViewCompat
import com.google.android.material.textview.MaterialTextView
import ru.alrevo.mobile.R
import ru.alrevo.mobile.tradingplatform.ui.core.extension.color

class DateTitleItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : MaterialTextView(context, attrs) {

    var value: CharSequence? = null
        set(value) {
            field = value

            text = value
        }

    init {
        gravity = Gravity.CENTER

        // The appearance is applied before the color because a text appearance can carry its own
        // color, which would otherwise replace the secondary color.
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Body1)

        setTextColor(color(R.color.textColorSecondary))
    }

}
