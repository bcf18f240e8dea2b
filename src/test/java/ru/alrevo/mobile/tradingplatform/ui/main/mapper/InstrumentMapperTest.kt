package ru.alrevo.mobile.tradingplatform.ui.main.mapper

import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The trading hours of an instrument's details in the week order of the device's language. */
class InstrumentMapperTest {

    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    @Test
    fun anInstrumentWithoutTradingHoursShowsNoneInRussianAndTheWeekStartsOnMonday() {
        Locale.setDefault(Locale("ru"))

        assertEquals(emptyList<TradingTime>(), emptyList<TradingTime>().sortForLocale())
        val sunday = TradingTime(0, 1, "—")
        val monday = TradingTime(1, 2, "00:00 — 24:00")
        assertEquals(listOf(monday, sunday), listOf(sunday, monday).sortForLocale())
    }
}
