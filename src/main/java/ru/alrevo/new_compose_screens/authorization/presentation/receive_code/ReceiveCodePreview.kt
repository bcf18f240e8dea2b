/*
 * Gives Compose preview tooling a single ReceiveCodeUIState built from its default constructor
 * values.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.receive_code

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence

class ReceiveCodePreview : PreviewParameterProvider<ReceiveCodeUIState> {
    /**
     * Compose renders one separate preview for each element of this sequence.
     */
    override val values: Sequence<ReceiveCodeUIState> = sequenceOf(
        ReceiveCodeUIState(),
    )
}
