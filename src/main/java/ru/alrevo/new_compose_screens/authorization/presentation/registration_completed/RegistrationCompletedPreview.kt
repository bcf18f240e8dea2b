/*
 * Supplies two preview states for the registration completed screen in Compose previews, one not
 * loading and one loading.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.registration_completed

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class RegistrationCompletedPreview : PreviewParameterProvider<RegistrationCompletedUiState> {
    override val values: Sequence<RegistrationCompletedUiState> = sequenceOf(
        RegistrationCompletedUiState(false),
        RegistrationCompletedUiState(true),
    )
}
