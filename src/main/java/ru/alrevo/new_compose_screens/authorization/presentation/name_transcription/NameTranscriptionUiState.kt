/*
 * Describes name transcription screen state: original names, per-field error flags,
 * continue-button enablement and loading, all defaulting to empty or false.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.name_transcription

data class NameTranscriptionUiState(
    val firstNameOriginal: String = "",
    val lastNameOriginal: String = "",
    val firstNameError: Boolean = false,
    val lastNameError: Boolean = false,
    val continueButtonEnabled: Boolean = false,
    val isLoading: Boolean = false
)
