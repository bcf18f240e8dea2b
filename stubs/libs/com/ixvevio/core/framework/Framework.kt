// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.core.framework

import com.ixvevio.core.IServiceContainer

/** A part that is attached to a chart and can be detached again. */
interface IAttachable {
    fun attachTo(services: IServiceContainer)
    fun detach()
    val isAttached: Boolean
}

interface IHitTestable {
    fun isPointWithinBounds(x: Float, y: Float): Boolean
}

fun interface IPropertyChangeListener {
    fun onPropertyChanged()
}

interface IUpdateSuspender {
    fun suspendUpdates()
    fun resumeUpdates()
}

/** Runs a block with the target's redraws suspended, resuming them afterwards. */
object UpdateSuspender {
    @JvmStatic
    fun using(target: IUpdateSuspender, block: Runnable) {
        target.suspendUpdates()
        try {
            block.run()
        } finally {
            target.resumeUpdates()
        }
    }
}

/**
 * A value with a default. A strong value is one set by the user; a weak value (set by the chart
 * itself, e.g. from a theme) never replaces a strong one.
 */
open class SmartProperty<T>(private var current: T) {
    private var hasStrongValue = false

    val value: T get() = current

    fun setStrongValue(value: T) {
        hasStrongValue = true
        update(value)
    }

    fun setWeakValue(value: T) {
        if (!hasStrongValue) update(value)
    }

    private fun update(value: T) {
        val old = current
        current = value
        if (old != value) onValueChanged(old, value)
    }

    protected open fun onValueChanged(oldValue: T, newValue: T) {}
}

/** A SmartProperty that reports the old and the new value when it changes. */
open class ObservableSmartProperty<T>(private val listener: IPropertyChangeListener, defaultValue: T) :
    SmartProperty<T>(defaultValue) {

    fun interface IPropertyChangeListener {
        fun onPropertyChanged(oldValue: Any?, newValue: Any?)
    }

    override fun onValueChanged(oldValue: T, newValue: T) = listener.onPropertyChanged(oldValue, newValue)
}

/** A SmartProperty that tells its listener that it changed. */
open class NotifiableSmartProperty<T>(
    private val listener: com.ixvevio.core.framework.IPropertyChangeListener,
    defaultValue: T,
) : SmartProperty<T>(defaultValue) {
    override fun onValueChanged(oldValue: T, newValue: T) = listener.onPropertyChanged()
}
