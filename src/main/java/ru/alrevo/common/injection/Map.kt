/*
 * Debug helpers for maps: log one line per entry, or build a single bracketed string.
 */
package ru.alrevo.common.injection

import ru.alrevo.common.log.Log

fun <K, V> Map<K, V>.print(tag: String = "Map") {
    for ((key, value) in this) {
        Log.d(tag, "$key=$value")
    }
    // A blank line marks the end of the dump.
    Log.d(tag, "")
}

fun <K, V> Map<K, V>.stringOf(nameOf: String = ""): String {
    // An empty map gives an empty string, with no brackets.
    if (isEmpty()) {
        return ""
    }
    val iMax: Int = size - 1
    val sb = StringBuilder(if (nameOf.isEmpty()) "[ " else "$nameOf [ ")
    var i = 0
    for ((key, value) in this) {
        sb.append("$key=$value").append(", ")
        // At the last entry the trailing ", " is cut and the bracket closed, e.g. {a=1, b=2} named
        // "m" gives "m [ a=1, b=2 ]".
        if (i++ == iMax) {
            sb.delete(sb.length - 2, sb.length)
            sb.append(" ]")
            break
        }
    }
    return sb.toString()
}
