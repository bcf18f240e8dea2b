/*
 * Checks that toAccountDetailsModel keeps an MT4 account's decimal amounts as whole cents. 0.57
 * must give 57, whereas truncating the double product 0.57 × 100 would give 56.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.alrevo.mobile.tradingplatform.network.response.TradingAccountsResponse
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse

/**
 * MT4 account amounts arrive as decimals and are kept in cents.
 */
class AccountDetailsMapperTest {

    @Test
    fun aBalanceOfCentsKeepsEveryCent() {
        val account = TradingAccountsResponse.Account(
            "4100001", null, "mt4", null, null, null, false, "EUR", null, null, 100L, null, null, null, null, null
        )
        val details = WSResponse.AccountDetails(1, 0.57, 0f, 0.57, 0.57, 0f)

        val model = details.toAccountDetailsModel(account)

        assertEquals(57L, model.balance)
        assertEquals(57L, model.equity)
    }
}
