/*
 * Holds one trading account's identity, server name, platform type, demo and favourite flags,
 * trading permission, balance, equity, currency and leverage settings as an immutable value.
 */
package ru.alrevo.mobile.tradingplatform.storage.entity

data class Account(
    val id: String,
    val number: String,
    val serverDisplayName: String,
    val isFavorite: Boolean,
    val isDemo: Boolean,
    val platformType: String,
    val tradingIsEnabled: Boolean,
    val balance: Double,
    val equity: String,
    val currencyCode: String,
    val leverage: Long?,
    val availableLeverages: List<Int>,
    val accountTypeName: String?,
)
