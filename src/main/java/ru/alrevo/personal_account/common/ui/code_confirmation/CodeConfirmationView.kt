/*
 * Builds a row of cells, one per digit, and keeps enteredCode as its only input state.
 * Soft-keyboard text arrives through the custom InputConnection and hardware keys arrive through
 * onKeyDown. Both paths go through setEnteredCode, which filters and trims the code, redraws the
 * cells and notifies the listener. Which cell is highlighted depends on focus, so focus changes
 * also redraw the cells.
 */
package ru.alrevo.personal_account.common.ui.code_confirmation

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout

/**
 * Entry of a confirmation code of [Style.codeLength] digits, one [SymbolCodeView] a digit. Taps
 * open the numeric keyboard; each change is reported to the [OnChangeListener] together with
 * whether the code is complete.
 */
class CodeConfirmationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    data class Style(
        val codeLength: Int,
        val symbolsSpacing: Int,
        val symbolCodeViewStyle: SymbolCodeView.Style
    )

    interface OnChangeListener {
        fun onCodeChange(code: String, isComplete: Boolean)
    }

    /**
     * Read once from the XML attributes at construction; codeLength fixes the number of cells,
     * which never changes afterwards.
     */
    private val style: Style = CodeConfirmationViewUtils.getFromAttributes(attrs, context)
    private val symbolViews = mutableListOf<SymbolCodeView>()
    private var onChangeListener: OnChangeListener? = null

    var enteredCode: String = ""
        private set

    init {
        orientation = HORIZONTAL
        // Focusable so that requestFocus in showKeyboard can succeed and the key events reach
        // onKeyDown.
        isFocusable = true
        isFocusableInTouchMode = true
        repeat(style.codeLength) { index ->
            val symbolView = SymbolCodeView(context, style.symbolCodeViewStyle)
            val layoutParams = LayoutParams(style.symbolCodeViewStyle.width, style.symbolCodeViewStyle.height)
            // Spacing goes only between cells, so 4 cells with a spacing of 8 give 3 gaps, 24 px
            // in all.
            if (index > 0) layoutParams.marginStart = style.symbolsSpacing
            addView(symbolView, layoutParams)
            symbolViews.add(symbolView)
        }
        setOnClickListener { showKeyboard() }
        setOnFocusChangeListener { _, _ -> updateSymbols() }
        updateSymbols()
    }

    fun setOnChangeListener(listener: OnChangeListener?) {
        onChangeListener = listener
    }

    /**
     * Sets the code as if typed: digits only, cut to the code length.
     */
    fun setEnteredCode(code: String) {
        // Filtering comes before cutting, so "12a345" with a length of 4 becomes "1234". The
        // listener is told even when nothing changed, for example when a key is typed on a full
        // code.
        enteredCode = code.filter { it.isDigit() }.take(style.codeLength)
        updateSymbols()
        onChangeListener?.onCodeChange(enteredCode, enteredCode.length == style.codeLength)
    }

    private fun showKeyboard() {
        requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun updateSymbols() {
        symbolViews.forEachIndexed { index, symbolView ->
            symbolView.symbol = enteredCode.getOrNull(index)
            // The active cell is the next one to fill, at index enteredCode.length. When the code
            // is complete, that index equals codeLength and no cell is active.
            symbolView.isActive = hasFocus() && index == enteredCode.length
        }
    }

    /**
     * Returning true makes the input method treat this view as a text editor and ask it for an
     * InputConnection.
     */
    override fun onCheckIsTextEditor(): Boolean = true

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE
        return object : BaseInputConnection(this, false) {
            /**
             * Whatever the input method commits is appended, and setEnteredCode drops the
             * non-digits and anything past the code length.
             */
            override fun commitText(text: CharSequence, newCursorPosition: Int): Boolean {
                setEnteredCode(enteredCode + text)
                return true
            }

            override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
                // The code has no cursor of its own and input is always at the end, so only
                // beforeLength is used: it removes that many characters from the end.
                if (beforeLength > 0) setEnteredCode(enteredCode.dropLast(beforeLength))
                return true
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when {
            keyCode == KeyEvent.KEYCODE_DEL -> {
                // dropLast on an empty code gives an empty code, and the listener is still
                // notified.
                setEnteredCode(enteredCode.dropLast(1))
                true
            }
            keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 -> {
                // The key code minus KEYCODE_0 gives the digit as an Int, which is appended as its
                // text; for example KEYCODE_7 appends "7".
                setEnteredCode(enteredCode + (keyCode - KeyEvent.KEYCODE_0))
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }
}
