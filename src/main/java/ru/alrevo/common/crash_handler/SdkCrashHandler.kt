/*
 * Installs itself as the process-wide default uncaught-exception handler and collects event
 * strings. On a crash it passes the previously installed handler a new Throwable: its message is
 * the original message followed by those events, and its cause is the original throwable.
 */
package ru.alrevo.common.crash_handler

import ru.alrevo.common.utils.stringOf

open class SdkCrashHandler : Thread.UncaughtExceptionHandler {

    private var exHandler: Thread.UncaughtExceptionHandler? = null
    private val CR = "\r\n"

    private val localEventsStack = mutableListOf<String>()

    fun attach() {
        // Returns early once a previous handler has been captured, so repeated calls keep the
        // first one.
        if (exHandler != null) return
        exHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    fun addEvent(event: String) {
        localEventsStack.add(event)
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        val lastEx = Throwable(
            stringOf(throwable.message) + generateThrowableMessage(localEventsStack),
            throwable
        )
        localEventsStack.clear()
        exHandler?.uncaughtException(thread, lastEx)
    }

    protected open fun generateThrowableMessage(events: List<String>): String {
        val builder = StringBuilder()
        builder.append(CR).append("Events:").append(CR)
        events.forEach { builder.append(it).append(CR) }
        return builder.toString()
    }
}
