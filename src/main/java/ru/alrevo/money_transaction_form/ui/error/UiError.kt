/*
 * Error shown in the UI: title, description and optional cause.
 */
package ru.alrevo.money_transaction_form.ui.error

data class UiError(
    val title: String,
    val description: String,
    val cause: Throwable?
)
