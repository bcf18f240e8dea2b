package ru.alrevo.common.utils

/**
 * Whether the build flavor is the FXTM one.
 */
fun isFXTM(flavor: String): Boolean = "fxtm" == flavor

@JvmName("isFXTMFlavor")
fun String.isFXTM(): Boolean = isFXTM(this)

/**
 * Whether the build is one published for China.
 */
fun isForChina(flavorName: String): Boolean = flavorName.contains("china", ignoreCase = true)
