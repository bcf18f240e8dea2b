/*
 * Feeds four text-input setups to Compose preview tooling: an empty field, a filled field with
 * helper text, an error state and a password field.
 */
package compose.widgets

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

class TextInputPreviewParamsProvider : PreviewParameterProvider<TextInputPreviewParams> {
    /**
     * Any field not set here keeps its TextInputPreviewParams default, such as the empty
     * placeholder.
     */
    override val values: Sequence<TextInputPreviewParams> = sequenceOf(
        TextInputPreviewParams(label = "Name"),
        TextInputPreviewParams(value = "Alex", label = "Name", supportingText = "Enter your name in latin characters"),
        TextInputPreviewParams(value = "%$@J768342", label = "Name", supportingText = "Enter your name in latin characters", isError = true),
        TextInputPreviewParams(value = "12345654", label = "Password", isPassword = true)
    )
}
