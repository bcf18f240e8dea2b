/*
 * Contract for switching a stored proxy on or off and exposing it to OkHttp.
 */
package ru.alrevo.common.network.proxy

import java.net.Proxy
import okhttp3.Authenticator

interface IProxyManager {
    fun enableProxy()
    fun disableProxy()
    fun setupAuth()
    fun getProxy(): Proxy
    fun getAuthenticator(): Authenticator
}
