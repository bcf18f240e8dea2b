/*
 * Sets the per-page tick limit and the 25 ms tick period.
 */
@file:JvmName("StoriesViewModelKt")

package ru.alrevo.mobile.commons.ui.stories

internal const val MAX_PROGRESS_TIME_MILLIS = 300L

internal const val PROGRESS_TIMER_TICK_MILLIS = 25L
