/*
 * Adds Kotlin-friendly RxJava 2 helpers for Observable. One helper pairs each item with the next,
 * and three overloads adapt Kotlin lambdas to RxJava's BiFunction, Function3 and Function4 for
 * combineLatest over two, three or four sources.
 */
package ru.alrevo.mobile.tradingplatform.core

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4

/**
 * publish shares one upstream subscription between the source and its skip(1) copy. For items 1,
 * 2, 3 the result is (1,2), (2,3), and a source with fewer than two items emits no pair.
 */
fun <T> Observable<T>.pairwise(): Observable<Pair<T, T>> = publish { o -> Observable.zip(o, o.skip(1), BiFunction { t1: T, t2: T -> t1 to t2 }) }

/**
 * R is bound to Any because RxJava 2 rejects null emissions. Like Observable.combineLatest, no
 * value is emitted until every source has emitted once.
 */
fun <T1, T2, R : Any> combineLatest(source1: Observable<T1>, source2: Observable<T2>, combine: (T1, T2) -> R): Observable<R> {
    return Observable.combineLatest(source1, source2, BiFunction<T1, T2, R> { t1, t2 -> combine(t1, t2) })
}

fun <T1, T2, T3, R : Any> combineLatest(source1: Observable<T1>, source2: Observable<T2>, source3: Observable<T3>, combine: (T1, T2, T3) -> R): Observable<R> {
    return Observable.combineLatest(source1, source2, source3, Function3<T1, T2, T3, R> { t1, t2, t3 -> combine(t1, t2, t3) })
}

fun <T1, T2, T3, T4, R : Any> combineLatest(source1: Observable<T1>, source2: Observable<T2>, source3: Observable<T3>, source4: Observable<T4>, combine: (T1, T2, T3, T4) -> R): Observable<R> {
    return Observable.combineLatest(source1, source2, source3, source4, Function4<T1, T2, T3, T4, R> { t1, t2, t3, t4 -> combine(t1, t2, t3, t4) })
}
