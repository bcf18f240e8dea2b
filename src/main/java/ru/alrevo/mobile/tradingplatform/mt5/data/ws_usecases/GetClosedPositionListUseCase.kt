/*
 * Fetches closed positions for a from–to range. getClosedPositionList stores a new request id and
 * the continuation, wraps the range in a Message envelope and sends it as one binary WebSocket
 * frame. handleClosedPositionListResponse resumes that caller with the parsed positions only when
 * the reply's id equals the stored one. It then drops the continuation, so the slot stays empty
 * until the next call.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases

import com.lanralor.cpp.mobile.v2.ClosedPositionListRequest
import com.lanralor.cpp.mobile.v2.ClosedPositionListResponse
import com.lanralor.cpp.mobile.v2.Message
import com.lanralor.cpp.mobile.v2.Position
import com.google.protobuf.ByteString
import extensions.safeResume
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import okhttp3.WebSocket
import okio.ByteString.Companion.toByteString
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.generateNextLong
import timber.log.Timber

class GetClosedPositionListUseCase(private val getSocket: () -> WebSocket?) {

    private val closedPositionListRequestType = "ClosedPositionListRequest"
    private val closedPositionListResponseType = "ClosedPositionListResponse"
    /**
     * Holds -1 until the first request, and each call overwrites it, so only the latest request's
     * reply can pass the id check.
     */
    private var closedPositionListRequestId: Long = -1
    private var closedPositionListContinuation: Continuation<List<Position>>? = null

    fun getClosedPositionListResponseType(): String {
        return closedPositionListResponseType
    }

    suspend fun getClosedPositionList(from: Long, to: Long) =
        suspendCoroutine { continuation ->
            closedPositionListRequestId = generateNextLong()
            closedPositionListContinuation = continuation
            val range = ClosedPositionListRequest.newBuilder().apply {
                setFrom(from)
                setTo(to)
            }.build()
            val message = Message.newBuilder().apply {
                clientRequestId = closedPositionListRequestId
                innerType = closedPositionListRequestType
                innerMessage = range.toByteString()
            }
            // The inner request is serialized first and nested as bytes. The outer Message is then
            // serialized and wrapped as an okio ByteString, which OkHttp sends as a binary
            // message.
            val requestByteArray = message.build().toByteArray().toByteString()
            Timber.d("MT5 socket : getClosedPositionListRequest")
            // With no socket, nothing is sent, so the caller is resumed with an error.
            if (getSocket()?.send(requestByteArray) != true) {
                closedPositionListContinuation = null
                continuation.resumeWithException(IllegalStateException("MT5 socket is not connected"))
            }
        }

    fun handleClosedPositionListResponse(clientRequestId: Long, innerMessage: ByteString) {
        // parseFrom runs only after this check and the null check below. It throws
        // InvalidProtocolBufferException on malformed bytes.
        if (closedPositionListRequestId != clientRequestId) return

        closedPositionListContinuation?.let { continuation ->
            val closedPositionList =
                ClosedPositionListResponse.parseFrom(innerMessage).positionsList

            continuation.safeResume(closedPositionList)
            closedPositionListContinuation = null
        }
    }
}
