/*
 * Resumes a continuation while swallowing any throwable, such as the exception thrown when a
 * continuation is resumed twice.
 */
package extensions

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

fun <T> Continuation<T>.safeResume(value: T) {
    runCatching {
        resume(value)
    }
}

fun <T> Continuation<T>.safeResumeWithException(exception: Throwable) {
    runCatching {
        resumeWithException(exception)
    }
}
