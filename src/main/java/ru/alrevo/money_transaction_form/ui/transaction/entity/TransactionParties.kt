/*
 * Groups the sending and receiving parties of a transaction together with a Transaction value held
 * as its type.
 */
package ru.alrevo.money_transaction_form.ui.transaction.entity

import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionParty

data class TransactionParties(
    val from: TransactionParty,
    val to: TransactionParty,
    val type: Transaction,
)
