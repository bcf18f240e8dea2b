/*
 * Provides single-line Material 3 text field wrappers that share one color scheme. TextInput,
 * TextInputPassword and TextInputTrailingIcon each turn optional label and supporting text into
 * slot lambdas, take colors from textFieldDefaultColors and pass everything to TextField. The text
 * itself is held by the caller, who must feed each onValueChange result back in as value. The
 * first two also ignore focus callbacks until a flag is set after composition, and the password
 * field keeps its own show/hide state. TextInputPreview picks one of the first two from preview
 * parameters.
 */
package compose.widgets

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import compose.icons.Visibility
import compose.icons.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.PreviewParameter
import compose.AppColors

/**
 * Plain single-line input. Typed text, the clear button and focus changes are all reported through
 * the callbacks and nothing is stored here, so the field shows only what the caller passes back as
 * value.
 */
@Composable
fun TextInput(
    modifier: Modifier = Modifier,
    value: String = "",
    label: String? = null,
    placeholder: String = "",
    onValueChange: (String) -> Unit = {},
    onFocusChanged: (FocusState) -> Unit = {},
    isError: Boolean = false,
    supportingText: String = "",
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    clearTextIcon: Boolean = false
) {
    // Prevent trigger on print onFocusChange
    var isViewComposed by remember { mutableStateOf(false) }
    // SideEffect runs only after a composition has been applied, so the flag stays false until
    // then and any focus callback that arrives earlier is dropped. Later recompositions set it to
    // true again, which changes nothing.
    SideEffect { isViewComposed = true }
    val currentModifier = modifier
        .onFocusChanged { focusState ->
            if (isViewComposed)
                onFocusChanged.invoke(focusState)
        }
    // A null lambda leaves the label slot empty rather than drawing an empty Text.
    val labelInternal:  @Composable (() -> Unit)?  =
        if (label != null) {
            {
                Text(
                    text = label
                )
        }
    } else {
        null
    }
    // Recomputed on every recomposition, so the colors follow the current error flag and whether
    // the value is empty. For example, value "" gives the secondary unfocused label color and "a"
    // gives the accent one.
    val textFieldColors = textFieldDefaultColors(
        isError = isError,
        isEmpty = value.isEmpty()
    )
    // With clearTextIcon true the slot is always non-null, but the button inside it appears only
    // while the value is not empty.
    val trailingIcon: @Composable (() -> Unit)? = if (clearTextIcon) {
        {
            if (value.isNotEmpty())
            // Clearing sends an empty string through onValueChange. The field empties only after
            // the caller stores that string and recomposes with it.
            IconButton(
                onClick = { onValueChange.invoke("") }
            ) {
                Icon(Icons.Filled.Clear, "Description")
            }
        }
    } else {
        null
    }
    // When supporting text is empty there is no slot, so TextField has no supporting-text content
    // to show below the field.
    val supportingTextInternal: @Composable (() -> Unit)? = if(supportingText.isNotEmpty()) {
        {
            Text(supportingText)
        }
    } else {
        null
    }
    // Each edit is forwarded unchanged through a new wrapping lambda. The placeholder slot is
    // always set, even when placeholder is empty.
    TextField(
        value = value,
        onValueChange = { text -> onValueChange(text) },
        label = labelInternal,
        placeholder = {Text(placeholder)},
        modifier = currentModifier,
        colors = textFieldColors,
        trailingIcon = trailingIcon,
        supportingText = supportingTextInternal,
        isError = isError,
        keyboardOptions = keyboardOptions,
        singleLine = true
    )
}

/**
 * Single-line password input whose masking is toggled locally. Unlike TextInput it takes no
 * keyboardOptions and always shows the visibility button.
 */
@Composable
fun TextInputPassword(
    modifier: Modifier = Modifier,
    value: String = "",
    label: String? = null,
    placeholder: String = "",
    onValueChange: (String) -> Unit = {},
    onFocusChanged: (FocusState) -> Unit = {},
    isError: Boolean = false,
    supportingText: String = "",
) {
    // Starts false, so text is masked on first display. The state is held by remember, so it is
    // lost, and masking comes back, if the field leaves composition.
    var isPasswordShown by remember { mutableStateOf(false) }

    // Prevent trigger on print onFocusChange
    var isViewComposed by remember { mutableStateOf(false) }
    SideEffect { isViewComposed = true }
    val currentModifier = modifier
        .onFocusChanged { focusState ->
            if (isViewComposed)
                onFocusChanged.invoke(focusState)
        }
    val labelInternal:  @Composable (() -> Unit)?  =
        if (label != null) {
            {
                Text(
                    text = label
                )
            }
        } else {
            null
        }
    val textFieldColors = textFieldDefaultColors(
        isError = isError,
        isEmpty = value.isEmpty()
    )
    // Masking changes only how the text is drawn, so onValueChange still receives the real
    // characters.
    val visualTransformation = if (isPasswordShown) {
        VisualTransformation.None
    } else {
        PasswordVisualTransformation()
    }
    val supportingTextInternal: @Composable (() -> Unit)? = if(supportingText.isNotEmpty()) {
        {
            Text(supportingText)
        }
    } else {
        null
    }

    TextField(
        value = value,
        onValueChange = { text -> onValueChange(text) },
        label = labelInternal,
        placeholder = {Text(placeholder)},
        modifier = currentModifier,
        colors = textFieldColors,
        trailingIcon = {
            if (isPasswordShown) {
                // The icon reflects the current state: while the text is visible it shows
                // VisibilityOff, and clicking it masks the text again.
                IconButton(
                    onClick = { isPasswordShown = false }
                ) {
                    Icon(VisibilityOff, contentDescription = "")
                }
            } else {
                IconButton(
                    onClick = { isPasswordShown = true }
                ) {
                    Icon(Visibility, contentDescription = "")
                }
            }
        },
        visualTransformation = visualTransformation,
        supportingText = supportingTextInternal,
        isError = isError,
        singleLine = true,
    )
}

