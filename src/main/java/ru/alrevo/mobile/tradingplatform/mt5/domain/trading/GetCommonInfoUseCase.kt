/*
 * Contract for suspending retrieval of a CommonResponse, with no parameters.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import com.lanralor.cpp.mobile.v2.CommonResponse

internal interface GetCommonInfoUseCase {
    suspend fun getInfo(): CommonResponse
}
