/*
 * Supplies NameTranscriptionUiState samples to Compose previews, which render once for each value
 * in the sequence.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.name_transcription

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class NameTranscriptionPreview : PreviewParameterProvider<NameTranscriptionUiState> {
    /**
     * The arguments map by position to the names, the two error flags, continueButtonEnabled and
     * isLoading, so the third sample sets lastNameError for "Petrov-".
     */
    override val values: Sequence<NameTranscriptionUiState> = sequenceOf(
        NameTranscriptionUiState(
            "Petr",
            "Petrov",
            false,
            false,
            true,
            false,
        ),
        NameTranscriptionUiState(),
        NameTranscriptionUiState(
            "Petr",
            "Petrov-",
            false,
            true,
            false,
            false,
        )
    )
}
