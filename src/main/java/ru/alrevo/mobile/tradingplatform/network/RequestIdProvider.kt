/*
 * This is a shared atomic counter starting at one, and callers draw numbers from next.
 */
package ru.alrevo.mobile.tradingplatform.network

import java.util.concurrent.atomic.AtomicLong

object RequestIdProvider {

    val next = AtomicLong(1L)
}
