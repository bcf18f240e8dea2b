/*
 * Extension helpers that run an action on a reference's referent only if it is still set, wrap a
 * string as a currency label, and match strings.
 */
package ru.alrevo.mobile.commons

import java.lang.ref.Reference

import ru.alrevo.common.widget.CurrencyTextView

fun <T, R> Reference<T>.perform(action: (T) -> R) {
    get()?.apply { action(this) }
}

fun String.asCurrencyLabel() =
    object :
        CurrencyTextView.CurrencyLabel {
        override val label = this@asCurrencyLabel
    }


fun String.isFXTM(): Boolean {
    return "fxtm" == this
}

fun String.isForChina(): Boolean {
    return contains("china", ignoreCase = true)
}
