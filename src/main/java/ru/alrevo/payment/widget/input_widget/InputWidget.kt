/*
 * Defines the contract a text input widget offers its callers: callbacks for user events, error
 * and label state, input filtering, an optional trailing icon, and control of the text and the
 * cursor from code.
 */
package ru.alrevo.payment.widget.input_widget

import android.text.InputFilter

interface InputWidget {
    fun onClickListener(callback: (() -> Unit)? = null)
    fun onFocusChangeListener(changeListener: (Boolean) -> Unit)
    fun onImeActionListener(action: Int, handler: () -> Unit)
    fun markInvalid(invalid: Boolean)
    fun addInputFilter(inputFilter: InputFilter)
    fun afterTextChanged(callback: (String) -> Unit)
    fun removeAfterTextChangedListener()
    fun setRightDrawable(drawableId: Int, callback: (() -> Unit)? = null)
    var isBottomLabelEnabled: Boolean
    var bottomLabel: String
    var text: String
    fun requestFocusAndMoveCursor()
    fun setSelection(position: Int)
}
