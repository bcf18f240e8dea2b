/*
 * The two country-related event kinds, usable as an EventType.
 */
package ru.alrevo.common.event

enum class SdkEvent : EventType {
    INITIAL_COUNTRY, CHANGED_COUNTRY
}
