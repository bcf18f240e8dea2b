/*
 * Wraps a single wrap-content MaterialButton in a FrameLayout and exposes its text, click callback
 * and horizontal placement as properties.
 */
package ru.alrevo.mobile.tradingplatform.ui.core.view

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.material.button.MaterialButton

import ru.alrevo.mobile.tradingplatform.ui.core.extension.getString
import ru.alrevo.mobile.tradingplatform.ui.core.extension.setOnSingleClickListener

class PrimaryButtonItemView @JvmOverloads constructor(context: Context) : FrameLayout(context) {

    private val button = MaterialButton(context)

    var buttonTextResource: Int? = null
        set(value) {
            field = value
            // A null resource clears the button text.
            button.text = value?.let { getString(it) }
        }

    /**
     * Reads and writes the button directly, so whichever of buttonText or buttonTextResource is
     * set last decides the text.
     */
    var buttonText: CharSequence?
        get() = button.text
        set(value) {
            button.text = value
        }

    var clickListener: (() -> Unit)? = null

    var gravity: Int = 0
        set(value) {
            field = value
            // The cast holds only after addView has given the button FrameLayout params, which is
            // why init adds the button before it sets gravity.
            val params = button.layoutParams as LayoutParams
            params.gravity = value
            button.layoutParams = params
        }

    init {
        addView(
            button,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        gravity = Gravity.CENTER_HORIZONTAL
        // The lambda reads clickListener at click time, so a listener assigned after construction
        // still takes effect.
        button.setOnSingleClickListener { clickListener?.invoke() }
    }
}
