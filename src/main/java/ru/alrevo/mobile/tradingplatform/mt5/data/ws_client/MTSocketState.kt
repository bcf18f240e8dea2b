/*
 * Shares the socket's latest Opened or Failed state with observers through app-wide LiveData.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data.ws_client

import androidx.lifecycle.MutableLiveData

object MTSocketState {
    val socketConnectState = MutableLiveData<SocketConnectionState>()

    enum class SocketConnectionState {
        Opened, Failed
    }
}
