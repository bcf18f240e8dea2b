/*
 * Wraps a SimpleDateFormat factory in a ThreadLocal, so each thread lazily builds and reuses its
 * own formatter instance.
 */
package ru.alrevo.mobile.tradingplatform.ui.core.formatter

import java.text.SimpleDateFormat

fun safeDateFormatter(body: () -> SimpleDateFormat): ThreadLocal<SimpleDateFormat> =
    object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue(): SimpleDateFormat {
            return body()
        }
    }
