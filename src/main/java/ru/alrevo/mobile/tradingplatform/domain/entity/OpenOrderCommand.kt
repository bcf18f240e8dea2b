/*
 * Models a request to open a trading order as a sealed family of six immutable data classes: buy
 * or sell, each as an immediate, limit or stop order. Each variant carries the instrument, a lot
 * volume, and optional stop-loss, take-profit and deviation as Long values. The variants differ
 * only in price and expiration. Because the class is sealed, a when expression over it must cover
 * all six subclasses.
 */
package ru.alrevo.mobile.tradingplatform.domain.entity

sealed class OpenOrderCommand {

    abstract val instrumentId: String
    abstract val instrumentName: String
    /**
     * Volume is a raw Long; no scale is applied or recorded in this type.
     */
    abstract val unscaledLotsVolume: Long
    abstract val stopLossPrice: Long?
    abstract val takeProfitPrice: Long?
    abstract val deviation: Long?

    data class Buy(
        override val instrumentId: String,
        override val instrumentName: String,
        override val unscaledLotsVolume: Long,
        override val stopLossPrice: Long?,
        override val takeProfitPrice: Long?,
        override val deviation: Long?,
        val price: Long?
    ) : OpenOrderCommand()

    /**
     * Price is required here, unlike Buy and Sell where it may be null. Deviation comes last, so
     * positional arguments differ from BuyStop.
     */
    data class BuyLimit(
        override val instrumentId: String,
        override val instrumentName: String,
        override val unscaledLotsVolume: Long,
        override val stopLossPrice: Long?,
        override val takeProfitPrice: Long?,
        val price: Long,
        val expiration: Long?,
        override val deviation: Long?,
    ) : OpenOrderCommand()

    data class BuyStop(
        override val instrumentId: String,
        override val instrumentName: String,
        override val unscaledLotsVolume: Long,
        override val stopLossPrice: Long?,
        override val takeProfitPrice: Long?,
        override val deviation: Long?,
        val price: Long,
        val expiration: Long?,
    ) : OpenOrderCommand()

    data class Sell(
        override val instrumentId: String,
        override val instrumentName: String,
        override val unscaledLotsVolume: Long,
        override val stopLossPrice: Long?,
        override val takeProfitPrice: Long?,
        override val deviation: Long?,
        val price: Long?
    ) : OpenOrderCommand()

    /**
     * Expiration precedes price here and in SellStop, the reverse of the buy variants, so
     * positional construction must follow each class's own order.
     */
    data class SellLimit(
        override val instrumentId: String,
        override val instrumentName: String,
        override val unscaledLotsVolume: Long,
        override val stopLossPrice: Long?,
        override val takeProfitPrice: Long?,
        override val deviation: Long?,
        val expiration: Long?,
        val price: Long,
    ) : OpenOrderCommand()

    data class SellStop(
        override val instrumentId: String,
        override val instrumentName: String,
        override val unscaledLotsVolume: Long,
        override val stopLossPrice: Long?,
        override val takeProfitPrice: Long?,
        override val deviation: Long?,
        val expiration: Long?,
        val price: Long,
    ) : OpenOrderCommand()

}
