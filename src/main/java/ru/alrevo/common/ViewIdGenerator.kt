package ru.alrevo.common

import android.os.Build
import android.view.View
import java.util.concurrent.atomic.AtomicInteger

object ViewIdGenerator {
    private val sNextGeneratedId: AtomicInteger = AtomicInteger(1)
    fun generateId(): Int {
        // Below API 17 a local counter hands out ids from 1 to 0x00FFFFFF. Newer devices use the
        // platform generator.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            while (true) {
                val result: Int = sNextGeneratedId.get()
                // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
                var newValue: Int = result + 1
                if (newValue > 0x00FFFFFF) {
                    newValue = 1 // Roll over to 1, not 0.
                }
                // This retries if another thread moved the counter between get and compareAndSet,
                // so no id is handed out twice.
                if (sNextGeneratedId.compareAndSet(result, newValue)) {
                    return result
                }
            }
        } else {
            return View.generateViewId()
        }
    }
}
