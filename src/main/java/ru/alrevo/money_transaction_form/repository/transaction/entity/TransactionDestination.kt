package ru.alrevo.money_transaction_form.repository.transaction.entity

import org.decimal4j.api.Decimal
import ru.alrevo.money_transaction_form.repository.method.entity.CurrencyCodeAndAlias

/**
 * @param method   This entity consists of information regarding chosen payment method.
 * @param account  This entity consists of information regarding chosen user account.
 *                 All these fields are @Nullable {@link Nullable}
 */
data class TransactionDestination(val method: Method? = null,
                                  val account: Account? = null) {

    /**
     * This entity consists of information regarding which direction transaction will be done.
     */
    enum class Direction {
        /**
         * Declaration order fixes ordinal values, so reordering changes ordinal() and compareTo()
         * results.
         */
        From,
        To
    }

    /**
     * @param number          Account number.
     * @param type            Account type.
     * @param balance         Account balance.
     * @param currency        Account currency.
     *                        All these fields are {@link Nullable}.
     */
    data class Account(val number: String?,
                       val type: String?,
                       val balance: Decimal<*>?,
                       val currency: String?

    )

    /**
     * Every field is nullable; data class equality compares currencies element by element.
     */
    data class Method(
            val id: Long?,
            val type: String?,
            val name: String?,
            val iconUrl: String?,
            val commission: String?,
            val currencies: List<CurrencyCodeAndAlias>?

    )

    enum class State {
        /**
         * Declared first, so it has ordinal 0 and sorts before Filled.
         */
        WaitingForFilling,
        Filled
    }
}
