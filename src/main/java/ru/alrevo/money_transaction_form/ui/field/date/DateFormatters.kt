/*
 * Shared date patterns, each held in a ThreadLocal because SimpleDateFormat keeps mutable state
 * and is not thread-safe. Each thread gets its own instance from initialValue on its first get().
 */
package ru.alrevo.money_transaction_form.ui.field.date

import java.text.SimpleDateFormat
import java.util.Locale

val CARD_EXPIRE_DATE_FORMAT = object : ThreadLocal<SimpleDateFormat>() {
    override fun initialValue(): SimpleDateFormat {
        return SimpleDateFormat("MM/yy", Locale.getDefault())
    }
}

val DATE_FORMAT = object : ThreadLocal<SimpleDateFormat>() {
    override fun initialValue(): SimpleDateFormat {
        return SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    }
}

/**
 * The _EN variants pin Locale.ENGLISH, so formatting and parsing don't follow the device locale.
 * The others read the default locale once per thread, when that thread's instance is created.
 */
val DATE_FORMAT_EN = object : ThreadLocal<SimpleDateFormat>() {
    override fun initialValue(): SimpleDateFormat {
        return SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
    }
}
val DATE_FORMAT_DOTS = object : ThreadLocal<SimpleDateFormat>() {
    override fun initialValue(): SimpleDateFormat {
        return SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    }
}

val DATE_FORMAT_DOTS_EN = object : ThreadLocal<SimpleDateFormat>() {
    override fun initialValue(): SimpleDateFormat {
        return SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH)
    }
}
