/*
 * True until the state is Closed, for use with skipWhile when waiting to disconnect.
 */
package ru.alrevo.mobile.tradingplatform.repository

import ru.alrevo.mobile.tradingplatform.network.ConnectionState

internal object WaitForDisconnectPredicate : (ConnectionState) -> Boolean {
    override fun invoke(state: ConnectionState): Boolean {
        return state != ConnectionState.Closed
    }
}
