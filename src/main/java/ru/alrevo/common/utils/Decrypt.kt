// Stand-in for the decoder of the strings the code keeps encoded (chart licence, tracker keys,
// chat ids): it hands its argument back unchanged and decodes nothing. The services fed from it
// are stand-ins, and the chart licence stays invalid.
package ru.alrevo.common.utils

fun decrypt(value: String): String = value

@JvmName("decryptValue")
fun String.decrypt(): String = decrypt(this)
