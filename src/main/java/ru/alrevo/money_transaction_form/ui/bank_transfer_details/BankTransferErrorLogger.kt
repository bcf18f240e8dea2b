/*
 * Single shared error handler that logs any throwable to Timber at error level.
 */
package ru.alrevo.money_transaction_form.ui.bank_transfer_details

import timber.log.Timber

internal object BankTransferErrorLogger : (Throwable) -> Unit {
    override operator fun invoke(throwable: Throwable) = Timber.e(throwable)
}
