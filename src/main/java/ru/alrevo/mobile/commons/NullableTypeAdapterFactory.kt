/*
 * Wraps Gson's normal adapter for Kotlin classes so that, after each object is read, every
 * non-nullable Kotlin property is checked and a null one fails the parse. Gson fills fields by
 * reflection and ignores Kotlin nullability, so without this check a missing JSON field would
 * leave null in a non-null property.
 */
package ru.alrevo.mobile.commons

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties

// Factory for Kotlin TypeAdapters that checks
// whether value of non-nullable type property isn't null

class NullableTypeAdapterFactory : TypeAdapterFactory {
    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // This is the adapter Gson would use without this factory, so writing and the actual
        // parsing stay unchanged.
        val delegateAdapter = gson.getDelegateAdapter(this, type)

        // Applying nullability check to Kotlin types ONLY
        if (!type.rawType.declaredAnnotations.any {
                    // Kotlin marks every class it compiles with kotlin.Metadata. Returning null
                    // lets Gson pick another factory for Java types.
                    it.annotationClass.qualifiedName == "kotlin.Metadata"
                }) return null

        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T) {
                delegateAdapter.write(out, value)
            }

            override fun read(input: JsonReader): T? {
                // A null result, such as a JSON null, is returned without any check.
                return delegateAdapter.read(input)?.also { value ->
                    type.rawType.kotlin.memberProperties.forEach { member ->
                        (member as KProperty1<Any, *>).run {
                            if (!returnType.isMarkedNullable && get(value) == null) {
                                throw JsonParseException("Value of non-nullable member [${member.name}] cannot be null")
                            }
                        }
                    }
                }
            }
        }
    }
}
