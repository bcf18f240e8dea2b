/*
 * Fetches one page of transactions over a WebSocket and suspends the caller until the reply with
 * the matching client request id arrives. getTransactionList builds a Page with a fixed size and
 * the caller's page number, wraps it in a TransactionListRequest inside a Message with a fresh id,
 * stores that id and the continuation, then sends it. handleTransactionListResponse accepts only a
 * reply with the stored id, resumes the caller with the parsed transactions and clears the
 * continuation. One call is tracked at a time; a newer call replaces the stored id and
 * continuation.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases

import com.lanralor.cpp.mobile.v2.Message
import com.lanralor.cpp.mobile.v2.Page
import com.lanralor.cpp.mobile.v2.Transaction
import com.lanralor.cpp.mobile.v2.TransactionListRequest
import com.lanralor.cpp.mobile.v2.TransactionListResponse
import extensions.safeResume
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import okhttp3.WebSocket
import okio.ByteString.Companion.toByteString
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.generateNextLong
import timber.log.Timber

class GetTransactionListUseCase(private val getSocket: () -> WebSocket?) {

    /**
     * Holds -1 before any request; only a reply with this id is handled.
     */
    private var transactionListRequestId: Long = -1L
    private var transactionListContinuation: Continuation<List<Transaction>>? = null
    private val transactionListRequestType = "TransactionListRequest"
    val transactionListResponseType = "TransactionListResponse"

    suspend fun getTransactionList(pageNumber: Int): List<Transaction> {
        return suspendCoroutine { transactionListContinuation ->
            transactionListRequestId = generateNextLong()
            this.transactionListContinuation = transactionListContinuation
            // pageNumber is passed through unchecked, so for pageNumber 3 the request asks for
            // page 3 at 100 entries per page, whatever numbering base the server uses.
            val page: Page = Page.newBuilder()
                .setSize(PAGE_SIZE)
                .setNumber(pageNumber)
                .build()
            val transactionListRequest: com.google.protobuf.ByteString =
                TransactionListRequest.newBuilder().setPage(page).build().toByteString()
            val socketMessage = Message.newBuilder()
                .setClientRequestId(transactionListRequestId)
                .setInnerType(transactionListRequestType)
                .setInnerMessage(transactionListRequest)
                .build().toByteArray()

            val data = socketMessage.toByteString()
            Timber.d("MT5 socket : getTransactionListRequest")
            // With no socket, nothing is sent, so the caller is resumed with an error.
            if (getSocket()?.send(data) != true) {
                this.transactionListContinuation = null
                transactionListContinuation.resumeWithException(IllegalStateException("MT5 socket is not connected"))
            }
        }
    }

    fun handleTransactionListResponse(
        clientRequestId: Long,
        innerMessage: com.google.protobuf.ByteString,
    ) {
        // Replies to other ids, such as an earlier page request, are ignored here.
        if (transactionListRequestId != clientRequestId) return
        transactionListContinuation?.let {
            val result = TransactionListResponse.parseFrom(innerMessage).transactionsList
            it.safeResume(result)
            // Reset so that a duplicate reply cannot resume the same caller twice.
            transactionListContinuation = null
        }
    }

    companion object {
        /**
         * Number of transactions asked for per page in every request.
         */
        private const val PAGE_SIZE = 100
    }
}
