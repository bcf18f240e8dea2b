/*
 * Turns Android connectivity updates from ReactiveNetwork into the app's two-state enum, with the
 * work subscribed on the io scheduler. Only the CONNECTED state maps to Connected, and every other
 * state, such as CONNECTING or SUSPENDED, becomes Disconnected.
 */
package ru.alrevo.mobile.commons.network.statuscheck

import android.content.Context
import android.net.NetworkInfo

import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ru.alrevo.mobile.commons.network.entity.NetworkConnectionState
import ru.alrevo.mobile.tradingplatform.di.ApplicationContext

class NetworkConnectionStateSourceImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : NetworkConnectionStateSource {

    override fun stateChanges(): Observable<NetworkConnectionState> =
        try {
            // The catch covers only exceptions thrown while the Observable is being built. Errors
            // emitted after subscription reach subscribers unchanged.
            ReactiveNetwork.observeNetworkConnectivity(context)
                .subscribeOn(Schedulers.io())
                .map {
                    when (it.state() == NetworkInfo.State.CONNECTED) {
                        true -> NetworkConnectionState.Connected
                        false -> NetworkConnectionState.Disconnected
                    }
                }
        } catch (e: SecurityException) {
            // Without permission to observe connectivity, assume the device is connected
            Observable.just(NetworkConnectionState.Connected)
        }
}
