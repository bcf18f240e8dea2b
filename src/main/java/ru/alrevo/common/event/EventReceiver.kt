/*
 * Callback that a Bus invokes for each event it sends.
 */
package ru.alrevo.common.event

import android.os.Parcelable

interface EventReceiver {
    fun <D : Parcelable> onEvent(event: Event<D>)
}
