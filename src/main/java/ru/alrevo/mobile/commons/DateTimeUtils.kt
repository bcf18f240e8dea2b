/*
 * Parses and formats dates with SimpleDateFormat instances cached per pattern in ThreadLocals, so
 * each thread gets its own formatter. Most methods go through getFormatter. The pattern-based
 * resetTimeZoneOffset instead keeps one UTC formatter under a lock until releaseFormatters drops
 * it. On a parse failure each method returns a fallback: the current time, the unchanged input or
 * -1.
 */
package ru.alrevo.mobile.commons

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

import ru.alrevo.mobile.app.localeManager

object DateTimeUtils {
    /**
     * The key is the pattern alone, so the locale passed on the first request for a pattern is the
     * one every thread's formatter for it uses from then on.
     */
    private val simpleDateFormatMap: MutableMap<String, ThreadLocal<SimpleDateFormat>> =
        HashMap()

    /**
     * General pattern is - yyyy-MM-dd HH:mm:ss.
     */
    val GENERAL_PATTERN = "yyyy-MM-dd HH:mm:ss"

    private var tempFormatter: SimpleDateFormat? = null

    private var tempFormatterLocale: Locale? = null

    /**
     * Offset of the default time zone at this moment, DST included, in milliseconds; UTC+3 gives
     * 10_800_000.
     */
    val defTimeZoneOffset: Long
        get() = Calendar.getInstance(localeManager.appLocale).timeZone
            .getOffset(System.currentTimeMillis()).toLong()

    private fun getFormatter(
        pattern: String,
        locale: Locale?
    ): ThreadLocal<SimpleDateFormat> {
        var res = simpleDateFormatMap[pattern]

        if (null == res) {
            res = object : ThreadLocal<SimpleDateFormat>() {
                override fun initialValue(): SimpleDateFormat? {
                    return getSDF(pattern, locale)
                }
            }

            simpleDateFormatMap[pattern] = res
        }

        return res
    }

    fun getDateWithDayOffset(pattern: String, offset: Int, locale: Locale? = null): String {
        val cal = Calendar.getInstance(locale ?: Locale.getDefault())
        // The offset counts days and may be negative; -1 gives yesterday's date.
        if (offset != 0) cal.add(Calendar.DATE, offset)

        val formater = getFormatter(pattern, null).get()

        //noinspection ConstantConditions
        return formater.format(cal.time)
    }

    @JvmOverloads
    fun getTimeWithDefaultTimeZoneOffset(
        stringDate: String,
        pattern: String = GENERAL_PATTERN,
        locale: Locale? = null
    ): Long {
        val formatter = getFormatter(pattern, locale).get()

        //noinspection ConstantConditions
        val cal = Calendar.getInstance(locale ?: Locale.getDefault())
        return try {
            // The parsed epoch time is shifted forward by the current zone offset, so in UTC+3 it
            // gains 10_800_000 ms. On any exception the method returns the current time.
            cal.timeInMillis = formatter.parse(stringDate).time + defTimeZoneOffset
            cal.timeInMillis
        } catch (e: Exception) {
            cal.timeInMillis = System.currentTimeMillis()
            cal.timeInMillis
        }
    }

    fun convertFromTo(date: String, fromPattern: String, toPattern: String, locale: Locale? = null): String {
        try {
            val fmtTo = getFormatter(toPattern, locale).get()

            //noinspection ConstantConditions
            val fmtFrom = getFormatter(fromPattern, locale).get()

            //noinspection ConstantConditions
            return fmtTo.format(fmtFrom.parse(date))
        } catch (e: Exception) {
            // Any parse or format failure returns the input string unchanged.
            return date
        }
    }

    @JvmOverloads
    fun convertToTime(
        stringDate: String,
        pattern: String = GENERAL_PATTERN,
        locale: Locale? = null
    ): Long {
        return try {
            val formater = getFormatter(pattern, locale).get()
            // Returns -1 when parsing fails.
            formater.parse(stringDate).time
        } catch (e: Exception) {
            -1L
        }
    }

    fun convertTimeTo(time: Long, pattern: String, locale: Locale? = null): String {
        val formater = getFormatter(pattern, locale).get()

        // DateFormat accepts a Number here and reads it as epoch milliseconds.
        return formater.format(time)
    }

    fun resetTimeZoneOffset(time: Long, pattern: String, locale: Locale? = null): String {
        // tempFormatter is shared across threads, so it is guarded here. It is built in UTC for
        // the given pattern and locale and kept until releaseFormatters.
        synchronized(DateTimeUtils::class.java) {
            // The shared formatter is rebuilt only when the pattern or the locale differs from the
            // previous call.
            if (null == tempFormatter || tempFormatter!!.toPattern() != pattern || tempFormatterLocale != locale) {
                val tz = TimeZone.getTimeZone("UTC")
                tempFormatterLocale = locale

                tempFormatter = getSDF(pattern, locale)
                tempFormatter!!.timeZone = tz
            }

            //noinspection ConstantConditions
            return tempFormatter!!.format(Date(time))
        }
    }

    fun resetTimeZoneOffset(time: Long, locale: Locale? = null): Long {
        val calendar = Calendar.getInstance(locale ?: Locale.getDefault())
        calendar.timeInMillis = time
        // Subtracts the default zone's raw offset, which excludes DST; in UTC+3, time 0 becomes
        // -10_800_000.
        return calendar.timeInMillis - calendar.timeZone.rawOffset
    }

    fun releaseFormatters() {
        // A null formatter forces the next pattern-based resetTimeZoneOffset call to build a new
        // one.
        tempFormatter = null
    }

    private fun getSDF(pattern: String, locale: Locale? = null): SimpleDateFormat {
        return when {
            // With a null locale, SimpleDateFormat uses the device's default format locale.
            null == locale -> SimpleDateFormat(pattern)
            else -> SimpleDateFormat(pattern, locale)
        }
    }
}
