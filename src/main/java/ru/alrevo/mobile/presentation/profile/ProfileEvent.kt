/*
 * Profile screen events in two sealed groups, navigation targets and snackbar messages, so a when
 * over either group is exhaustive.
 */
package ru.alrevo.mobile.presentation.profile

sealed interface ProfileEvent {

    sealed class NavigateEvent : ProfileEvent
    object NavigateBack : NavigateEvent()
    object NavigateToDocumentCenter : NavigateEvent()
    object NavigateToCurrentFeatures : NavigateEvent()

    sealed class SnackBarEvent(val isError: Boolean) : ProfileEvent
    object GetProfileErrorSnackBar : SnackBarEvent(isError = true)
}
