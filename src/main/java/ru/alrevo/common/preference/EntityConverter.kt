package ru.alrevo.common.preference

/**
 * Turns entities into strings and back, so [PreferenceRepository] can keep any object.
 */
interface EntityConverter {

    fun <T> toString(entity: T): String

    fun <T> fromString(string: String, clazz: Class<T>): T
}
