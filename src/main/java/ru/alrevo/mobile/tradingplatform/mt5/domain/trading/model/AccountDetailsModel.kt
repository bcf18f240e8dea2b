/*
 * Holds account money figures as longs in units set by digits, together with leverage and an
 * optional margin mode.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model

data class AccountDetailsModel(
    val currency: String,
    val digits: Int,
    val balance: Long,
    val credit: Long,
    val margin: Long, //AKA USED MARGIN
    val freeMargin: Long,
    val equity: Long,
    val leverage: Long,
    val marginModeMT5: MarginModeMT5?)
