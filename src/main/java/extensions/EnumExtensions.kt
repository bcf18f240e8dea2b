/*
 * Helpers that look up enum constants by name without throwing, plus a membership test.
 */
package extensions

inline fun <reified T : Enum<T>> enumValueOfOrNull(name: String): T? =
    runCatching { enumValueOf<T>(name) }.getOrNull()

/**
 * A null name fails requireNotNull inside runCatching, so it also falls back to default.
 */
inline fun <reified T : Enum<T>> enumValueOfOrDefault(name: String?, default: T): T =
    runCatching { enumValueOf<T>(requireNotNull(name)) }.getOrDefault(default)

fun <T : Enum<T>> T.isOneOf(vararg values: T): Boolean = values.any { it == this }
