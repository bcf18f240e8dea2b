package ru.alrevo.mobile.tradingplatform.mt4.data.ws_client

import ru.alrevo.mobile.tradingplatform.network.RequestIdProvider

/**
 * All use cases take request ids from this one shared counter, so replies can be matched by
 * client_request_id.
 */
fun generateNextLong(): Long =
    RequestIdProvider.next.getAndIncrement()
