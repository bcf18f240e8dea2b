/*
 * Observer for Event-wrapped LiveData that calls the callback only with content
 * getContentIfNotHandled returns, and ignores null values.
 */
package com.zensavia.uicore.base

import androidx.lifecycle.Observer
import base.Event

class EventObserver<T> : Observer<Event<out T>> {

    private val onEventUnhandledContent: (T) -> Unit

    constructor(onEventUnhandledContent: (T) -> Unit) {
        this.onEventUnhandledContent = onEventUnhandledContent
    }

    override fun onChanged(value: Event<out T>?) {
        value?.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }

}
