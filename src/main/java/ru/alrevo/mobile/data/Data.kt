/*
 * Models a load result as one of three states: Loading carries nothing, Success carries only data,
 * and Failure carries only an exception.
 */
package ru.alrevo.mobile.data

sealed class Data<T>(
    val data: T? = null,
    val exception: Throwable? = null
) {

    class Loading<T> : Data<T>()

    class Success<T>(
        data: T? = null
    ) : Data<T>(
        data = data
    )

    class Failure<T>(
        exception: Throwable? = null
    ) : Data<T>(
        exception = exception
    )

}
