package ru.alrevo.mobile.tradingplatform.ui.order.closed

import java.util.Calendar
import java.util.Date

import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderFilter
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderFilter.AllTime
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderFilter.Month
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderFilter.Quarter
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderFilter.Week
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderFilter.Year

private const val PAGE_SIZE = 30

/**
 * Maps a period filter to the range from that far back until now. For example, Week gives seven
 * days before now up to now.
 */
fun OrderFilter.asDateRange(): DateRange {
    // AllTime is handled first because the `when` below has no day offset for it.
    if (this == AllTime) {
        return DateRange(from = Date(0L), to = Date())
    }
    val date = Calendar.getInstance()
        .apply { time = Date() }

    val daysToAdd = when (this) {
        Week -> -7
        Month -> -30
        Quarter -> -90
        Year -> -365
        AllTime -> error("must be handled specifically")
    }
    // Adding to DAY_OF_MONTH rolls over month and year, so -30 on 10 March gives a day in
    // February.
    date.add(Calendar.DAY_OF_MONTH, daysToAdd)

    return DateRange(from = date.time, to = Date())
}
