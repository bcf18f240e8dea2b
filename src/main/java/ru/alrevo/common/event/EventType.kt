/*
 * Names an event kind; enums satisfy it through their built-in name.
 */
package ru.alrevo.common.event

interface EventType {
    val name: String
}
