/*
 * Pairs an instrument name with its group id and optional group names.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model

data class InstrumentName(
    val name: String,
    val groupId: String,
    val groupName: String?,
    val groupNameLocalized: String?
)
