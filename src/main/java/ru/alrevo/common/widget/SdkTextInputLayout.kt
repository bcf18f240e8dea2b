/*
 * Material text input layout that calls a listener after each password visibility toggle, passing
 * it the edit text's transformation method.
 */
package ru.alrevo.common.widget

import android.content.Context
import android.text.method.TransformationMethod
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

class SdkTextInputLayout : TextInputLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    var onPasswordToggleListener: ((TransformationMethod) -> Unit)? = null

    override fun passwordVisibilityToggleRequested(shouldSkipAnimations: Boolean) {
        // The base call switches the transformation first, so the listener sees the new state.
        // Without an edit text, the listener is not called.
        super.passwordVisibilityToggleRequested(shouldSkipAnimations)
        val editText = editText ?: return
        onPasswordToggleListener?.invoke(editText.transformationMethod)
    }
}
