/*
 * Holds loading and error flags plus the steps to show; the defaults describe an idle, empty
 * screen.
 */
package ru.alrevo.mobile.presentation.profile.features

import ru.alrevo.mobile.domain.model.features.VerificationStep

data class CurrentFeaturesUiState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val steps: List<VerificationStep> = emptyList()
)
