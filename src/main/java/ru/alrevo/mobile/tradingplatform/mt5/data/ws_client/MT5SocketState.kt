/*
 * Process-wide LiveData holding the latest socket state, Opened or Failed, and empty until set.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data.ws_client

import androidx.lifecycle.MutableLiveData

object MT5SocketState {

    enum class SocketConnectionState {
        Opened, Failed
    }

    val socketConnectState = MutableLiveData<SocketConnectionState>()
}
