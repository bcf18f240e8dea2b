/*
 * True until the state is Connected, for use with skipWhile when waiting to connect.
 */
package ru.alrevo.mobile.tradingplatform.repository

import ru.alrevo.mobile.tradingplatform.network.ConnectionState

internal object WaitForConnectPredicate : (ConnectionState) -> Boolean {
    override fun invoke(state: ConnectionState): Boolean {
        return state != ConnectionState.Connected
    }
}
