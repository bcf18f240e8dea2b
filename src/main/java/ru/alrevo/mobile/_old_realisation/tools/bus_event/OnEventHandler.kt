package ru.alrevo.mobile._old_realisation.tools.bus_event

import java.io.Serializable

interface OnEventHandler {

    /**
     * This declares a second type parameter named Parcelable; D is bounded by Serializable alone.
     */
    fun <D : Serializable, Parcelable> onEvent(event: Event<D>)
}
