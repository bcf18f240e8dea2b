/*
 * Carries one instrument's details as display-ready values: mostly preformatted strings, a list of
 * trading-time entries, and a list of expanded ids.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrument.select.details.epoxy

import ru.alrevo.mobile.tradingplatform.ui.main.mapper.TradingTime

/**
 * As a data class, equality covers every field, so instances differing only in expandedIds are
 * unequal; groupName alone may be null.
 */
data class InstrumentDetailsProps(
    val id: String,
    val title: String,
    val description: String,
    val groupName: String?,
    val digits: String,
    val executionMode: String,
    val baseCurrency: String,
    val quotedCurrency: String,
    val spread: CharSequence,
    val contractSize: String,
    val marginCurrency: String,
    val marginHedge: String,
    val marginMode: String,
    val swapLong: String,
    val swapShort: String,
    val rollover3days: String,
    val tradeMode: String,
    val gtcMode: String,
    val volumeMax: String,
    val volumeMin: String,
    val volumeStep: CharSequence,
    val tradingTime: List<TradingTime>,
    val expandedIds: List<String>
)
