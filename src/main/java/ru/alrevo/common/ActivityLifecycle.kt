package ru.alrevo.common

/**
 * Lifecycle callbacks an activity forwards to a helper.
 */
interface ActivityLifecycle {
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()
}
