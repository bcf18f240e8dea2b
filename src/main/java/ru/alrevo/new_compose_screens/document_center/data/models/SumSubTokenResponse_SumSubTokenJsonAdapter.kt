/*
 * Converts JSON objects with optional "id" and "token" string keys to and from
 * SumSubTokenResponse.SumSubToken. fromJson reads the keys in any order and skips unknown ones. It
 * keeps a bit mask of which of the two keys arrived. When both arrive it calls the primary
 * constructor directly; otherwise it looks up, caches and calls the constructor that takes the
 * mask and fills absent parameters with their defaults. toJson writes both keys and rejects a null
 * value.
 */
package ru.alrevo.new_compose_screens.document_center.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SumSubTokenResponse_SumSubTokenJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SumSubTokenResponse.SumSubToken>() {
  /**
   * The index order matters: selectName returns 0 for "id" and 1 for "token", matching the
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "token")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "id")

  /**
   * This caches the defaults constructor across calls. Two threads may both look it up before
   * either stores it, which only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SumSubTokenResponse.SumSubToken>? = null

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("SumSubTokenResponse.SumSubToken").append(')')
  }

  override fun fromJson(reader: JsonReader): SumSubTokenResponse.SumSubToken {
    var id: String? = null
    var token: String? = null
    // Each bit still set marks a parameter that was absent and keeps its default value.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          token = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 were both cleared. If only "id" arrived, the mask stays
    // 0xfffffffe, so the defaults path runs and token keeps its declared default.
    if (mask == 0xfffffffc.toInt()) {
      return SumSubTokenResponse.SumSubToken(
        id = id,
        token = token,
      )
    } else {
      val localConstructor: Constructor<SumSubTokenResponse.SumSubToken>? = this.constructorRef
          ?: SumSubTokenResponse.SumSubToken::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor!!.newInstance(
          id,
          token,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SumSubTokenResponse.SumSubToken?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
