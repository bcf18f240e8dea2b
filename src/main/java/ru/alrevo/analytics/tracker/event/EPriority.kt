/*
 * Priority levels an event can carry, declared from OLD up to HIGH.
 */
package ru.alrevo.analytics.tracker.event

enum class EPriority {

    OLD,

    LOW,

    MEDIUM,

    HIGH

}
