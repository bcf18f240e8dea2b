/*
 * Preference key under which RestartAppRepositoryImpl reads and writes the restart flag.
 */
@file:JvmName("RestartAppRepositoryImplKt")

package ru.alrevo.data.repository

internal const val PREF_KEY_IS_FIND_HOST_AUTO_RESTART_TRIGGERED = "is_find_host_auto_restart_triggered"
