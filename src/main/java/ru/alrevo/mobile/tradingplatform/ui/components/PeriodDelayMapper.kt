package ru.alrevo.mobile.tradingplatform.ui.components

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

object PeriodDelayMapper : (Long) -> Observable<Long> {

    override fun invoke(period: Long): Observable<Long> {
        // A one-second period is emitted at once, any other after a delay of its own length
        if (period == 1_000L) {
            return Observable.just(period)
        } else {
            // With no scheduler given, delay emits on RxJava's computation scheduler. For example,
            // 500 arrives after 500 ms.
            return Observable.just(period).delay(period, TimeUnit.MILLISECONDS)
        }
    }
}
