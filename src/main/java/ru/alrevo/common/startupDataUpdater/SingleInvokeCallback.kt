package ru.alrevo.common.startupDataUpdater

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs [callback] at most once however many failures call [invoke]; setting a new callback arms
 * it again.
 */
class SingleInvokeCallback {

    private val invoked = AtomicBoolean(false)

    var callback: (() -> Unit)? = null
        set(value) {
            field = value
            invoked.set(false)
        }

    fun invoke() {
        if (invoked.compareAndSet(false, true)) callback?.invoke()
    }
}
