package ru.alrevo.mobile.commons.network.web_socket

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import timber.log.Timber

/**
 * The rates stream socket. The server pushes every message once the socket is open; each text
 * message goes to messageListener.
 */
class WsClient(private val okHttpClient: OkHttpClient) {

    var messageListener: WsMessageListener? = null

    /**
     * Used by the next connect; until it is set, connect does nothing.
     */
    var wsUrl: String? = null

    private var webSocket: WebSocket? = null

    /**
     * An open socket is closed first, so a changed wsUrl takes effect.
     */
    fun connect() {
        disconnect()
        val url = wsUrl ?: return
        webSocket = okHttpClient.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                messageListener?.onMessage(text)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                Timber.e(t, "rates socket failed")
            }
        })
    }

    fun disconnect() {
        webSocket?.close(NORMAL_CLOSURE_STATUS, null)
        webSocket = null
    }

    private companion object {
        const val NORMAL_CLOSURE_STATUS = 1000
    }
}
