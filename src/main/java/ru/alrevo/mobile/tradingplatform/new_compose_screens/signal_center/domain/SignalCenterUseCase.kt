/*
 * Domain contract for loading signals for an account type. The result may be null.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.domain

import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.data.SignalsResponse

interface SignalCenterUseCase {

    suspend fun getSignals(accountType: String): SignalsResponse?
}
