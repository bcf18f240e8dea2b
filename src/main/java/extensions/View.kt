/*
 * Click throttling shared by every view through one file-level timestamp.
 */
package extensions

import android.view.View

private var lastClickTimestamp: Long = 0L

fun View.setThrottledClickListener(delay: Long = 500L, clickListener: (view: View) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        val diff = (now - lastClickTimestamp)
        // Example with delay 500: a click at 1000 passes, a click at 1300 (diff 300) is dropped,
        // and a negative diff passes.
        if (diff in 0..delay) return@setOnClickListener
        lastClickTimestamp = now
        clickListener(this@setThrottledClickListener)
    }
}
