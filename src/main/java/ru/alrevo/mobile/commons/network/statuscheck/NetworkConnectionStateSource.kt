/*
 * Contract for a stream of connectivity states that callers subscribe to so they can react to
 * network changes.
 */
package ru.alrevo.mobile.commons.network.statuscheck

import io.reactivex.Observable

import ru.alrevo.mobile.commons.network.entity.NetworkConnectionState

interface NetworkConnectionStateSource {

    fun stateChanges(): Observable<NetworkConnectionState>
}
