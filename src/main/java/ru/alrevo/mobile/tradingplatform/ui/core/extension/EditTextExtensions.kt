package ru.alrevo.mobile.tradingplatform.ui.core.extension

import android.widget.EditText

/**
 * Safe method for setting data to [EditText] field.
 * The text will be set only if the field is not focused.
 */
fun EditText.setTextSafe(text: CharSequence?) {
    if (isFocused) return

    setTextForce(text)
}

fun EditText.setTextForce(text: CharSequence?) {
    // Null counts as empty text, so equal content skips setText and leaves the cursor where it is.
    if ((text?.toString() ?: "") != this.text.toString()) {
        setTextSafeInternal(text)
    }
}

private fun EditText.setTextSafeInternal(text: CharSequence?) {
    setText(text)

    val length = text?.length ?: 0

    // Cursor goes after the new text, or to 0 for null.
    setSelection(length)
}
