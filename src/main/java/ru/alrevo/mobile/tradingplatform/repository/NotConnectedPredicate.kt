/*
 * Returns true for every connection state except Connected, so all other states pass.
 */
package ru.alrevo.mobile.tradingplatform.repository

import ru.alrevo.mobile.tradingplatform.network.ConnectionState

private object NotConnectedPredicate : (ConnectionState) -> Boolean {
    override fun invoke(it: ConnectionState) = it != ConnectionState.Connected
}
