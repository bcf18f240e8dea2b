/*
 * Callback for events whose payload is both Serializable and Parcelable.
 */
package ru.alrevo.mobile._old_realisation.tools.bus_event

import android.os.Parcelable
import java.io.Serializable

interface OnEventHandler {

    fun <D> onEvent(event: Event<D>) where D : Serializable, D : Parcelable
}
