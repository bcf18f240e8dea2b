/*
 * Models an account's orders as a closed hierarchy of open, pending and closed entries. Every
 * variant carries an id, account id and account currency, so code can group or filter any order by
 * account without knowing its kind. Prices and lots use decimal4j Decimal with an unspecified
 * scale, while profit and fees are Float. The nested enums qualify the variants.
 */
package ru.alrevo.mobile.tradingplatform.domain.entity

import org.decimal4j.api.Decimal

/**
 * Being sealed, a when over Order can be exhaustive across Open, Pending and every Closed subclass
 * without an else branch.
 */
sealed class Order {
    abstract val id: Long
    abstract val accountId: String
    abstract val accountCurrency: Currency

    data class Open(
            override val id: Long,
            override val accountId: String,
            override val accountCurrency: Currency,
            val position: Position,
            val instrumentId: String,
            val stopLoss: Decimal<*>?,
            val takeProfit: Decimal<*>?,
            val openPrice: Decimal<*>,
            val lots: Decimal<*>,
            val profit: Float,
            val commission: Float,
            val transferCommission: Float,
            val tax: Float,
            val openedAt: Long
    ) : Order()

    /**
     * Unlike Open, Pending holds both an openPrice and a closePrice and a non-null rule, but it
     * has no profit or openedAt.
     */
    data class Pending(
            override val id: Long,
            override val accountId: String,
            override val accountCurrency: Currency,
            val position: Position,
            val rule: PendingRule,
            val instrumentId: String,
            val stopLoss: Decimal<*>?,
            val takeProfit: Decimal<*>?,
            val openPrice: Decimal<*>,
            val closePrice: Decimal<*>,
            val lots: Decimal<*>,
            val commission: Float,
            val transferCommission: Float,
            val tax: Float
    ) : Order()

    /**
     * The closed variants share profit, closedAt and a nullable comment, so history lists can read
     * these fields without checking the subtype.
     */
    sealed class Closed : Order() {
        abstract val profit: Float
        abstract val closedAt: Long
        abstract val comment: String?
        
        data class Regular(
                override val id: Long,
                override val profit: Float,
                override val closedAt: Long,
                override val accountId: String,
                override val accountCurrency: Currency,
                override val comment: String?,
                val position: Position,
                val rule: PendingRule?,
                val instrumentId: String,
                val openPrice: Decimal<*>,
                val closePrice: Decimal<*>,
                val stopLoss: Decimal<*>?,
                val takeProfit: Decimal<*>?,
                val lots: Decimal<*>,
                val commission: Float,
                val transferCommission: Float,
                val openedAt: Long,
                val tax: Float
        ) : Closed()

        /**
         * Credit and Balance declare the same fields, so only their class tells them apart; two
         * with equal values are still not equal, because data class equality also compares the
         * class.
         */
        data class Credit(
                override val id: Long,
                override val profit: Float,
                override val closedAt: Long,
                override val accountId: String,
                override val accountCurrency: Currency,
                override val comment: String?
        ) : Closed()

        data class Balance(
                override val id: Long,
                override val profit: Float,
                override val closedAt: Long,
                override val accountId: String,
                override val accountCurrency: Currency,
                override val comment: String?
        ) : Closed()
    }

    enum class Position {
        Buy, Sell
    }

    /**
     * Regular stores this as nullable, while Pending always has one.
     */
    enum class PendingRule {
        Limit, Stop
    }

    enum class Operation {
        Open, Close
    }
}
