/*
 * Loads signals by running the Retrofit service call on the IO dispatcher, wrapped in the
 * session-expired handler.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.domain

import extensions.appLocale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.alrevo.common.network.SessionExpiredHandler
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.data.SignalCenterService
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.data.SignalsResponse

class SignalCenterUseCaseImpl @Inject constructor(
    private val signalCenterService: SignalCenterService,
    private val sessionExpiredHandler: SessionExpiredHandler,
) : SignalCenterUseCase {

    override suspend fun getSignals(accountType: String): SignalsResponse? = withContext(
        Dispatchers.IO
    ) {
        // The handler wraps the request, and its result, which may be null, becomes the return
        // value.
        sessionExpiredHandler.handle {
            // appLocale() is read on every call, so each request sends the current app locale
            // along with the account type.
            signalCenterService.getSignals(appLocale(), accountType)
        }
    }
}
