/*
 * Holds the parties and amounts of a transfer request after createTransfer has ordered them by
 * transaction type.
 */
package ru.alrevo.money_transaction_form.repository.transaction.entity

import org.decimal4j.api.Decimal

data class CreateTransferDetails(
    val src: TransactionParty? = null,
    val dst: TransactionParty? = null,
    val srcAmount: Decimal<*>? = null,
    val dstAmount: Decimal<*>? = null
)
