/*
 * Accepts any throwable and discards it, returning Unit without logging.
 */
package ru.alrevo.money_transaction_form.ui.sum

internal object ZeroBalanceErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = Unit
}
