/*
 * Holds the screen state; isLoading stays true while a demo account opens.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.registration_completed

data class RegistrationCompletedUiState(
    val isLoading: Boolean = false
)
