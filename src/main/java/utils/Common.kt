/*
 * Runs block up to attemptNumber times, stopping at the first success; exceptions are discarded,
 * and zero runs nothing.
 */
package utils

fun runSafe(attemptNumber: Int, block: () -> Unit) {
    for (i in 0 until attemptNumber) {
        val result = runCatching {
            block()
        }
        if (result.isSuccess) break
    }
}
