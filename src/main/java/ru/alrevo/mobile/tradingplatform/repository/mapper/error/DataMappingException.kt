/*
 * Signals data-mapping failures; requireField returns a non-null receiver or throws, naming the
 * missing key.
 */
package ru.alrevo.mobile.tradingplatform.repository.mapper.error

class DataMappingException(
    message: String? = null,
    cause: Throwable? = null,
) : RuntimeException(message, cause)

fun <T : Any> T?.requireField(name: String): T =
    this ?: throw DataMappingException("required json key \"$name\" is missing")
