/*
 * Requests the open position list over a WebSocket and suspends the caller until the reply with
 * the matching client request id arrives. getPositionList sends an empty PositionListRequest
 * inside a Message tagged with a fresh id and the request type name, after storing that id and the
 * continuation in fields. handlePositionListResponse checks each reply's id against the stored
 * one, then parses the positions, resumes the caller and clears the continuation. One call is
 * tracked at a time, so starting another replaces the stored id and continuation.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases

import com.lanralor.cpp.mobile.v2.Message
import com.lanralor.cpp.mobile.v2.Position
import com.lanralor.cpp.mobile.v2.PositionListRequest
import com.lanralor.cpp.mobile.v2.PositionListResponse
import extensions.safeResume
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import okhttp3.WebSocket
import okio.ByteString.Companion.toByteString
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.generateNextLong
import timber.log.Timber

class GetPositionListUseCase(private val getSocket: () -> WebSocket?) {

    /**
     * Stays -1 until the first request is built.
     */
    private var positionListRequestId: Long = -1L
    private var positionListContinuation: Continuation<List<Position>>? = null
    private val positionListRequestType = "PositionListRequest"
    val positionListResponseType = "PositionListResponse"

    suspend fun getPositionList(): List<Position> {
        return suspendCoroutine { positionListContinuation ->
            positionListRequestId = generateNextLong()
            this.positionListContinuation = positionListContinuation
            val positionListRequest: com.google.protobuf.ByteString =
                PositionListRequest.newBuilder()
                    .build().toByteString()
            val socketMessage = Message.newBuilder()
                .setClientRequestId(positionListRequestId)
                .setInnerType(positionListRequestType)
                .setInnerMessage(positionListRequest)
                .build().toByteArray()
            val data = socketMessage.toByteString()
            Timber.d("MT5 socket : getPositionListRequest")
            // With no socket, nothing is sent, so the caller is resumed with an error.
            if (getSocket()?.send(data) != true) {
                this.positionListContinuation = null
                positionListContinuation.resumeWithException(IllegalStateException("MT5 socket is not connected"))
            }
        }
    }

    fun handlePositionListResponse(
        clientRequestId: Long,
        innerMessage: com.google.protobuf.ByteString
    ) {
        // Logs every reply, including the ones the id check below then drops.
        Timber.d("MT5 socket : handlePositionListResponse")
        // A reply to any other request id returns without touching the pending call.
        if (positionListRequestId != clientRequestId) return
        positionListContinuation?.let {
            val result = PositionListResponse.parseFrom(innerMessage).positionsList
            it.safeResume(result)
            // Cleared so that a second reply with the same id is ignored.
            positionListContinuation = null
        }
    }
}
