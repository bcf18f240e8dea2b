/*
 * Looks up one symbol by its id over the WebSocket and suspends until the Symbol reply with the
 * matching client request id comes back. The request id and continuation live in single fields
 * shared by getInstrument and handleInstrumentsResponse, so each call replaces the previous
 * pending one.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases

import com.lanralor.cpp.mobile.v2.Message
import com.lanralor.cpp.mobile.v2.Symbol
import com.lanralor.cpp.mobile.v2.SymbolRequest
import com.google.protobuf.ByteString
import extensions.safeResume
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import okhttp3.WebSocket
import okio.ByteString.Companion.toByteString
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.generateNextLong
import timber.log.Timber

class GetInstrumentUseCase(private val getSocket: () -> WebSocket?) {

    private val symbolRequestType = "SymbolRequest"
    private val symbolResponseType = "Symbol"
    private var instrumentRequestId: Long = -1
    private var instrumentContinuation: Continuation<Symbol>? = null

    fun getSymbolResponseType(): String {
        return symbolResponseType
    }

    suspend fun getInstrument(instrumentId: String) =
        suspendCoroutine { continuation ->
            instrumentRequestId = generateNextLong()
            instrumentContinuation = continuation
            // The instrumentId string is sent unchanged as the request's symbol field.
            val symbol = SymbolRequest.newBuilder().apply {
                setSymbol(instrumentId)
            }.build()
            val message = Message.newBuilder().apply {
                clientRequestId = instrumentRequestId
                innerType = symbolRequestType
                innerMessage = symbol.toByteString()
            }
            val requestByteArray = message.build().toByteArray().toByteString()
            Timber.d("MT5 socket : getInstrumentRequest")
            getSocket()?.send(requestByteArray)
        }

    fun handleInstrumentsResponse(clientRequestId: Long, innerMessage: ByteString) {
        // Replies whose id differs from the latest request are ignored.
        if (instrumentRequestId != clientRequestId) return

        instrumentContinuation?.let { continuation ->
            Symbol.parseFrom(innerMessage).let { symbol ->
                continuation.safeResume(symbol)
                // Cleared after resuming, so a second reply with the same id finds no continuation
                // and is not parsed.
                instrumentContinuation = null
            }
        }
    }
}
