package ru.alrevo.core

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4

/**
 * Extension function to emit a pair of a previous and a next value to [Observable]
 */
fun <T> Observable<T>.pairwise(): Observable<Pair<T, T>> = publish { single ->
    Observable.zip(single, single.skip(1), BiFunction { x: T, y: T -> x to y })
}

/**
 * Alternative implementation of combines the most recently emitted items from each of the [source1] and [source2] [Observable] sources, using the [combine] function
 */
fun <T1, T2, R : Any> combineLatest(
    source1: Observable<T1>,
    source2: Observable<T2>,
    combine: (T1, T2) -> R
): Observable<R> = Observable.combineLatest(
    source1,
    source2,
    BiFunction { first, second -> combine.invoke(first, second) }
)

/**
 * Alternative implementation of combines the most recent items from each of the [source1], [source2] and [source3] [Observable] sources, using the [combine] function
 */
fun <T1, T2, T3, R : Any> combineLatest(
    source1: Observable<T1>,
    source2: Observable<T2>,
    source3: Observable<T3>,
    combine: (T1, T2, T3) -> R
): Observable<R> = Observable.combineLatest(
    source1,
    source2,
    source3,
    Function3 { first, second, third -> combine.invoke(first, second, third) }
)

/**
 * Alternative implementation of combines the most recent items from each of the [source1], [source2] and [source3] and [source4] [Observable] sources, using the [combine] function
 */
fun <T1, T2, T3, T4, R : Any> combineLatest(
    source1: Observable<T1>,
    source2: Observable<T2>,
    source3: Observable<T3>,
    source4: Observable<T4>,
    combine: (T1, T2, T3, T4) -> R
): Observable<R> = Observable.combineLatest(
    source1,
    source2,
    source3,
    source4,
    Function4 { first, second, third, fourth -> combine.invoke(first, second, third, fourth) }
)
