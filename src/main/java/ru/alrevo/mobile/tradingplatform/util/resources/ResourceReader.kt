/*
 * Looks up strings, plurals and colors by resource id. AndroidResourceReader implements it with
 * real resources, and ResourceReaderFake implements it with an in-memory map.
 */
package ru.alrevo.mobile.tradingplatform.util.resources

import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

interface ResourceReader {
    fun getString(@StringRes resId: Int): String

    fun getString(resId: Int, vararg args: Any): String

    fun getQuantityString(@PluralsRes resId: Int, quantity: Int, vararg arguments: Any): String

    fun getColor(@ColorRes colorResource: Int): Int

    fun colorStateList(@ColorRes colorResource: Int): ColorStateList
}
