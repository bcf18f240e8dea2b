/*
 * Combines the emitter and receiver contracts in one type.
 */
package ru.alrevo.common.event

interface EventSocket : EventEmitter, EventReceiver