/**
 * Input with one trailing icon chosen by the caller, whose clicks go to onIconClick. It passes
 * modifier straight to TextField with no focus gating and has no focus callback.
 */
@Composable
fun TextInputTrailingIcon(
    modifier: Modifier = Modifier,
    value: String = "",
    label: String? = null,
    placeholder: String = "",
    onValueChange: (String) -> Unit = {},
    isError: Boolean = false,
    supportingText: String = "",
    trailingIcon: ImageVector,
    onIconClick: () -> Unit = {}
) {
    val labelInternal: @Composable (() -> Unit)? = if (label != null) {{ Text(label) }}
        else null
    val supportingTextInternal: @Composable (() -> Unit)? = if(supportingText.isNotEmpty()) {
        {
            Text(supportingText)
        }
    } else {
        null
    }

    val textFieldColors = textFieldDefaultColors(
        isError = isError,
        isEmpty = value.isEmpty()
    )

    TextField(
        value = value,
        onValueChange = { text -> onValueChange(text) },
        label = labelInternal,
        placeholder = {Text(placeholder)},
        modifier = modifier,
        trailingIcon = {
            IconButton(
                onClick = onIconClick
            ) {
                Icon(
                    imageVector =  trailingIcon,
                    contentDescription =  "Description"
                )
            }
        },
        supportingText = supportingTextInternal,
        isError = isError,
        singleLine = true,
        colors = textFieldColors,
    )
}

/**
 * Builds the shared color set. The error state swaps the container to inputError and the label,
 * border and supporting text to contentError. Text and trailing icon colors are the same in every
 * state.
 */
@Composable
fun textFieldDefaultColors(
    isError: Boolean,
    isEmpty: Boolean
): TextFieldColors {

    // When the field is unfocused, the label color depends on its content: secondary while the
    // field is empty, accent once it has text, which matches the focused label color.
    return OutlinedTextFieldDefaults.colors(
        focusedTextColor = AppColors.contentPrimary,
        unfocusedTextColor = AppColors.contentPrimary,
        errorTextColor = AppColors.contentPrimary,
        focusedContainerColor = if (isError) AppColors.inputError else AppColors.input,
        unfocusedContainerColor = if (isError) AppColors.inputError else AppColors.input,
        disabledContainerColor = if (isError) AppColors.inputError else AppColors.input,
        errorContainerColor = AppColors.inputError,
        focusedBorderColor = AppColors.contentAccent,
        unfocusedBorderColor = AppColors.input,
        errorBorderColor = AppColors.contentError,
        cursorColor = AppColors.contentAccent,
        selectionColors = TextSelectionColors(
            handleColor = AppColors.contentAccent,
            backgroundColor = AppColors.contentAccent,
        ),
        focusedPlaceholderColor = AppColors.contentPlaceholder,
        focusedLabelColor = AppColors.contentAccent,
        unfocusedLabelColor = if (isEmpty) AppColors.contentSecondary else AppColors.contentAccent,
        errorLabelColor = AppColors.contentError,
        unfocusedTrailingIconColor = AppColors.contentTertiary,
        focusedTrailingIconColor = AppColors.contentTertiary,
        errorTrailingIconColor = AppColors.contentTertiary,
        focusedSupportingTextColor = AppColors.contentTertiary,
        unfocusedSupportingTextColor = AppColors.contentTertiary,
        errorSupportingTextColor = AppColors.contentError,
    )
}

/**
 * Chooses the password variant when isPassword is set and the plain input otherwise, passing the
 * same fields to either. The callbacks keep their no-op defaults, so typing never changes the
 * shown text away from previewParams.value.
 */
@Composable
fun TextInputPreview(
    @PreviewParameter(TextInputPreviewParamsProvider::class) previewParams: TextInputPreviewParams
) {
    if (previewParams.isPassword)
        TextInputPassword(
            modifier = previewParams.modifier,
            value = previewParams.value,
            label = previewParams.label,
            placeholder = previewParams.placeholder,
            isError = previewParams.isError,
            supportingText = previewParams.supportingText,
        )
    else
        TextInput(
            modifier = previewParams.modifier,
            value = previewParams.value,
            label = previewParams.label,
            placeholder = previewParams.placeholder,
            isError = previewParams.isError,
            supportingText = previewParams.supportingText,
        )
}
