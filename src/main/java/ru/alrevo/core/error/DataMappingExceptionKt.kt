/*
 * Returns the receiver when it is non-null, and otherwise throws DataMappingException quoting the
 * missing key's name.
 */
@file:JvmName("DataMappingExceptionKt")

package ru.alrevo.core.error

fun <T : Any> T?.requireField(name: String): T =
    this ?: throw DataMappingException("required json key \"$name\" is missing")
