/*
 * Callback for raw text messages; WsDataHandler registers itself as one on its WsClient.
 */
package ru.alrevo.mobile.commons.network.web_socket

interface WsMessageListener {

    fun onMessage(message: String)

}
