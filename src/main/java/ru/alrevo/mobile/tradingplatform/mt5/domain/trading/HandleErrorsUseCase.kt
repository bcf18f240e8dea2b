/*
 * Declares the MT4 and MT5 error streams, and the mapping of an MT4 service error, an MT5 numeric
 * code or a closed market into text shown to the user.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import com.lanralor.cpp.mobile.v2.ErrorResponse
import kotlinx.coroutines.flow.Flow
import ru.alrevo.mobile.tradingplatform.domain.entity.TradingServiceError
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument

interface HandleErrorsUseCase {

    fun getErrorsUpdatesMT4() : Flow<WSResponse.Error>
    fun getErrorsUpdatesMT5() : Flow<ErrorResponse>

    /**
     * A null result means the error has no message to show.
     */
    fun getErrorMessageMT4(error: TradingServiceError): String?
    fun getErrorMessageMT5(errorCode: Int): String?
    fun getMarketClosedErrorMessage(instrument: Instrument): String
}
