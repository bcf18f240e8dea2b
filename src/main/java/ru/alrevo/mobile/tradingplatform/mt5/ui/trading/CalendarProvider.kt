/*
 * Supplies a fresh Calendar from Calendar.getInstance() on each call.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import java.util.Calendar

internal val calendarProvider: () -> Calendar = { Calendar.getInstance() }
