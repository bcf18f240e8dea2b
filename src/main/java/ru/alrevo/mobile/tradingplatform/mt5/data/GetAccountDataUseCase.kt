/*
 * Requests account data over the socket and exposes the replies as a state flow.
 * getAccountDataFlow sends the request and returns the flow, which starts out holding an empty
 * Account. handleAccountResponse pushes each parsed reply into the flow, and clear resets it to
 * empty.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data

import com.lanralor.cpp.mobile.v2.Account
import com.lanralor.cpp.mobile.v2.AccountRequest
import com.lanralor.cpp.mobile.v2.Message
import com.google.protobuf.ByteString
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.WebSocket
import okio.ByteString.Companion.toByteString
import timber.log.Timber

class GetAccountDataUseCase(
    private val getSocket: () -> WebSocket?
) {

    private val accountRequestType = "AccountRequest"
    val accountResponseType = "Account"
    private var accountRequestId: Long = -1L

    /**
     * The same flow is returned on every call and holds only the latest account.
     */
    private val flow = MutableStateFlow(Account.newBuilder().build())

    fun getAccountDataFlow(): Flow<Account> {
        // A new id is generated and the request is sent again on every call.
        accountRequestId = generateRandomLong()

        val authRequest = AccountRequest.newBuilder().build()
            .toByteString()
        val frame = Message.newBuilder()
            .apply {
                clientRequestId = accountRequestId
                innerType = accountRequestType
                innerMessage = authRequest
            }
            .build()
            .toByteArray().toByteString()

        Timber.d("MT5 socket : Get account data")
        // The result of send is ignored. With a null socket no request goes out, and the flow
        // keeps its current value.
        getSocket()?.send(frame)

        return flow
    }

    suspend fun handleAccountResponse(clientRequestId: Long, innerMessage: ByteString) {
        val account = Account.parseFrom(innerMessage)
        flow.emit(account)
    }

    suspend fun clear() {
        // A state flow drops values equal to the current one, so clearing an already empty account
        // emits nothing.
        flow.emit(Account.newBuilder().build())
    }

}
