/*
 * Adds map and flatMap for koptional Optional. A None input yields None and the transform never
 * runs.
 */
package ru.alrevo.mobile.tradingplatform.core

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some

fun <T : Any, R : Any> Optional<out T>.flatMap(transform: (T) -> Optional<out R>): Optional<R> {
    return when (this) {
        is Some -> transform(value)
        is None -> None
    }
}

/**
 * Unlike flatMap, which returns the transform's Optional as is, map wraps the result in Some.
 */
fun <T : Any, R : Any> Optional<out T>.map(transform: (T) -> R): Optional<R> {
    return when (this) {
        is Some -> Some(transform(value))
        is None -> None
    }
}
