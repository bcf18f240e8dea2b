/*
 * Generic envelope around each service payload, carrying a success flag and a result string.
 */
package ru.alrevo.mobile.commons.network

class Response<T>(
        var success: Boolean, // true
        var result: String, // success
        var data: T
) {
    companion object {
        var SUCCESS = "success"
    }
}
