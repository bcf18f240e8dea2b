package ru.alrevo.common.log

/**
 * Receives log lines, e.g. to keep them as breadcrumbs of a crash report.
 */
interface LogHandler {
    fun handleLog(logMessage: String)
}
