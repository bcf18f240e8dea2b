package base

import androidx.lifecycle.Observer

/**
 * An `Observer` for [Event]s, simplifying the pattern of checking if the [Event]'s content has
 * already been handled.
 *
 * [onEventUnhandledContent] is *only* called if the [Event]'s contents has not been handled.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<out T>?> {
    override fun onChanged(value: Event<out T>?) {
        // Null or already handled events are skipped, so LiveData redelivering its last value to a
        // new observer does not repeat the message.
        value?.getContentIfNotHandled()?.let(onEventUnhandledContent::invoke)
    }
}
