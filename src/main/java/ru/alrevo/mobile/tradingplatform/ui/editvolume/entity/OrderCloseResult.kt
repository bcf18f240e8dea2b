/*
 * Represents the four outcomes of closing an order: closed, rejected, requoted with a new price,
 * or failed with a service error.
 */
package ru.alrevo.mobile.tradingplatform.ui.editvolume.entity

import org.decimal4j.api.Decimal

import ru.alrevo.mobile.tradingplatform.domain.entity.TradingServiceError

sealed class OrderCloseResult {
    object Closed : OrderCloseResult()
    object Rejected : OrderCloseResult()
    data class Requote(val newPrice: Decimal<*>) : OrderCloseResult()
    data class Error(val error: TradingServiceError) : OrderCloseResult()
}
