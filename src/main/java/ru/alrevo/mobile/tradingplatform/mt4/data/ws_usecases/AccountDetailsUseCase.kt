/*
 * Requests account details over the socket and exposes them as a state flow. Each
 * getAccountDetailsFlow call sends a fresh request with a new id, and every AccountDetails reply
 * routed here replaces the flow's value.
 */
package ru.alrevo.mobile.tradingplatform.mt4.data.ws_usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

import ru.alrevo.mobile.tradingplatform.mt4.data.ws_client.generateNextLong
import ru.alrevo.mobile.tradingplatform.network.request.WSRequest
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse

import timber.log.Timber

class AccountDetailsUseCase(private val sendMessage: (req: WSRequest) -> Unit) {

    private var accountRequestId: Long = -1L

    /**
     * Starts from an all-zero placeholder, so collectors get that value before the first reply
     * arrives.
     */
    private val accountDetailsFlow: MutableStateFlow<WSResponse.AccountDetails> =
        MutableStateFlow(WSResponse.AccountDetails(0, 0.0, 0.0F, 0.0, 0.0, 0.0F))

    fun getAccountDetailsFlow(): Flow<WSResponse.AccountDetails>  {
        sentAccountDetailsRequest()
        return accountDetailsFlow
    }

    private fun sentAccountDetailsRequest() {
        accountRequestId = generateNextLong()
        WSRequest.AccountDetails(accountRequestId).also {
            Timber.d("MT4 socket send : AccountDetails $it")
            sendMessage(it)
        }
    }

    fun handleAccountDetailsResponse(response: WSResponse.AccountDetails) {
        Timber.d("MT4 socket handle : AccountDetails")
        accountDetailsFlow.tryEmit(response)
    }
}
