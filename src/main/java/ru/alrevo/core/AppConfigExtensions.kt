package ru.alrevo.core

/**
 * Returns requested app name
 */
fun String.toRequestAppName() = when (this) {
    "ru.alrevo.invest" -> "invest"
    "ru.alrevo.mobile", "com.zensavia.prod" -> "mobile"
    else -> "fix-contracts"
}
