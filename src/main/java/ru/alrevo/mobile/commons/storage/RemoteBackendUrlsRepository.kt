/*
 * Declares how to read and write a single auto-restart flag.
 */
package ru.alrevo.mobile.commons.storage

interface RemoteBackendUrlsRepository {
    fun isAutoRestartInvoke(): Boolean

    fun setIsAutoRestartInvoke(isTriggered: Boolean)
}
