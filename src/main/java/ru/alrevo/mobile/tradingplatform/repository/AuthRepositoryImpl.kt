/*
 * Authorizes by requesting a token from the network, passing locale codes from LocaleProvider,
 * then storing the token and websocket endpoints in AuthPersistence. authorize goes through the
 * authorized API and the error handler, while authorizeDemo uses the unauthorized API and sends
 * the blocked free account ids. Each stops the TRADING_SCREEN_GETTING_TOKEN trace when a response
 * arrives and then discards the response, so callers only learn of completion or error.
 */
package ru.alrevo.mobile.tradingplatform.repository

import io.reactivex.Completable
import javax.inject.Inject
import ru.alrevo.analytics.app_performance.BaseAppPerformance
import ru.alrevo.analytics.app_performance.TRADING_SCREEN_GETTING_TOKEN
import ru.alrevo.common.network.ErrorHandler
import ru.alrevo.mobile.tradingplatform.core.locale.LocaleProvider
import ru.alrevo.mobile.tradingplatform.network.AuthorizedApi
import ru.alrevo.mobile.tradingplatform.network.UnauthorizedApi
import ru.alrevo.mobile.tradingplatform.network.response.AuthTokenResponse
import ru.alrevo.mobile.tradingplatform.repository.mapper.error.requireField
import ru.alrevo.mobile.tradingplatform.repository.mapper.error.toDomainErrorModel
import ru.alrevo.mobile.tradingplatform.storage.AuthPersistence
import ru.alrevo.mobile.tradingplatform.storage.account.FreeAccountIdsPersistence
import ru.alrevo.mobile.tradingplatform.storage.entity.FreeAccount

class AuthRepositoryImpl @Inject constructor(
        private val unauthorizedApi: UnauthorizedApi,
        private val authorizedApi: AuthorizedApi,
        private val authPersistence: AuthPersistence,
        private val localeProvider: LocaleProvider,
        private val freeAccountIdsPersistence: FreeAccountIdsPersistence,
        private val errorHandler: ErrorHandler,
        private val appPerformance: BaseAppPerformance
) : AuthRepository {

    /**
     * isDemo is sent as 1 or 0. checkAuthAndMap is applied to the stream, and firstOrError takes
     * the first response or fails if the stream ends empty.
     */
    override fun authorize(accountNumber: String, isDemo: Boolean): Completable {
        return authorizedApi.getAuthTokenOld(
                localeProvider.getOperatorCountryCode(),
                localeProvider.getPhoneCountryCode(),
                localeProvider.getLocaleForWebServices(),
                accountNumber,
                if (isDemo) 1 else 0
        )
                .compose(errorHandler.checkAuthAndMap(AuthTokenResponse::class))
                .firstOrError()
                .doOnSuccess { response ->
                    appPerformance.stopTrace(TRADING_SCREEN_GETTING_TOKEN)
                    // A response with an error field becomes a domain error thrown inside
                    // doOnSuccess, which RxJava turns into onError; nothing is saved, though the
                    // trace has already been stopped.
                    if (response.error != null) throw response.toDomainErrorModel()
                    authPersistence.saveToken(response.token.requireField("token"))
                    authPersistence.saveWebSocketEndpoints(response.endpoints.requireField("endpoints"))

                }.ignoreElement()
    }

    override fun authorizeDemo(): Completable {
        // Blocked free account ids are joined with commas, for example ids a and b become "a,b".
        // Unlike authorize, there is no checkAuthAndMap step and no error field check.
        return unauthorizedApi.getFreeTokenOld(
                localeProvider.getOperatorCountryCode(),
                localeProvider.getPhoneCountryCode(),
                localeProvider.getLocaleForWebServices(),
                freeAccountIdsPersistence.getBlockedIdsSync().joinToString(separator = ",")
        )
                .doOnSuccess { response ->
                    appPerformance.stopTrace(TRADING_SCREEN_GETTING_TOKEN)
                    authPersistence.saveToken(response.token.requireField("token"))
                    authPersistence.saveWebSocketEndpoints(response.endpoints.requireField("endpoints"))
                    // When the response names an account id, it is stored as a FreeAccount with
                    // false as its second value, through insertOrReplace.
                    response.accountId?.let { id ->
                        freeAccountIdsPersistence.insertOrReplace(FreeAccount(id, false))
                    }
                }.ignoreElement()
    }

}
