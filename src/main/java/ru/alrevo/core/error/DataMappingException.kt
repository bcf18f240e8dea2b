/*
 * Unchecked exception for failures while turning received data into model objects.
 */
package ru.alrevo.core.error

class DataMappingException(message: String? = null, cause: Throwable? = null) :
    RuntimeException(message, cause)
