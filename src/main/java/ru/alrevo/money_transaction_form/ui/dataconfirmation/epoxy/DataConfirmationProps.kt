/*
 * Immutable bundle of everything the data confirmation screen shows: the nullable parties and
 * transaction, the optional source and destination sums with their currency labels, the read-only
 * rows, optional warning props and the operation label.
 */
package ru.alrevo.money_transaction_form.ui.dataconfirmation.epoxy

import org.decimal4j.api.Decimal
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionParty

data class DataConfirmationProps(
    val transactionParty: TransactionParty?,
    val account: TransactionParty?,
    val srcSum: Decimal<*>?,
    val destSum: Decimal<*>?,
    val transferSumCurrency: String,
    val accruedSumCurrency: String,
    val dataConfirmationProps: List<DataConfirmationReadFieldView.Props>,
    val transaction: Transaction?,
    val warningsProps: WarningInfoItemView.Props?,
    val operationLabel: String
)
