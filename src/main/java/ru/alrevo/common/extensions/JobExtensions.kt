/*
 * Suspends until each child of this job completes, joining them one at a time.
 */
package ru.alrevo.common.extensions

import kotlinx.coroutines.Job

suspend fun Job.joinChildren() {
    children.forEach { child ->
        child.join()
    }
}
