/*
 * Chainable Fragment extensions store a value in the fragment's arguments only when the value's
 * runtime type matches, and return the fragment either way. If the arguments are absent they
 * create a Bundle. A null or mismatched value is left out without any error.
 */
package ru.alrevo.mobile.commons

import android.os.Bundle

import androidx.fragment.app.Fragment

import java.io.Serializable

fun Fragment.putString(key: String, value: Any?): Fragment {
    if (value is String) {
        // Reusing the existing Bundle keeps keys that earlier calls stored.
        arguments = (arguments ?: Bundle()).apply {
            putString(key, value)
        }
    }
    return this@putString
}

fun Fragment.putInt(key: String, value: Any?): Fragment {
    if (value is Int) {
        arguments = (arguments ?: Bundle()).apply {
            putInt(key, value)
        }
    }
    return this@putInt
}

fun Fragment.putLong(key: String, value: Any?): Fragment {
    if (value is Long) {
        arguments = (arguments ?: Bundle()).apply {
            putLong(key, value)
        }
    }
    return this@putLong
}

fun Fragment.putSerializable(key: String, value: Any?): Fragment {
    // Boxed Int, Long and String values are Serializable too, so this call accepts them as well.
    if (value is Serializable) {
        arguments = (arguments ?: Bundle()).apply {
            putSerializable(key, value)
        }
    }
    return this@putSerializable
}

fun Fragment.put(key: String, value: Any?): Fragment {
    return this@put
}
