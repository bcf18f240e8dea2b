package ru.alrevo.common.preference

import com.google.gson.Gson

/**
 * Implementation of [EntityConverter] using [Gson].
 *
 * @param gson The Gson instance that converts object from/to json string.
 */
class GsonEntityConverter(private val gson: Gson) : EntityConverter {

    /**
     * Method converting the given entity in string.
     */
    override fun <T> toString(entity: T): String {
        // A null entity becomes the string "null".
        return gson.toJson(entity)
    }

    /**
     * Method converting a string to entity by a given type.
     */
    override fun <T> fromString(string: String, clazz: Class<T>): T {
        // For an empty string Gson returns null, so T can be null here.
        return gson.fromJson(string, clazz)
    }
}
