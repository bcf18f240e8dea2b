/*
 * Pairs an event type with its payload; toString shows null data as empty.
 */
package ru.alrevo.common.event

class Event<D>(var type: EventType, val data: D) {
    override fun toString(): String =
        StringBuilder().run {
            append("type: ")
            append(type.name)
            append("response: ")
            append(data?.toString() ?: "")
        }.toString()
}
