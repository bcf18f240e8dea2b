package ru.alrevo.money_transaction_form.ui.component

import java.text.SimpleDateFormat

/** Creates a per-thread [SimpleDateFormat], since the formatter itself is not thread-safe. */
fun safeDateFormatter(body: () -> SimpleDateFormat): ThreadLocal<SimpleDateFormat> {
    // body runs once per thread on first get(), so it must return a new instance each call.
    return object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue(): SimpleDateFormat {
            return body.invoke()
        }
    }
}
