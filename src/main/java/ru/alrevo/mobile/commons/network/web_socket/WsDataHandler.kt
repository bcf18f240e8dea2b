/*
 * Turns raw WebSocket text into a stream of objects of type T. The handler registers itself as the
 * client's message listener, parses each message with Gson and pushes the result into a
 * BehaviorSubject, so a new subscriber first receives the latest value. A counter of handed-out
 * Flowables connects the client on the first request and disconnects when the last one is
 * cancelled.
 */
package ru.alrevo.mobile.commons.network.web_socket

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import ru.alrevo.common.log.Log

class WsDataHandler<out T> (
        private val wsClient: WsClient,
        private val gson: Gson,
        private val type: Class<T>) : WsMessageListener {

    private val streamSubject = BehaviorSubject.create<T>()
    private var subscribersCount = 0


    init {
        wsClient.messageListener = this
    }

    /**
     * The new URL triggers connect right away only while a Flowable is outstanding; otherwise the
     * next getObservable connects.
     */
    fun setWsUrl(url: String) {
        wsClient.wsUrl = url
        if (subscribersCount > 0) {
            wsClient.connect()
        }
    }

    fun getObservable(): Flowable<@UnsafeVariance T> {
        if (subscribersCount == 0) {
            startDataStream()
        }
        subscribersCount++
        val cancel = {
            subscribersCount--
            if (subscribersCount == 0) {
                stopDataStream()
            }
        }
        return streamSubject
                .toFlowable(BackpressureStrategy.BUFFER)
                .doOnCancel(cancel)
    }

    override fun onMessage(message: String) {
        try {
            // Malformed JSON is logged and dropped without ending the stream.
            val data = gson.fromJson(message, type)
            streamSubject.onNext(data!!)
        } catch (e: JsonSyntaxException) {
            Log.e(this, e)
        }

    }

    private fun startDataStream() {
        wsClient.connect()
    }

    private fun stopDataStream() {
        wsClient.disconnect()
    }

    private fun restartDataStream() {
        stopDataStream()
        startDataStream()
    }

}
