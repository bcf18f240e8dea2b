/*
 * Reads priority domain settings that may arrive in two JSON shapes and falls back to an empty
 * PriorityDomainArray instead of throwing on malformed input. read takes the next JSON object from
 * the stream, tries the array shape, then the single-domain shape.
 */
package ru.alrevo.personal_account.components.authorization.common.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import ru.alrevo.common.network.webview.model.response.PriorityDomain
import ru.alrevo.common.network.webview.model.response.PriorityDomainArray

class CommonDomainsAdapter : TypeAdapter<PriorityDomainArray>() {

    /**
     * A plain Gson with no adapters registered, so the nested fromJson and toJson calls never
     * re-enter this adapter.
     */
    private val gson: Gson = GsonBuilder().create()

    override fun write(out: JsonWriter, value: PriorityDomainArray) {
        // The whole object is serialized and emitted as one JSON string value.
        out.value(gson.toJson(value))
    }

    /**
     * Accepts either a domain array object or a single domain object; falls back to an empty array.
     */
    override fun read(reader: JsonReader): PriorityDomainArray {
        // A failure reading the next value, or a value that is not an object, yields an empty
        // array.
        val json = runCatching { gson.fromJson<JsonObject>(reader, JsonObject::class.java) }.getOrNull()
                ?: return PriorityDomainArray()

        // The single-domain shape is tried only when Gson rejects the array shape.
        return json.parseDomainArrayGsonOrNull() ?: json.parseDomainGsonOrNull() ?: PriorityDomainArray()
    }

    private fun JsonObject.parseDomainArrayGsonOrNull(): PriorityDomainArray? {
        return runCatching { gson.fromJson(this, PriorityDomainArray::class.java) }.getOrNull()
    }

    private fun JsonObject.parseDomainGsonOrNull(): PriorityDomainArray? {
        // Each single field is wrapped in a one-element list, for example www "a" becomes ["a"],
        // and staticData is carried over unchanged.
        return runCatching { gson.fromJson(this, PriorityDomain::class.java) }.getOrNull()?.let {
            PriorityDomainArray(arrayListOf(it.www), arrayListOf(it.my), arrayListOf(it.pay), it.staticData)
        }
    }
}
