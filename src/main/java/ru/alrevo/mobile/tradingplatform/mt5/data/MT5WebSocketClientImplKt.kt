@file:JvmName("MT5WebSocketClientImplKt")

package ru.alrevo.mobile.tradingplatform.mt5.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.random.Random

/**
 * A second resume throws, which is expected here, since close or pong events can arrive more than
 * once.
 */
fun <T> safeResume(continuation: Continuation<T>, result: T) {
    try {
        continuation.resume(result)
    } catch (e: Exception) {
        // A continuation can be resumed only once; later attempts are ignored.
    }
}

/**
 * The upper bound is exclusive, so ids fall in 1..Long.MAX_VALUE - 1 and are never zero or
 * negative.
 */
fun generateRandomLong(): Long {
    return Random.nextLong(1, Long.MAX_VALUE)
}
