/*
 * Defines a closed set of app errors, each a Throwable data class with an optional cause.
 */
package ru.alrevo.money_transaction_form.error

sealed class AppError : Throwable()
{
    /**
     * Abstract, so every subclass must supply its own cause property.
     */
    abstract override val cause: Throwable?

    data class Unexpected(override val cause: Throwable? = null) : AppError()
    data class ValidateTransactionFailed(override val cause: Throwable? = null) : AppError()
    data class DocNeeded(override val cause: Throwable? = null) : AppError()
    data class ValidationFieldFailed(override val cause: Throwable? = null, val description: String? = null) : AppError()
}
