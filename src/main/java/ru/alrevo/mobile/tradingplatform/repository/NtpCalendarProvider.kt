/*
 * Supplies a Calendar by calling getNtpCalendarTime on the service at each invocation.
 */
package ru.alrevo.mobile.tradingplatform.repository

import java.util.Calendar

internal class NtpCalendarProvider(private val service: TradingServiceImpl) : () -> Calendar {
    override fun invoke() = service.getNtpCalendarTime()
}
