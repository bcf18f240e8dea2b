/*
 * Groups string constants naming socket connection and authorization analytics events, plus a
 * separate SOCKET value.
 */
package ru.alrevo.mobile.tradingplatform.network.analytics

object SocketEvent {
    const val CONNECTION_FAILED = "socket_connection_error_debug"
    const val AUTHORIZATION_FAILED = "socket_auth_error_debug"
    const val AUTHORIZATION_SUCCESS = "socket_auth_success_debug"
    const val SOCKET = "Socket"
}
