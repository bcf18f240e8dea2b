/*
 * Event bus with default implementations: receivers live in a list the implementer supplies, and
 * sendEvent calls each one synchronously in insertion order.
 */
package ru.alrevo.common.event

import android.os.Parcelable

interface Bus {
    val listOfReceivers: MutableList<EventReceiver>

    fun addEventReceiver(receiver: EventReceiver) {
        listOfReceivers.add(receiver)
    }

    fun removeEventReceiver(receiver: EventReceiver) {
        listOfReceivers.remove(receiver)
    }

    fun <D : Parcelable> sendEvent(event: Event<D>) {
        listOfReceivers.forEach { it.onEvent(event) }
    }
}
