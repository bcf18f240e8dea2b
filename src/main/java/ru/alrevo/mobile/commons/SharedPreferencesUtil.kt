/*
 * Stores objects in SharedPreferences as Gson JSON strings under string keys and reads them back,
 * either as a single object or as a list of a given element class. All writes go through one
 * shared editor and use commit, so they finish before the call returns.
 */
package ru.alrevo.mobile.commons

import android.content.SharedPreferences
import com.google.gson.Gson
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class SharedPreferencesUtil(private val sharedPreferences: SharedPreferences, private val gson: Gson) {
    private val editor: SharedPreferences.Editor = sharedPreferences.edit()

    fun has(key: String): Boolean {
        return sharedPreferences.contains(key)
    }

    fun <T> save(key: String?, data: T?): T? {
        // A null key or null data skips the write; the data is returned either way.
        if (key != null && data != null) {
            val json = gson.toJson(data)
            editor.putString(key, json).commit()
        }
        return data
    }

    /**
     * Restores a single object of [tClass] saved under [key].
     */
    fun <T> restore(key: String, tClass: Class<T>): T? {
        return restore(key, tClass, false)
    }

    fun <T> restore(key: String, tClass: Class<T>, listOfClass: Boolean): T? {
        val jsonObjects = sharedPreferences.getString(key, "")
        // When listOfClass is true, the result is a List of tClass, even though the signature
        // declares T.
        return if (listOfClass) gson.fromJson(jsonObjects, ListOfSomething(tClass))
        else gson.fromJson(jsonObjects, tClass)
    }

    fun remove(key: String) {
        editor.remove(key).commit()
    }

    /**
     * Describes List<C> at runtime so Gson can build a list whose elements are parsed as C. The
     * raw type is the Java class behind MutableList.
     */
    private class ListOfSomething<C>(wrapped: Class<C>) : ParameterizedType {
        private val wrapped: Class<*>

        init {
            this.wrapped = wrapped
        }

        override fun getActualTypeArguments(): Array<Type> {
            return arrayOf(wrapped)
        }

        override fun getOwnerType(): Type? {
            return null
        }

        override fun getRawType(): Type {
            return MutableList::class.java
        }
    }
}
