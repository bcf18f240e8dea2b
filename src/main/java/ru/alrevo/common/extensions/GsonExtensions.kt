/*
 * Gson parsing helpers that turn any Throwable raised during deserialization into a null result
 * instead of propagating it.
 */
package ru.alrevo.common.extensions

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.stream.JsonReader
import kotlin.reflect.KClass
import kotlin.jvm.javaObjectType

inline fun <reified T> Gson.fromJsonOrNull(reader: JsonReader): T? {
    return try {
        fromJson(reader, T::class.java)
    } catch (e: Throwable) {
        null
    }
}

fun <T : Any> Gson.fromJsonOrNull(json: String, clazz: KClass<T>): T? {
    return try {
        // javaObjectType gives the boxed class for a primitive KClass such as Int::class, matching
        // the nullable T? result.
        fromJson(json, clazz.javaObjectType)
    } catch (e: Throwable) {
        null
    }
}

inline fun <reified T> Gson.fromJsonOrNull(json: JsonElement): T? {
    return try {
        fromJson(json, T::class.java)
    } catch (e: Throwable) {
        null
    }
}
