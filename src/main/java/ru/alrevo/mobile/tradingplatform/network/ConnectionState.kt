/*
 * These are connection lifecycle stages, from not started through to closed or failed.
 */
package ru.alrevo.mobile.tradingplatform.network

enum class ConnectionState {
    NotInitialized,
    Initializing,
    Connected,
    Disconnecting,
    Closed,
    Failed
}
