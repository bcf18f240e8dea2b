package ru.alrevo.mobile.extensions

import androidx.lifecycle.Observer
import base.Event

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) :
    Observer<Event<out T>> {
    override fun onChanged(event: Event<out T>) {
        // Events whose content comes back null are skipped.
        event.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
