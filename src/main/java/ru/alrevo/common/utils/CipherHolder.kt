package ru.alrevo.common.utils

import java.io.Serializable

/**
 * An encrypted string ([str], Base64) with the bytes used as its key and IV.
 */
data class CipherHolder(val str: String, val bytes: ByteArray) : Serializable
