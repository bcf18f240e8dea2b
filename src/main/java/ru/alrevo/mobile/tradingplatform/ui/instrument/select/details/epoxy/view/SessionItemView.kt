/*
 * Row that pairs a weekday label with a session time string, filled from props after inflation.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrument.select.details.epoxy.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import ru.alrevo.mobile.tradingplatform.databinding.SessionItemViewBinding
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater

class SessionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    data class Props(
        val dayOfWeek: Int,
        val time: String
    )

    private val binding = SessionItemViewBinding.inflate(context.layoutInflater, this)

    var props: Props? = null
        set(value) {
            field = value
            // dayOfWeek goes through setText(Int), so it is read as a string resource id; a plain
            // 3 would be looked up as a resource, not shown as the text "3".
            value?.dayOfWeek?.let { binding.sessionDayOfWeek.setText(it) }
            value?.time?.let { binding.sessionTime.text = it }
        }

    init {
        setPadding(dip(16), dip(16), dip(16), dip(16))

        layoutDirection = View.LAYOUT_DIRECTION_LTR

        // Null props sets nothing, so both fields keep whatever the inflated layout holds until
        // real props arrive.
        props = null
    }
}
