/*
 * Requests the MT5 symbol list over a WebSocket and turns the asynchronous reply back into a
 * suspending call. getInstruments stores a fresh request id and its continuation, wraps an empty
 * SymbolListRequest in a Message tagged with that id and the request class name, and sends it.
 * handleInstrumentsResponse, fed a reply's id and payload, parses the symbols and resumes the
 * stored continuation. Only one request id and one continuation are kept, so a new call replaces
 * any pending one.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases

import com.lanralor.cpp.mobile.v2.Message
import com.lanralor.cpp.mobile.v2.Symbol
import com.lanralor.cpp.mobile.v2.SymbolListRequest
import com.lanralor.cpp.mobile.v2.SymbolListResponse
import com.google.protobuf.ByteString
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.WebSocket
import okio.ByteString.Companion.toByteString
import ru.alrevo.mobile.tradingplatform.mt5.data.generateRandomLong
import extensions.safeResume
import timber.log.Timber

class InstrumentsUseCase(
    private val getSocket: () -> WebSocket?
) {

    private val symbolListRequestType = SymbolListRequest::class.java.simpleName
    private val symbolListResponseType = SymbolListResponse::class.java.simpleName
    /**
     * Stays -1 until the first request, and handleInstrumentsResponse compares incoming ids
     * against it.
     */
    private var instrumentsRequestId: Long = -1
    private var instrumentsContinuation: Continuation<List<Symbol>>? = null

    suspend fun getInstruments(): List<Symbol> =
        suspendCoroutine { continuation ->
            instrumentsRequestId = generateRandomLong()
            instrumentsContinuation = continuation

            // Создаем тело запроса
            val messageWrapBody = SymbolListRequest.newBuilder()
                .build()
                .toByteString()

            // Оборачиваем тело запроса в обертку для отправки на сервер
            val messageWrapSocket = Message.newBuilder().apply {
                clientRequestId =
                    instrumentsRequestId // client assigned id for the message, returned in response
                // The simple class name tags the payload, so the receiver knows to parse
                // innerMessage as a SymbolListRequest.
                innerType = symbolListRequestType
                innerMessage = messageWrapBody
            }
                .build()
                .toByteArray()
                .toByteString()

            // Теперь полученное сообщение можно отправить на сервер
            Timber.d("MT5 socket : getInstrumentsRequest")
            // With no socket, nothing is sent, so the caller is resumed with an error.
            if (getSocket()?.send(messageWrapSocket) != true) {
                instrumentsContinuation = null
                continuation.resumeWithException(IllegalStateException("MT5 socket is not connected"))
            }
        }

    fun getSymbolListResponseType(): String = symbolListResponseType

    suspend fun handleInstrumentsResponse(clientRequestId: Long, innerMessage: ByteString) {
        // Replies whose id differs from the latest request are dropped here, leaving the
        // continuation untouched.
        if (instrumentsRequestId != clientRequestId) return

        val continuation = instrumentsContinuation

        continuation?.let {
            withContext(Dispatchers.IO) {
                val response = SymbolListResponse.parseFrom(innerMessage)
                response.symbolsList.let {
                    continuation.safeResume(it)
                    // Clearing after resuming means a duplicate reply with the same id finds no
                    // continuation and does nothing.
                    instrumentsContinuation = null
                }
            }
        }
    }
}
