/*
 * Models a trading account as a sealed hierarchy whose two variants, Real and Demo, carry the same
 * fields, so callers read both through the abstract properties. The platform is its own sealed
 * type with two fixed cases and a fallback holding a code. copyWithBalance replaces only the
 * balance and keeps the variant.
 */
package ru.alrevo.mobile.tradingplatform.domain.entity

import org.decimal4j.api.Decimal

sealed class Account {

    abstract val id: String
    abstract val name: String
    abstract val number: String
    abstract val isFavorite: Boolean
    abstract val platform: Platform
    abstract val balance: Decimal<*>
    abstract val equity: String
    abstract val currency: Currency
    abstract val leverage: Long?
    abstract val availableLeverages: List<Int>
    abstract val accountTypeName: String?
    abstract val platformType: String?

    data class Real(
        override val id: String,
        override val name: String,
        override val number: String,
        override val isFavorite: Boolean,
        override val platform: Platform,
        override val balance: Decimal<*>,
        override val equity: String,
        override val currency: Currency,
        override val leverage: Long?,
        override val availableLeverages: List<Int>,
        override val accountTypeName: String?,
        override val platformType: String?
    ) : Account()

    /**
     * Demo repeats Real's twelve properties, so only the subtype tells the two apart.
     */
    data class Demo(
        override val id: String,
        override val name: String,
        override val number: String,
        override val isFavorite: Boolean,
        override val platform: Platform,
        override val balance: Decimal<*>,
        override val equity: String,
        override val currency: Currency,
        override val leverage: Long?,
        override val availableLeverages: List<Int>,
        override val accountTypeName: String?,
        override val platformType: String?
    ) : Account()

    /**
     * Mt4 and Mt5 are singletons; any other platform is carried as Other, and two Other values are
     * equal when their codes match.
     */
    sealed class Platform {

        object Mt4: Platform()
        object Mt5: Platform()
        data class Other(val code: String): Platform()
    }

    /**
     * Each branch calls its own subtype's data-class copy, so a Real stays Real and a Demo stays
     * Demo, with every other field unchanged.
     */
    fun copyWithBalance(customBalance: Decimal<*>): Account = when (this) {
        is Real -> copy(balance = customBalance)
        is Demo -> copy(balance = customBalance)
    }
}
