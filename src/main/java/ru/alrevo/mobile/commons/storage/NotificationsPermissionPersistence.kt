/*
 * Declares a one-way flag recording that the notification permission dialog appeared.
 */
package ru.alrevo.mobile.commons.storage

interface NotificationsPermissionPersistence {
    fun permissionsDialogShown()
    fun isPermissionsDialogShown() : Boolean
}
