/*
 * Builds a new ProxyHolder from fixed local settings on each read.
 */
package ru.alrevo.mobile.commons

import ru.alrevo.common.network.proxy.ProxyHolder

val localProxyConfig: ProxyHolder
    get() = ProxyHolder(
        true,
        true,
        "203.0.113.10",
        9080,
        "mobileapp",
        "<PROXY_PASSWORD>"
    )
