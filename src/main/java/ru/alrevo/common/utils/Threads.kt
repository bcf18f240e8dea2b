package ru.alrevo.common.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
private val workExecutor by lazy { Executors.newSingleThreadExecutor() }

/**
 * Runs [block] on the main thread after [delay] ms.
 */
fun post(delay: Long, block: () -> Unit) {
    mainHandler.postDelayed(block, delay)
}

/**
 * Runs [block] on the main thread, after [delay] ms when given.
 */
fun postUI(delay: Long = 0L, block: () -> Unit) {
    mainHandler.postDelayed(block, delay)
}

/**
 * Runs [block] off the main thread, one task after another.
 */
fun postWork(block: () -> Unit) {
    workExecutor.execute(block)
}
