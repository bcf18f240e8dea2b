/*
 * Built-in proxy settings, enabled and with credentials, that enableProxy stores when nothing is
 * saved yet.
 */
package ru.alrevo.common.network.proxy

fun getLocalProxyConfig() = ProxyHolder(
    isEnabled = true,
    hasAuth = true,
    host = "203.0.113.10",
    port = 9080,
    username = "mobileapp",
    password = "PROXY_PASSWORD_PLACEHOLDER"
)
