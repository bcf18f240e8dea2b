/*
 * Reads plain, formatted and plural strings through a View.
 */
package ru.alrevo.mobile.tradingplatform.ui.core.extension

import android.view.View
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

fun View.getString(@StringRes resId: Int): String = context.getString(resId)

/**
 * The quantity only selects the plural form. If the text displays the count, pass it again among
 * the arguments.
 */
fun View.getQuantityString(@PluralsRes resId: Int, quantity: Int, vararg arguments: Any?): String =
    resources.getQuantityString(resId, quantity, *arguments)

fun View.getString(@StringRes resId: Int, vararg arguments: Any?): String =
    context.getString(resId, *arguments)
