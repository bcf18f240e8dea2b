/*
 * Turns a period in milliseconds into an Observable that ticks at once and then once every period.
 */
package ru.alrevo.mobile.tradingplatform.ui.components

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

object PeriodIntervalMapper : (Long) -> Observable<Long> {

    override fun invoke(period: Long): Observable<Long> {
        return Observable.interval(0, period, TimeUnit.MILLISECONDS)
    }
}
