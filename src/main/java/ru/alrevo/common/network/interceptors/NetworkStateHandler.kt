/*
 * Tracks the device's connection type and publishes it as an Rx stream. init must run first: it
 * looks up the Wi-Fi and connectivity services and registers this object for connectivity-change
 * broadcasts. After that, each matching broadcast recomputes the state and pushes it into a
 * BehaviorSubject, so a new subscriber immediately gets the latest value.
 */
package ru.alrevo.common.network.interceptors

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

object NetworkStateHandler : BroadcastReceiver() {

    private val ACTION_CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE"
    private val stateSubject = BehaviorSubject.create<State>()
    private lateinit var wifiManager: WifiManager
    private lateinit var connectivityManager: ConnectivityManager

    val observer: Observable<State>
        get() = stateSubject.hide()

    fun init(context: Context) {
        wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        try {
            context.registerReceiver(this, IntentFilter(ACTION_CONNECTIVITY_CHANGE))
        } catch (e: SecurityException) {
            // If registration is refused, subscribers receive OFFLINE instead of getting no value
            // at all.
            stateSubject.onNext(State.OFFLINE)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (ACTION_CONNECTIVITY_CHANGE == intent.action) {
            stateSubject.onNext(identifyState())
        }
    }

    private fun identifyState(): State {
        // Wi-Fi being switched on is checked first and wins even when no network is connected.
        // Otherwise a connected active network counts as GSM, and a missing or disconnected one
        // counts as OFFLINE.
        if (wifiManager.isWifiEnabled) {
            return State.WIFI
        }

        val networkInfo = connectivityManager.activeNetworkInfo


        return if (networkInfo?.isConnected == true) {
            State.GSM
        } else State.OFFLINE

    }

    enum class State {
        OFFLINE, WIFI, GSM
    }
}
