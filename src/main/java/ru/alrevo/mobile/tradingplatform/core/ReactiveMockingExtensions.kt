package ru.alrevo.mobile.tradingplatform.core

import android.os.SystemClock

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

private const val MOCK_NOTIFICATION_DEFAULT_DELAY_MS = 2000L

fun <T> Observable<T>.hotSwapWithSuccess(result: T, delayMillis: Long = MOCK_NOTIFICATION_DEFAULT_DELAY_MS): Observable<T> {
    return Observable.fromCallable {
        // SystemClock.sleep blocks the io worker thread and, unlike Thread.sleep, does not end
        // early on interruption.
        SystemClock.sleep(delayMillis)
        result
    }.subscribeOn(Schedulers.io())
}

fun <T> Observable<T>.hotSwapWithError(error: Throwable, delayMillis: Long = MOCK_NOTIFICATION_DEFAULT_DELAY_MS): Observable<T> {
    return Observable.fromCallable<T> {
        SystemClock.sleep(delayMillis)
        // The throw inside fromCallable reaches subscribers as onError after the delay, not as an
        // exception at the call site.
        throw error
    }.subscribeOn(Schedulers.io())
}

fun Completable.hotSwapWithSuccess(delayMillis: Long = MOCK_NOTIFICATION_DEFAULT_DELAY_MS): Completable {
    return Completable.fromAction {
        SystemClock.sleep(delayMillis)
    }.subscribeOn(Schedulers.io())
}

fun Completable.hotSwapWithError(error: Throwable, delayMillis: Long = MOCK_NOTIFICATION_DEFAULT_DELAY_MS): Completable {
    return Completable.fromAction {
        SystemClock.sleep(delayMillis)
        // The error is thrown after the sleep, so it reaches subscribers as onError once the delay
        // ends.
        throw error
    }.subscribeOn(Schedulers.io())
}

/**
 * The Single variant emits exactly one value, result, after the delay.
 */
fun <T> Single<T>.hotSwapWithSuccess(result: T, delayMillis: Long = MOCK_NOTIFICATION_DEFAULT_DELAY_MS): Single<T> {
    return Single.fromCallable {
        SystemClock.sleep(delayMillis)
        result
    }.subscribeOn(Schedulers.io())
}

fun <T> Single<T>.hotSwapWithError(error: Throwable, delayMillis: Long = MOCK_NOTIFICATION_DEFAULT_DELAY_MS): Single<T> {
    return Single.fromCallable<T> {
        SystemClock.sleep(delayMillis)
        throw error
    }.subscribeOn(Schedulers.io())
}
