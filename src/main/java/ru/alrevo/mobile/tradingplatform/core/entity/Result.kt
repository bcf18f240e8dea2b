package ru.alrevo.mobile.tradingplatform.core.entity

/**
 * Class that encapsulates result of operation
 *
 * Success and Failure
 *
 * ```java
 * Result<String, Exception>
 * ```
 * Produces some string result that can be retrieved but also
 * an exception that may be thrown  in process of producing the result
 *
 * @param T Success value
 * @param E Fail value
 * */
sealed class Result<out T, out E> {
    /**
     * @param value success result
     */
    data class Success<out T>(val value: T) : Result<T, Nothing>()
    /**
     * Failure class
     *
     * @param value error body that can be used as error indicator
     */
    data class Failure<out E>(val value: E) : Result<Nothing, E>()
}
