package ru.alrevo.mobile.commons

/**
 * Implementation of this interface indicates that it can be refreshed.
 */
interface Refreshable {
    /**
     * Takes no arguments and returns nothing, so completion is not reported to the caller.
     */
    fun refresh()
}
