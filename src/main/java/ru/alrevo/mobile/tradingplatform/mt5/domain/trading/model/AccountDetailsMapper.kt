/*
 * Builds AccountDetailsModel from two sources. One is a WebSocket account-details response with
 * its account record, whose amounts are doubles scaled into currency-sized longs. The other is an
 * Account message whose amounts are already longs; they pass straight through, and its margin mode
 * is mapped to MarginModeMT5.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model

import com.lanralor.cpp.mobile.v2.Account

import kotlin.math.pow
import kotlin.math.roundToLong

import ru.alrevo.mobile.tradingplatform.domain.entity.Currency
import ru.alrevo.mobile.tradingplatform.network.response.TradingAccountsResponse
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse

/**
 * This converts double amounts to longs scaled by currency.scale, rounded to the nearest unit. For
 * example, 1234.56 at scale 2 gives 123456.
 */
fun WSResponse.AccountDetails.toAccountDetailsModel(account: TradingAccountsResponse.Account): AccountDetailsModel {
    // The currency's scale sets both digits and the scaling factor for every amount below.
    val currency = Currency.fromCode(account.currency)
    return AccountDetailsModel(
        currency = account.currency,
        digits = currency.scale,
        balance = (balance * 10.0.pow(currency.scale)).roundToLong(),
        credit = (credit * 10.0.pow(currency.scale)).roundToLong(),
        margin = (margin * 10.0.pow(currency.scale)).roundToLong(),
        freeMargin = ((equity - margin) * 10.0.pow(currency.scale)).roundToLong(),
        equity = ((equity) * 10.0.pow(currency.scale)).roundToLong(),
        leverage = account.leverage ?: 0L,
        marginModeMT5 = null
    )
}

fun com.lanralor.cpp.mobile.v2.Account.toAccountDetailsModel(): AccountDetailsModel {
    return AccountDetailsModel(
        currency = currency,
        digits = digits,
        balance = balance,
        credit = credit,
        margin = margin,
        freeMargin = freeMargin,
        equity = equity,
        leverage = leverage,
        marginModeMT5 = when (marginMode) {
            // A missing margin mode stays null; every enum value maps to the MarginModeMT5 entry
            // of the same name.
            null -> null
            Account.MarginMode.UNKNOWN -> MarginModeMT5.UNKNOWN
            Account.MarginMode.NETTING -> MarginModeMT5.NETTING
            Account.MarginMode.EXCHANGE -> MarginModeMT5.EXCHANGE
            Account.MarginMode.HEDGING -> MarginModeMT5.HEDGING
            Account.MarginMode.UNRECOGNIZED -> MarginModeMT5.UNRECOGNIZED
        }
            )
}
