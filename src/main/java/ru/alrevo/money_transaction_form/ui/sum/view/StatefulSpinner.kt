/*
 * Spinner that reports when its dropdown opens and closes. A click marks it opened, and the next
 * time it regains window focus marks it closed. Each change calls the listener with the open flag
 * and the spinner's first child, which is the displayed selection view. No call is made when there
 * is no child.
 */
package ru.alrevo.money_transaction_form.ui.sum.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatSpinner

class StatefulSpinner : AppCompatSpinner {

    private var onStateChanged: ((Boolean, View) -> Unit)? = null
    private var isOpened: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun performClick(): Boolean {
        // The flag is set before super.performClick, so the listener fires before the popup is
        // shown.
        isOpened = true
        changeState()
        return super.performClick()
    }

    // The dropdown popup takes the window focus; getting it back means the popup was closed.
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        if (isOpened && hasWindowFocus) {
            isOpened = false
            changeState()
        }
        super.onWindowFocusChanged(hasWindowFocus)
    }

    fun setOnStateChangedListener(onStateChanged : ((Boolean, View) -> Unit)?) {
        this.onStateChanged = onStateChanged
    }

    private fun changeState() {
        getChildAt(0)?.let {
            onStateChanged?.invoke(isOpened, it)
        }
    }
}
