/*
 * Contract for objects that accept a Bus through addEventBus.
 */
package ru.alrevo.common.event

interface EventEmitter {
    fun addEventBus(bus: Bus)
}
