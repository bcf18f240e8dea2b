/*
 * Returns strings from a map keyed by resource id, falling back to defaultStringProvider, which by
 * default names the id. Formatted and plural lookups pass the found template through
 * String.format, ignoring quantity, so one template serves every plural form. getColor always
 * returns 0.
 */
package ru.alrevo.mobile.tradingplatform.util.resources

import android.content.res.ColorStateList

class ResourceReaderFake(
    private val strings: Map<Int, String> = emptyMap(),
    private val defaultStringProvider: (Int) -> String = { "fake string with id $it" }
) : ResourceReader {

    override fun getString(resId: Int): String {
        return strings[resId] ?: defaultStringProvider(resId)
    }

    override fun getString(resId: Int, vararg args: Any): String {
        return String.format((strings[resId] ?: defaultStringProvider(resId)), *args)
    }

    override fun getQuantityString(resId: Int, quantity: Int, vararg arguments: Any): String {
        return String.format((strings[resId] ?: defaultStringProvider(resId)), *arguments)
    }

    override fun colorStateList(colorResource: Int): ColorStateList {
        TODO("not implemented")
    }

    override fun getColor(colorResource: Int): Int {
        return 0
    }
}
