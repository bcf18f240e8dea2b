// Stand-in for PersistentCookieJar (not served by any registry): the in-memory cookie set, where a cookie
// replaces an earlier one of the same name, domain and path.
package com.franmontiel.persistentcookiejar.cache

import okhttp3.Cookie

class SetCookieCache : MutableIterable<Cookie> {

    private val cookies = LinkedHashMap<String, Cookie>()

    fun addAll(newCookies: Collection<Cookie>) {
        for (cookie in newCookies) cookies[cookie.identity()] = cookie
    }

    fun clear() = cookies.clear()

    override fun iterator(): MutableIterator<Cookie> = cookies.values.iterator()
}

internal fun Cookie.identity() = "${if (secure) "https" else "http"}://${domain}${path}|${name}|$hostOnly"
