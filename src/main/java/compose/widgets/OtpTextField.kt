/*
 * Renders a one-time-code input as a row of fixed-size cells drawn over a single BasicTextField.
 * OtpTextField keeps no text state of its own: it rebuilds the TextFieldValue from otpText on each
 * composition and reports edits through onOtpTextChange, so the caller must store the new value
 * and pass it back before typed input appears. The decoration box draws otpCount CharView cells.
 * Each cell picks its character, caret marker, background and underline from where its index falls
 * relative to the text length.
 */
package compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import compose.AppColors
import compose.AppTextStyles

/**
 * Shows a lone cell, a partly filled field and a full field in the error state.
 */
@Preview
@Composable
fun OtpTextFieldPreview() {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Index 0 is below the text length of 1, so this cell shows "3" and is not focused.
        CharView(index = 0, text = "3", isError = false)

        Spacer(modifier = Modifier.height(16.dp))

        OtpTextField(
            otpText = "123",
        )

        Spacer(modifier = Modifier.height(16.dp))

        OtpTextField(
            otpText = "123456",
            isError = true,
        )

    }

}

/**
 * @param modifier The modifier to apply to this [OtpTextField].
 *
 * @param enabled Controls the enabled state of this [OtpTextField].
 * @param otpText The current value of this [OtpTextField].
 * @param otpCount The maximum length of this [OtpTextField].
 * @param isError Whether this [OtpTextField] has an error state.
 *
 * @param onOtpTextChange The callback that is triggered when the entered text changes and is no longer than
 * [otpCount]; the second argument tells whether all [otpCount] characters are filled.
 */
@Composable
fun OtpTextField(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    otpText: String = "",
    otpCount: Int = 6,
    isError: Boolean = false,
    onOtpTextChange: (value: String, otpInputFilled: Boolean) -> Unit = { _, _ -> }
) {

    // The selection is pinned to the end of the text, so the cursor always sits after the last
    // character and edits land at the end.
    val textFieldValue = TextFieldValue(
        text = otpText,
        selection = TextRange(otpText.length)
    )

    BasicTextField(
        value = textFieldValue,
        modifier = modifier,
        onValueChange = { newText ->

            if (newText.text.length <= otpCount) {
                // Longer values are dropped without a callback, so with otpCount 6 a seventh digit
                // leaves otpText unchanged. The flag is true only when the length reaches exactly
                // otpCount.
                onOtpTextChange.invoke(newText.text, newText.text.length == otpCount)
            }

        },
        enabled = enabled,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        decorationBox = {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The decoration lambda's inner text field is never placed, so the raw text is not
                // drawn; each cell reads otpText directly.
                repeat(otpCount) { index ->
                    CharView(
                        isError = isError,
                        index = index,
                        text = otpText
                    )
                }
            }
        },
    )

}

@Composable
private fun CharView(
    index: Int,
    text: String,
    isError: Boolean
) {
    // The focused cell is the next one to fill. With "123" that is index 3, and when the text is
    // full no index matches.
    val isFocused = text.length == index
    // For text "123" and six cells, indices 0 to 2 show digits, index 3 shows "|", and indices 4
    // and 5 stay empty.
    val char = when {
        index == text.length -> "|"
        index > text.length -> ""
        else -> text[index].toString()
    }
    Text(
        modifier = Modifier
            .padding(horizontal = 2.dp)
            .width(50.dp)
            .height(50.dp)
            .background(
                color = when {
                    // The error state takes precedence; focused and unfocused cells share the same
                    // background.
                    isError -> AppColors.layerNegative
                    isFocused -> AppColors.layer01
                    else -> AppColors.layer01
                },
                shape = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)
            )
            .drawBehind {

                // Error or focus doubles the underline thickness.
                val width = if (isError || isFocused) {
                    2.dp
                } else {
                    1.dp
                }
                // The line is drawn at size.height minus half the stroke because the stroke is
                // centred on that line. A 2px stroke at height minus 1 covers height minus 2 to
                // height, keeping it inside the cell.
                width.toPx().let { widthPxs ->
                    drawLine(
                        color = when {
                            isError -> AppColors.contentError
                            isFocused -> AppColors.contentAccent
                            else -> AppColors.borderRegular
                        },
                        start = Offset(x = 0f, y = size.height - widthPxs / 2),
                        end = Offset(x = size.width, y = size.height - widthPxs / 2),
                        strokeWidth = widthPxs
                    )
                }

            }
            .padding(2.dp),
        text = char,
        color = when {
            // Text color follows focus only, so the "|" marker is drawn in the accent color even
            // in the error state.
            isFocused -> AppColors.contentAccent
            else -> AppColors.contentPrimary
        },
        textAlign = TextAlign.Center,
        style = AppTextStyles.title01
    )
}
