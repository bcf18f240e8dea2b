/*
 * Contract exposing account details as a flow obtained from a suspend call.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import kotlinx.coroutines.flow.Flow

import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.AccountDetailsModel

interface GetAccountPropsUseCase {
    suspend fun getAccountData(): Flow<AccountDetailsModel>
}
