/*
 * Progress of a single story: finished, in progress with a tick count, or not started.
 */
package ru.alrevo.mobile.commons.ui.onboarding.entity

sealed class StoryState {
    object Finished : StoryState()
    data class Loading(val progress: Int) : StoryState()
    object NotStarted : StoryState()
}
