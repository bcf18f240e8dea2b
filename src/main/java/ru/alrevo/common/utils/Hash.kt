package ru.alrevo.common.utils

import java.security.MessageDigest

/**
 * Lowercase hex SHA-1 of the UTF-8 bytes of [value].
 */
fun toSha1(value: String): String =
    MessageDigest.getInstance("SHA-1")
        .digest(value.toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }

@JvmName("toSha1Of")
fun String.toSha1(): String = toSha1(this)
