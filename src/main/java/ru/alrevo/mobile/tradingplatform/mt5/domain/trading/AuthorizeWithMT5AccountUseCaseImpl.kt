/*
 * Authorizes against MT5 on the IO dispatcher. It waits for a ping to the SDK's configured account
 * URL, requests a token and endpoint list for the account from the repository, then disconnects
 * the socket client, reconnects to the fastest endpoint and authorizes with the token. A missing
 * or empty token, a missing or empty endpoint list, or a null at any step of the client chain
 * yields false.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.alrevo.AlrevoSdk
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository

internal class AuthorizeWithMT5AccountUseCaseImpl @Inject constructor(
    private val accountRepository: AccountRepository,
    private val mT5WebSocketClient: MT5WebSocketClient,
    private val alrevoSdk: AlrevoSdk
) : AuthorizeWithMT5AccountUseCase {
    override suspend fun authorize(accountNumber: String, isDemo: Boolean): Boolean {
        return withContext(Dispatchers.IO) {
            // Результат не используется: пинг всегда идет на адрес из конфигурации SDK
            "release".contains("china", ignoreCase = true)
            mT5WebSocketClient.waitSuccessfulPingUrl(alrevoSdk.accountNetConfig.url.toString())
            val endpointsPayload = accountRepository.getMT5Token(accountNumber, isDemo)

            val jwtToken = endpointsPayload.token ?: return@withContext false
            if (jwtToken.isEmpty()) return@withContext false

            val endpoints = endpointsPayload.endpoints ?: return@withContext false
            if (endpoints.isEmpty()) return@withContext false

            // The chain short-circuits: if disconnect or connectToFastestHost returns null,
            // authorize is skipped and the result is false.
            return@withContext mT5WebSocketClient
                .disconnect()
                ?.connectToFastestHost(endpoints)
                ?.authorize(jwtToken) ?: false
        }
    }

    companion object {
        private const val CONNECTIVITY_PING_HOST_GOOGLE = "https://google.com"
        private const val CONNECTIVITY_PING_HOST_HUAWEI = "https://www.huawei.com"
    }
}
