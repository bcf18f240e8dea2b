/*
 * Wraps text in an HTML font tag, or inserts text at an index.
 */
package ru.alrevo.common.injection

fun String.coloriseByHtml(hexColor: String): String {
    return "<font color=$hexColor>$this</font>"
}

/**
 * Position must be in 0..length and sequence non-empty, else the string is returned unchanged;
 * "abc".insertAt(1, "X") gives "aXbc".
 */
fun String.insertAt(position: Int, sequence: String): String =
    if (sequence.isNotEmpty() && position >= 0 && position <= length) {
        substring(
            0,
            position
        ) + sequence + subSequence(position, length)
    } else {
        this
    }
