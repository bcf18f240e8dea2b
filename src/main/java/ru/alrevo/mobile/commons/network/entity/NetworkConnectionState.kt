/*
 * Two-valued connectivity status emitted by NetworkConnectionStateSource implementations.
 */
package ru.alrevo.mobile.commons.network.entity

enum class NetworkConnectionState {
    Connected,
    Disconnected
}
