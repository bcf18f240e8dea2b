/*
 * Reads and writes one boolean flag about an automatic restart.
 */
package ru.alrevo.data.repository

interface RestartAppRepository {

    fun isFindHostAutoRestartInvoke(): Boolean
    fun setFindHostAutoRestartInvoke(isTriggered: Boolean)

}
