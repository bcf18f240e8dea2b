/*
 * Shows one calendar event row: bind stores the event, then fills the flag, time, volatility bar,
 * fact color and text fields from it. Colors are captured once per holder in the constructor and
 * reused on every bind of a recycled view. A row click reports whichever event was bound last, so
 * bind must run before any click, because the event field is lateinit.
 */
package ru.alrevo.mobile.content.pages.today.events_calendar.vp.item.rv

import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import ru.alrevo.common.OnItemClickListener
import ru.alrevo.common.injection.views.colorFrom
import ru.alrevo.common.injection.views.stringFrom
import ru.alrevo.mobile.R
import ru.alrevo.mobile.app.DrawableUtils
import ru.alrevo.mobile.arch.adapter_views.recycler.TypedData
import ru.alrevo.mobile.arch.adapter_views.recycler.vh.RvBaseViewHolder
import ru.alrevo.mobile.commons.DateTimeUtils
import ru.alrevo.mobile.commons.model.events_calendar.CalendarEvent

class ECContentVH(itemView: View, colorList: IntArray, private val clickListener: OnItemClickListener<CalendarEvent>? = null)
    : RvBaseViewHolder<TypedData<CalendarEvent>>(itemView) {

    companion object {
        /**
         * Volatility is scaled onto this range, so level 3 fills the bar to 1000.
         */
        private const val MAX_PROGRESS = 1000
        var DEFAULT_DURATION = 300
        /**
         * Computed once when the companion object is initialised, so a later change to
         * DEFAULT_DURATION does not change it.
         */
        var SHOWING_DURATION = DEFAULT_DURATION * 2
    }

    private val imgFlag = bindView<ImageView>(R.id.img_flag)
    private val tvCountry = bindView<TextView>(R.id.tv_country)
    private val tvDate = bindView<TextView>(R.id.tv_date)
    private val tvEventName = bindView<TextView>(R.id.tv_name)
    private val tvFactValue = bindView<TextView>(R.id.tv_fact_value)
    private val tvForecastValue = bindView<TextView>(R.id.tv_forecast_value)
    private val tvPreviousValue = bindView<TextView>(R.id.tv_previous_value)
    private val progressBar = bindView<ProgressBar>(R.id.progress)

    /**
     * The holder's own copy of the constructor's array, filled in init, so changes to the caller's
     * array after construction do not alter this holder's colors.
     */
    private val colorList = IntArray(colorList.size)
    /**
     * Index 0 holds the better color, 1 the worse color and 2 the fact view's layout color.
     */
    private val betterWorseColor = IntArray(3)
    private lateinit var event: CalendarEvent
    private val NA: String

    init {
        NA = itemView.stringFrom(R.string.dash)
        System.arraycopy(colorList, 0, this.colorList, 0, colorList.size)
        betterWorseColor[0] = itemView.colorFrom(R.color.rate_increase)
        betterWorseColor[1] = itemView.colorFrom(R.color.rate_decrease)
        // Read before any bind recolors the view, so it keeps the layout's original color, which
        // setFactColor restores for neutral facts.
        betterWorseColor[2] = tvFactValue.currentTextColor
        // The listener reads the event field at click time, so it reports the event from the
        // latest bind.
        itemView.setOnClickListener { clickListener?.onItemClick(event) }
    }

    override fun bind(item: TypedData<CalendarEvent>) {
        // save event
        event = item.data
        // country icon
        setCountryIcon(imgFlag, event)
        // date of event
        setDate(tvDate, event)
        // progress bar
        setProgress(event.volatility)
        // facts color
        setFactColor(event.value.isBetter, event.value.isWorst)
        // data of event
        updateValue(tvCountry, event.country.code)
        updateValue(tvEventName, event.name)
        updateValue(tvFactValue, event.value.actual)
        updateValue(tvForecastValue, event.value.consensus)
        updateValue(tvPreviousValue, event.value.previous)
    }

    private fun setCountryIcon(imgFlag: ImageView, event: CalendarEvent) {
        val resource = DrawableUtils.getIconByLocale(imgFlag.context, event.country.code)
        // 0 means there is no icon for the country code, and the background is cleared.
        if (resource == 0) {
            // Clearing matters for recycled views, which would otherwise keep the previous event's
            // flag.
            imgFlag.background = null
            return
        }
        imgFlag.background = AppCompatResources.getDrawable(imgFlag.context, resource)
    }

    private fun setDate(tv: TextView, event: CalendarEvent) {
        val date: CharSequence
        if (event.isAllDay) {
            // all-day events have no time, set '-:-'
            date = "$NA:$NA"
        } else {
            val time = DateTimeUtils.getTimeWithDefaultTimeZoneOffset(event.date)
            date = DateTimeUtils.convertTimeTo(time, "HH:mm")
        }
        tv.text = date
    }

    /**
     * volatilityLevel also indexes colorList, so the color array needs more entries than the
     * highest level passed in.
     */
    private fun setProgress(volatilityLevel: Int) {
        with(progressBar) {
            max = MAX_PROGRESS
            // Level 2 gives 2/3, so the bar animates from 0 to 666 out of 1000.
            val partition = volatilityLevel / 3f
            // Each bind restarts the animation from 0, so a recycled row refills instead of
            // keeping its old value.
            ValueAnimator.ofInt(0, (MAX_PROGRESS * partition).toInt()).apply {
                duration = DEFAULT_DURATION.toLong()
                addUpdateListener { animation -> this@with.setProgress(animation.animatedValue as Int) }
                start()
            }
        }

        // set fill color
        progressBar.progressDrawable.setColorFilter(colorList[volatilityLevel], PorterDuff.Mode.SRC_IN)
    }

    /**
     * Set facts color
     */
    private fun setFactColor(better: Boolean, worse: Boolean) {
        // different color for facts if fact value is better or worse, default color otherwise
        val color: Int
        // If both flags are set, the better color wins.
        when {
            better -> color = betterWorseColor[0]
            worse -> color = betterWorseColor[1]
            else -> color = betterWorseColor[2]
        }
        tvFactValue.setTextColor(color)
    }

    private fun updateValue(textView: TextView, value: String?) {
        // Null and empty values both show the dash string.
        textView.text = if (value.isNullOrEmpty()) NA else value
    }

}
