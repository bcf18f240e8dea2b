/*
 * Declares storage for the time the update dialog last appeared.
 */
package ru.alrevo.mobile.commons.storage

interface AppUpdatePersistence {
    var lastTimeTheDialogWasShown: Long
}
