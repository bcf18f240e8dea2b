// Stand-in for PersistentCookieJar (not served by any registry): keeps cookies in SharedPreferences, one
// entry per cookie holding its Set-Cookie text, so they outlive the process.
package com.franmontiel.persistentcookiejar.persistence

import android.content.Context
import android.content.SharedPreferences
import com.franmontiel.persistentcookiejar.cache.identity
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class SharedPrefsCookiePersistor(private val sharedPreferences: SharedPreferences) {

    constructor(context: Context) :
        this(context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE))

    fun loadAll(): List<Cookie> = sharedPreferences.all.mapNotNull { (key, value) ->
        val url = key.substringBefore('|').toHttpUrlOrNull() ?: return@mapNotNull null
        (value as? String)?.let { Cookie.parse(url, it) }
    }

    fun saveAll(cookies: Collection<Cookie>) {
        val editor = sharedPreferences.edit()
        for (cookie in cookies) editor.putString(cookie.identity(), cookie.toString())
        editor.apply()
    }

    fun removeAll(cookies: Collection<Cookie>) {
        val editor = sharedPreferences.edit()
        for (cookie in cookies) editor.remove(cookie.identity())
        editor.apply()
    }

    fun clear() = sharedPreferences.edit().clear().apply()
}
