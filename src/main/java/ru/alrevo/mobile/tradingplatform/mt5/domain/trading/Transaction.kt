/*
 * Record of one account change: id, optional textual position id, time, amount and type.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import org.decimal4j.api.Decimal

data class Transaction(
        val transactionId: Long,
        val positionId: String?,
        val time: Long,
        val change: Decimal<*>,
        val type: com.lanralor.cpp.mobile.v2.Transaction.Type
)
