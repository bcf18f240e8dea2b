/*
 * Supplies sample UI state for Compose previews: a single state with a test user name and two
 * entered PIN digits.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.fast_auth

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class FastAuthPreview : PreviewParameterProvider<FastAuthUIState> {
    override val values: Sequence<FastAuthUIState> = sequenceOf(
        FastAuthUIState(
            userName = "Test User",
            enteredPin = mutableListOf(1, 2)
        )
    )

}
