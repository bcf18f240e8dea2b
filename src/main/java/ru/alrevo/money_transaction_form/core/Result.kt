/*
 * Holds either a Success with a value of type T or a Failure with a value of type E.
 */
package ru.alrevo.money_transaction_form.core

sealed class Result<out T, out E> {

    data class Success<T>(val value: T) : Result<T, Nothing>()

    data class Failure<E>(val value: E) : Result<Nothing, E>()
}
