package compose.utils

/** Runs a click only if at least [delay] ms have passed since the last accepted one. */
class SingleClick (
    val delay: Long = DEFAULT_DELAY_MILLIS
) {
    private var lastEventTimeMs = 0L

    fun process(click: () -> Unit) {
        // The first click always runs; with a 500 ms delay, a click 300 ms later is dropped.
        if (now - lastEventTimeMs >= delay) {
            lastEventTimeMs = now
            click()
        }
    }

    private val now: Long
        get() = System.currentTimeMillis()
}
