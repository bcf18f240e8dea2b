package ru.alrevo.mobile.content.pages.personalAccount.viewModel.notification

import java.text.SimpleDateFormat
import java.util.Locale

// SimpleDateFormat is not thread-safe, so each thread gets its own instance
internal val DATE_FORMAT: ThreadLocal<SimpleDateFormat> = object : ThreadLocal<SimpleDateFormat>() {
    override fun initialValue(): SimpleDateFormat {
        // The default locale is read once per thread, on first get(), so later locale changes
        // don't reach that thread's formatter.
        return SimpleDateFormat("dd MMMM", Locale.getDefault())
    }
}
