/*
 * Tooltip shown over a highlighted chart point, with the point's value and date. Before the base
 * class lays it out, refreshContent fills the value and date texts from the entry.
 */
package ru.alrevo.mobile.content.pages.today.cb_rates.detail.vp.charts

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import java.text.SimpleDateFormat
import java.util.Date
import ru.alrevo.common.utils.stringOf
import ru.alrevo.mobile.R
import ru.alrevo.mobile.app.localeManager
import ru.alrevo.mobile.commons.ValueFormatter

class ChartMarkerView(context: Context, layoutResource: Int, private val chart: InterestRateChart) : MarkerView(context, layoutResource) {
    internal var tvContent: TextView
    internal var x: TextView
    override fun refreshContent(e: Entry, highlight: Highlight?) {
        setupTransition(e)
        tvContent.text = stringOf(ValueFormatter.number(e.y.toDouble()))
        // The entry's x value is taken as seconds since the epoch and multiplied by 1000 to get
        // the milliseconds Date expects.
        x.text = getFormattedValue(e.x)
        super.refreshContent(e, highlight)
    }

    protected fun getFormattedValue(value: Float): String {
        // The date is formatted with the app locale and the device's default time zone.
        return SimpleDateFormat("dd/MM/yy", localeManager.appLocale)
                .format(Date(value.toLong() * 1000))
    }

    protected fun setupTransition(entry: Entry?) { //играет роль стаба
    }

    /**
     * The !! throws at construction if the layout lacks either view id.
     */
    init {
        tvContent = findViewById<TextView>(R.id.tvContent)!!
        x = findViewById<TextView>(R.id.tv_x_content)!!
    }
}
