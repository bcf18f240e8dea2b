package ru.alrevo.mobile.extensions

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) :
    Observer<Event<out T>> {
    override fun onChanged(event: Event<out T>?) {
        // Null events, and events whose content comes back null, are skipped.
        event?.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
