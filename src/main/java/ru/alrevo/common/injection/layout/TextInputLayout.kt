package ru.alrevo.common.injection.layout

import com.google.android.material.textfield.TextInputLayout

/**
 * Gives the field its plain SDK look again: an error tint that a past error left on the field's
 * background is cleared.
 */
fun TextInputLayout.setupSdkBackground() {
    editText?.background?.clearColorFilter()
}

@JvmName("setupSdkBackgroundOf")
fun setupSdkBackground(layout: TextInputLayout) = layout.setupSdkBackground()
