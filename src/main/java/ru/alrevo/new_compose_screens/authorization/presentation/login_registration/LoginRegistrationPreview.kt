/*
 * Supplies sample LoginRegistrationUiState values to Compose previews.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.login_registration

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class LoginRegistrationPreview : PreviewParameterProvider<LoginRegistrationUiState> {
    /**
     * Each value renders as its own preview, in this order. The first is built from 0 with
     * defaults, and the second from 1 with item data.
     */
    override val values = sequenceOf(
        LoginRegistrationUiState(0),
        LoginRegistrationUiState(
            1,
            registrationItemsData = LoginRegistrationViewModel.getRegistrationItemsData()
        )
    )
}
