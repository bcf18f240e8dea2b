package ru.alrevo.common.utils

import okhttp3.RequestBody
import okio.Buffer

/**
 * String form of any value: null gives [default], so callers never get the text "null".
 */
fun stringOf(value: Any?, default: String = ""): String = value?.toString() ?: default

fun Any?.stringOf(): String = stringOf(this, "")

/**
 * The body as the text that will be sent; an unreadable body gives an empty string.
 */
fun RequestBody?.stringOf(): String {
    if (this == null) return ""
    return try {
        val buffer = Buffer()
        writeTo(buffer)
        buffer.readUtf8()
    } catch (e: Exception) {
        ""
    }
}

/**
 * True for true and for the texts "true" and "1"; everything else, null included, is false.
 */
fun booleanOf(value: Any?): Boolean = when (value) {
    is Boolean -> value
    is Number -> value.toInt() == 1
    is String -> value.equals("true", true) || value == "1"
    else -> false
}

@JvmName("booleanOfValue")
fun Any?.booleanOf(): Boolean = booleanOf(this)
