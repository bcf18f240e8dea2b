package ru.alrevo.uicore

import android.text.InputFilter
import android.widget.EditText

/**
 * Sets [text] only when it differs from what the field shows, so an update that echoes the
 * user's own input neither re-runs text watchers nor moves the cursor.
 */
fun EditText.setTextSafe(text: String?) {
    val newText = text ?: ""
    if (this.text?.toString() == newText) return
    setText(newText)
    setSelection(newText.length)
}

/**
 * Sets [text] even when the field already shows it, so text watchers always see it; the cursor
 * goes to the end.
 */
fun EditText.setTextForce(text: String) {
    setText(text)
    setSelection(text.length)
}

/**
 * Upper-cases whatever is typed from now on.
 */
fun EditText.textAllCaps() {
    if (filters.none { it is InputFilter.AllCaps }) filters = filters + InputFilter.AllCaps()
}
