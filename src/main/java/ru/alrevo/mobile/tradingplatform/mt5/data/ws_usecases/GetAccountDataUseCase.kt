/*
 * Keeps the latest Account in a StateFlow. Each call to getAccountDataFlow sends one
 * AccountRequest and returns the same shared flow, and handleAccountResponse pushes each parsed
 * Account into it. clear resets the flow to an empty Account.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases

import com.lanralor.cpp.mobile.v2.Account
import com.lanralor.cpp.mobile.v2.AccountRequest
import com.lanralor.cpp.mobile.v2.Message
import com.google.protobuf.ByteString
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.WebSocket
import okio.ByteString.Companion.toByteString
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.generateNextLong
import timber.log.Timber

class GetAccountDataUseCase(private val getSocket: () -> WebSocket?) {

    private val accountRequestType = "AccountRequest"
    val accountResponseType = "Account"
    private var accountRequestId: Long = -1
    /**
     * Starts with an empty Account, so collectors receive that value before any response.
     * StateFlow skips a value equal to its current one, so an unchanged Account does not notify
     * again.
     */
    private val flow = MutableStateFlow(Account.newBuilder().build())

    fun getAccountDataFlow(): Flow<Account> {
        val accountRequest = AccountRequest.newBuilder().build().toByteString()
        accountRequestId = generateNextLong()
        val message = Message.newBuilder().apply {
            clientRequestId = accountRequestId
            innerType = accountRequestType
            innerMessage = accountRequest
        }
        val requestByteArray = message.build().toByteArray().toByteString()
        Timber.d("MT5 socket send : AccountRequest")
        // With a null socket nothing is sent, but the flow is still returned.
        getSocket()?.send(requestByteArray)
        return flow
    }

    suspend fun handleAccountResponse(clientRequestId: Long, innerMessage: ByteString?) {
        Timber.d("MT5 socket handle : Account")
        flow.emit(Account.parseFrom(innerMessage))
    }

    suspend fun clear() {
        flow.emit(Account.newBuilder().build())
    }
}
