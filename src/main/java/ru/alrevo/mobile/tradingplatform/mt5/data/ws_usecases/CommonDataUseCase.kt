/*
 * Fetches the server's CommonResponse as a suspend call over the MT5 socket. getCommonData records
 * a fresh request id and continuation, then sends an empty CommonRequest. handleCommonResponse
 * resumes that caller only for a matching id, and a failed send resumes it with an exception
 * instead.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases

import com.lanralor.cpp.mobile.v2.CommonRequest
import com.lanralor.cpp.mobile.v2.CommonResponse
import com.lanralor.cpp.mobile.v2.Message
import com.google.protobuf.ByteString

import extensions.safeResume

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import okhttp3.WebSocket
import okio.ByteString.Companion.toByteString

import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.generateNextLong

import timber.log.Timber

class CommonDataUseCase (private val getSocket: () -> WebSocket?) {

    private var commonContinuation: Continuation<CommonResponse>? = null
    private val commonRequestType = CommonRequest::class.java.simpleName
    val commonResponseType = CommonResponse::class.java.simpleName
    /**
     * Holds -1 until the first call, then the latest request id.
     */
    private var commonRequestId: Long = -1

    suspend fun getCommonData(): CommonResponse {
        // Assigned before sending, so an immediate reply already matches.
        commonRequestId = generateNextLong()

        return suspendCoroutine { cont ->
            commonContinuation = cont

            val data = CommonRequest.newBuilder()
                .build()
                .toByteString()

            val message = Message.newBuilder()
                .setClientRequestId(commonRequestId)
                .setInnerType(commonRequestType)
                .setInnerMessage(data)
                .build()
                .toByteArray().toByteString()

            Timber.d("MT5 socket send : $commonRequestType")
            // With no socket, nothing is sent, so the caller is resumed with an error.
            if (getSocket()?.send(message) != true) {
                // Cleared so a matching reply after the failure resumes nothing.
                commonContinuation = null
                cont.resumeWithException(IllegalStateException("MT5 socket is not connected"))
            }
        }
    }

    fun handleCommonResponse(clientRequestId: Long, innerMessage: ByteString) {
        // !!! Important drop all unknown request id
        if (clientRequestId != commonRequestId) return
        val commonResponse = CommonResponse.parseFrom(innerMessage)

        Timber.d("MT5 socket handle : $commonResponseType")

        // Resumes the caller suspended in getCommonData with the parsed response.
        commonContinuation?.safeResume(commonResponse)
    }

}
