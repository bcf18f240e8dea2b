/*
 * Sealed state wrapper: Success holds data, Failure holds an exception, Loading holds neither, and
 * Success's data may still be null.
 */
package ru.alrevo.data

sealed class Data<T> constructor(
    val data: T? = null,
    val exception: Throwable? = null
) {
    class Success<T>(data: T? = null) : Data<T>(data, null)
    class Failure<T>(exception: Throwable? = null) : Data<T>(null, exception)
    class Loading<T> : Data<T>()
}
