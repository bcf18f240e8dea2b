/*
 * Requests the list of symbol names over a WebSocket and suspends the caller until the reply with
 * the matching client request id arrives. getInstrumentNames stores a fresh id and the
 * continuation, then sends an empty SymbolNamesRequest wrapped in a Message tagged with that id
 * and the request type name. handleInstrumentNamesResponse compares each reply's id with the
 * stored one, parses the symbols, resumes the caller and clears the continuation. Only one call is
 * tracked: a second call before the reply overwrites the stored id and continuation.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases

import com.lanralor.cpp.mobile.v2.Message
import com.lanralor.cpp.mobile.v2.SymbolName
import com.lanralor.cpp.mobile.v2.SymbolNamesRequest
import com.lanralor.cpp.mobile.v2.SymbolNamesResponse
import extensions.safeResume
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import okhttp3.WebSocket
import okio.ByteString.Companion.toByteString
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.generateNextLong
import timber.log.Timber

class InstrumentNamesUseCase(private val getSocket: () -> WebSocket?) {

    /**
     * Stays -1 until the first request.
     */
    private var instrumentNamesRequestId: Long = -1L
    private var instrumentNamesContinuation: Continuation<List<SymbolName>>? = null
    private val symbolNamesRequestType = "SymbolNamesRequest"
    val symbolNamesResponseType = "SymbolNamesResponse"

    suspend fun getInstrumentNames(): List<SymbolName> {
        return suspendCoroutine { instrumentNamesContinuation ->
            instrumentNamesRequestId = generateNextLong()
            this.instrumentNamesContinuation = instrumentNamesContinuation
            val request: com.google.protobuf.ByteString = SymbolNamesRequest.newBuilder()
                .build().toByteString()
            val socketMessage = Message.newBuilder()
                .setClientRequestId(instrumentNamesRequestId)
                .setInnerType(symbolNamesRequestType)
                .setInnerMessage(request)
                .build().toByteArray()
            val data = socketMessage.toByteString()
            Timber.d("MT5 socket : getInstrumentNamesRequest")
            // With no socket, nothing is sent, so the caller is resumed with an error.
            if (getSocket()?.send(data) != true) {
                this.instrumentNamesContinuation = null
                instrumentNamesContinuation.resumeWithException(IllegalStateException("MT5 socket is not connected"))
            }
        }
    }

    fun handleInstrumentNamesResponse(
        clientRequestId: Long,
        innerMessage: com.google.protobuf.ByteString
    ) {
        // A reply to any other id leaves the pending call untouched.
        if (instrumentNamesRequestId != clientRequestId) return
        instrumentNamesContinuation?.let {
            val result = SymbolNamesResponse.parseFrom(innerMessage).symbolsList
            it.safeResume(result)
            // Cleared after resuming, so a repeated reply with the same id is skipped.
            instrumentNamesContinuation = null
        }
    }
}
