/*
 * Kinds of incoming action, separating silent pushes from ordinary ones.
 */
package ru.alrevo.mobile.commons.incomingActions

enum class Actions {
    SILENT_PUSH,
    PUSH
}
