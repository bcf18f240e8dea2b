/*
 * Formats epoch milliseconds as text with DateFormat instances cached per formatter type and
 * locale. Each cache key holds a ThreadLocal, so every thread lazily builds its own formatter,
 * because a DateFormat is not safe to share across threads. Lookup and insertion into the shared
 * map happen under a lock. A format call takes the key's ThreadLocal, gets the current thread's
 * instance and formats the value.
 */
package utils

import android.util.Log
import extensions.appLocale
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import utils.DateFormatUtils.DateFormatStyles.MEDIUM
import utils.DateFormatUtils.DateFormatStyles.SHORT
import utils.DateFormatUtils.FormatterType.Custom
import utils.DateFormatUtils.FormatterType.Date
import utils.DateFormatUtils.FormatterType.DateTime
import utils.DateFormatUtils.FormatterType.Time

object DateFormatUtils {
    private const val tag = "DateFormatUtils"
    /**
     * Ready-made formatter types; DEFAULT_TIME_SHORT uses the short time style, which usually
     * shows hours and minutes without seconds.
     */
    val DEFAULT_DATE = Date(MEDIUM)
    val DEFAULT_TIME = Time(MEDIUM)
    val DEFAULT_DATE_TIME = DateTime(MEDIUM, MEDIUM)
    val DEFAULT_TIME_SHORT = FormatterType.Time(SHORT)

    /**
     * Data-class keys compare by value, so equal types and locales share one entry; entries are
     * never removed.
     */
    private val dateFormattersMap = HashMap<Pair<FormatterType, Locale>, ThreadLocal<DateFormat>>()

    /**
     * Wraps the java.text.DateFormat style constants so they can be named in formatter types.
     */
    enum class DateFormatStyles(val style: Int) {
        SHORT(DateFormat.SHORT),
        MEDIUM(DateFormat.MEDIUM),
        LONG(DateFormat.LONG),
        FULL(DateFormat.FULL)
    }

    sealed interface FormatterType {
        data class Date(val datePatternStyle: DateFormatStyles) : FormatterType
        data class Time(val timePatternStyle: DateFormatStyles) : FormatterType
        data class DateTime(val datePatternStyle: DateFormatStyles, val timePatternStyle: DateFormatStyles) : FormatterType
        data class Custom(val customPattern: String) : FormatterType
    }

    /**
     * Builds a formatter for the given type; an invalid Custom pattern falls back to medium date
     * and time instead of throwing.
     */
    internal fun createFormatter(farmType: FormatterType, locale: Locale): DateFormat {
        return when (farmType) {
            is Date -> SimpleDateFormat.getDateInstance(farmType.datePatternStyle.style, locale)
            is Time -> SimpleDateFormat.getTimeInstance(farmType.timePatternStyle.style, locale)
            is DateTime -> SimpleDateFormat.getDateTimeInstance(
                farmType.datePatternStyle.style,
                farmType.timePatternStyle.style,
                locale)
            is Custom -> try {
                // SimpleDateFormat throws IllegalArgumentException for a malformed pattern, for
                // example one with an unknown letter.
                SimpleDateFormat(farmType.customPattern, locale)
            } catch (e: Exception) {
                Log.d(tag, "received wrong date format pattern ${farmType.customPattern}, using default")
                SimpleDateFormat.getDateTimeInstance(
                    MEDIUM.style,
                    MEDIUM.style,
                    locale
                )
            }
        }
    }

    private fun getFormatterThreadLocal(formatterType: FormatterType, locale: Locale): ThreadLocal<DateFormat> {
        val key = formatterType to locale
        // Doing getOrPut under the lock means concurrent first calls for one key end up with a
        // single ThreadLocal.
        val threadLocal = synchronized(dateFormattersMap) { dateFormattersMap.getOrPut(key) {
            object : ThreadLocal<DateFormat>() {
                /**
                 * Runs once per thread, on that thread's first get.
                 */
                override fun initialValue(): DateFormat {
                    Log.d(tag, "Create new instance of SimpleDateFormat for another thread $formatterType")
                    return createFormatter(formatterType, locale)
                }
            }
        } }
        Log.d(tag, "Add new formatter for pattern $formatterType")
        Log.d(tag, "total count of formatter: ${dateFormattersMap.size}")

        return threadLocal
    }

    /**
     * The default locale is rebuilt from appLocale() on every call, and get() returns the calling
     * thread's own formatter.
     */
    fun Long.millisToFormattedDate(
        pattern: FormatterType,
        locale: Locale = Locale(appLocale())
    ): String = getFormatterThreadLocal(pattern, locale).get()?.format(this).orEmpty()

    /**
     * The same formatting called as DateFormatUtils.millisToFormattedDate(millis, pattern).
     */
    @JvmName("millisToFormattedDateOf")
    fun millisToFormattedDate(
        millis: Long,
        pattern: FormatterType,
        locale: Locale = Locale(appLocale())
    ): String = millis.millisToFormattedDate(pattern, locale)
}
