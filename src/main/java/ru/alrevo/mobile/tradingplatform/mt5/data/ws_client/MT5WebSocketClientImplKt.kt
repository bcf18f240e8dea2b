/*
 * Generates request ids by taking the shared RequestIdProvider counter's value, then incrementing
 * it.
 */
@file:JvmName("MT5WebSocketClientImplKt")

package ru.alrevo.mobile.tradingplatform.mt5.data.ws_client

import ru.alrevo.mobile.tradingplatform.network.RequestIdProvider

fun generateNextLong(): Long {
    return RequestIdProvider.next.getAndIncrement()
}
