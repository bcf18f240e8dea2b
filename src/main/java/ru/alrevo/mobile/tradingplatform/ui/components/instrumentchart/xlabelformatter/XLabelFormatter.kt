/*
 * Formats date labels and cursor labels for a category date axis. On each update, it measures the
 * time between the dates at the first visible category index and the next one, and turns that gap
 * into an index. That index selects a pattern from the parallel axis and cursor pattern lists. The
 * index and a flag for the axis's cursor formatting are held in fields, so update must run before
 * labels are formatted.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart.xlabelformatter

import com.ixvevio.charting.numerics.labelProviders.ICategoryLabelProvider
import com.ixvevio.charting.numerics.labelProviders.ILabelFormatter
import com.ixvevio.charting.visuals.axes.CategoryDateAxis
import com.ixvevio.core.utility.ComparableUtil
import com.ixvevio.core.utility.Guard
import com.ixvevio.core.utility.NumberUtil
import com.ixvevio.core.utility.StringUtil
import com.ixvevio.data.model.DateRange
import com.ixvevio.data.model.DoubleRange

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.math.floor
import kotlin.math.min

import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.domain.entity.toMillis

class XLabelFormatter(locale: Locale, timeZone: TimeZone) : ILabelFormatter<CategoryDateAxis> {

    // Cursor label formats, selected by dateFormatIndex
    private val cursorPatterns = arrayOf("MMM yyy", "yyy MMM", "dd MMM yyyy", "dd MMM HH:mm", "dd MMM HH:mm", "dd MMM yyyy")
    /**
     * This is the cursor format used when the axis has its own non-empty cursor text formatting.
     */
    private val defaultCursorDateFormat = createFromPattern("dd MMM yyyy", locale, timeZone)
    /**
     * Each list position matches the same position in cursorPatterns, so dateFormatIndex picks the
     * corresponding pattern.
     */
    private val cursorDateFormats = mutableListOf<SaveSimpleDateFormat>().also { dateFormats ->
        cursorPatterns.forEach { pattern -> dateFormats.add(createFromPattern(pattern, locale, timeZone)) }
    }

    // Axis label formats, selected by dateFormatIndex
    private val axisPatterns = arrayOf("MMM yy", "dd MMM yy", "dd MMM yy", "dd MMM HH:mm", "HH:mm", "dd MMM")
    private val axisDateFormats = mutableListOf<SaveSimpleDateFormat>().apply {
        axisPatterns.forEach { pattern -> add(createFromPattern(pattern, locale, timeZone)) }
    }

    /**
     * Every formatter shares the locale and time zone passed to the constructor.
     */
    private fun createFromPattern(pattern: String, locale: Locale, timeZone: TimeZone) =
        SimpleDateFormat(pattern, locale).run {
            this.timeZone = timeZone
            SaveSimpleDateFormat(this)
        }

    private var cursorLabelFormattingNotNullOrEmpty = false

    private var dateFormatIndex = 0
        set(value) {
            if (field == value) return
            field = value
        }

    /**
     * A negative index is replaced here and the replacement is kept for later calls. Axis labels
     * whose Date.getDay (day of week) is 1 get index 1; everything else gets index 2.
     */
    private fun pickDateFormatIndex(date: Date, isCursor: Boolean): Int {
        if (dateFormatIndex < 0) {
            dateFormatIndex = if (date.day == 1 && !isCursor) 1
            else 2
        }
        return dateFormatIndex
    }

    /**
     * @param axis represents [CategoryDateAxis]<br>
     *
     * [CategoryDateAxis.getVisibleRange] - represents the range of data <i>that is currently
     * within view</i> on the axis.<br>
     *
     * [CategoryDateAxis.getCursorTextFormatting] - the format of cursor text on the axis.<br>
     */
    override fun update(axis: CategoryDateAxis) {
        // The index resets to 3 on every update, so an undefined date range falls back to the "dd
        // MMM HH:mm" formats.
        dateFormatIndex = 3 // Default value
        val categoryAxisLabelProvider =
            Guard.instanceOfAndNotNull(axis.labelProvider, ICategoryLabelProvider::class.java)
        val axisRange = Guard.instanceOfAndNotNull(axis.visibleRange, DoubleRange::class.java)

        // The floor of the visible minimum, clamped to 0 and Int.MAX_VALUE, serves as the first
        // category index.
        val minDateTime = categoryAxisLabelProvider.transformIndexToData<Date>(
            NumberUtil.constrain(floor(axisRange.min.toDouble()), 0.0, Int.MAX_VALUE.toDouble()).toInt()
        )
        // This index is one past the first, capped at the visible maximum. The range is therefore
        // the spacing between two adjacent categories, not the whole visible span.
        val maxDateTime = categoryAxisLabelProvider
            .transformIndexToData<Date>(
                NumberUtil.constrain(
                    min(floor(axisRange.min.toDouble() + 1), axisRange.max.toDouble()),
                    0.0,
                    Int.MAX_VALUE.toDouble()
                ).toInt()
            )
        val dateRange = DateRange(minDateTime, maxDateTime)
        if (dateRange.isDefined) {
            val diff = dateRange.diff.time
            // As an example, if the visible range is 10.4 to 50 and indices 10 and 11 are one hour
            // apart, the diff is under a Day, so the index is 4. Axis labels then show "HH:mm" and
            // cursor labels show "dd MMM HH:mm".
            dateFormatIndex = when {
                diff < InstrumentTimeFrame.Day.toMillis() -> 4
                diff <= InstrumentTimeFrame.Week.toMillis() -> 5
                else -> 0
            }
        }

        // This is cached so that formatCursorLabel can skip the index-based patterns.
        cursorLabelFormattingNotNullOrEmpty = !StringUtil.isNullOrEmpty(axis.cursorTextFormatting)
    }

    override fun formatLabel(dataValue: Double): CharSequence {
        val date = ComparableUtil.toDate(dataValue)
        val dateFormatIndex = pickDateFormatIndex(date, false)
        // The chosen index applies to every axis label until the next update.
        return axisDateFormats[dateFormatIndex].format(date)
    }

    override fun formatCursorLabel(dataValue: Double): CharSequence {
        val date = ComparableUtil.toDate(dataValue)
        // When the axis has cursor formatting set, the label is always rendered with "dd MMM yyyy"
        // and the axis's own string is not used.
        return if (cursorLabelFormattingNotNullOrEmpty) defaultCursorDateFormat.format(date)
        else {
            val dateFormatIndex = pickDateFormatIndex(date, true)
            return cursorDateFormats[dateFormatIndex].format(date)
        }

    }
}
