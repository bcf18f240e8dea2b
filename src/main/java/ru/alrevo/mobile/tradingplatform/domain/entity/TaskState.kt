/*
 * Two-state flag telling whether a task is running or idle.
 */
package ru.alrevo.mobile.tradingplatform.domain.entity

enum class TaskState(
) {
    Running,
    Idle
}
