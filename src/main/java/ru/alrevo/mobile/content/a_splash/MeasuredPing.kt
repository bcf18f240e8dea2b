/*
 * Immutable result of timing a request to url: elapsed time, timeout flag and optional response
 * body.
 */
package ru.alrevo.mobile.content.a_splash

import okhttp3.ResponseBody

data class MeasuredPing(
    val url: String,
    val measuredTime: Long,
    val isTimeout: Boolean = false,
    val response: ResponseBody? = null
)
