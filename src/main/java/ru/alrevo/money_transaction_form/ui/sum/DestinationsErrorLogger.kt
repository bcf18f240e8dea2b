/*
 * Logs a failure in the destinations subscription, with its throwable, at Timber's error level.
 */
package ru.alrevo.money_transaction_form.ui.sum

import timber.log.Timber

private object DestinationsErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = Timber.e(e, "transaction destinations subscription")
}
