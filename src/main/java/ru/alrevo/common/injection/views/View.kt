package ru.alrevo.common.injection.views

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat

fun View.show(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

/**
 * Like [show], but fades the view in or out.
 */
fun View.animatedVisibility(visible: Boolean) {
    animate().cancel()
    if (visible) {
        alpha = 0F
        visibility = View.VISIBLE
        animate().alpha(1F).start()
    } else {
        animate().alpha(0F).withEndAction { visibility = View.GONE }.start()
    }
}

/**
 * Enables or disables the view; a disabled one is drawn half transparent.
 */
fun View.enable(enable: Boolean) {
    isEnabled = enable
    alpha = if (enable) 1F else 0.5F
}

fun ViewGroup.enableLayoutAnimation() {
    layoutTransition = LayoutTransition().apply { enableTransitionType(LayoutTransition.CHANGING) }
}

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.isRtl(): Boolean = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL

val View.isRtl: Boolean
    @JvmName("isRtlLayout") get() = isRtl()

fun View.colorFrom(@ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

fun View.stringFrom(@StringRes stringRes: Int): String = context.getString(stringRes)

fun View.drawableFrom(@DrawableRes drawableRes: Int): Drawable? = ContextCompat.getDrawable(context, drawableRes)

fun View.dimenFrom(@DimenRes dimenRes: Int): Float = resources.getDimension(dimenRes)

@JvmName("dimenFromView")
fun dimenFrom(view: View, @DimenRes dimenRes: Int): Float = view.dimenFrom(dimenRes)

@JvmName("colorFromView")
fun colorFrom(view: View, @ColorRes colorRes: Int): Int = view.colorFrom(colorRes)

@JvmName("drawableFromView")
fun drawableFrom(view: View, @DrawableRes drawableRes: Int): Drawable? = view.drawableFrom(drawableRes)

/**
 * Converts [px] to dp with the density of the view's screen.
 */
fun pxToDp(view: View, px: Int): Float = px / view.resources.displayMetrics.density

/**
 * Resolves a drawable theme attribute, e.g. selectableItemBackground.
 */
fun View.styledDrawable(@AttrRes attrRes: Int): Drawable? {
    val attributes = context.obtainStyledAttributes(intArrayOf(attrRes))
    return attributes.getDrawable(0).also { attributes.recycle() }
}

/**
 * Reports the text after every change; the watcher is returned so it can be removed.
 */
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit): TextWatcher {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged(editable?.toString() ?: "")
        }
    }
    addTextChangedListener(watcher)
    return watcher
}

fun EditText.text(): String = text?.toString() ?: ""

fun EditText.addInputFilter(filter: InputFilter) {
    filters = filters + filter
}

/**
 * Runs [action] when the keyboard's [imeAction] key is pressed.
 */
fun EditText.setOnImeActionListener(imeAction: Int, action: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == imeAction) {
            action()
            true
        } else {
            false
        }
    }
}

fun EditText.requestFocusAndMoveCursor() {
    requestFocus()
    setSelection(text?.length ?: 0)
}

/**
 * Puts [drawableRes] at the end of the field; 0 removes it.
 */
fun TextView.setRightDrawable(@DrawableRes drawableRes: Int) {
    val drawable = if (drawableRes != 0) ContextCompat.getDrawable(context, drawableRes) else null
    val current = compoundDrawablesRelative
    setCompoundDrawablesRelativeWithIntrinsicBounds(current[0], current[1], drawable, current[3])
}

/**
 * Shows [iconRes] at the end of the field and keeps [invalid] in its activated state, which the
 * field's background draws.
 */
fun EditText.markInvalid(invalid: Boolean, @DrawableRes iconRes: Int) {
    setRightDrawable(iconRes)
    isActivated = invalid
}

/**
 * Shows [html] as styled text; with [linksClickable] its links open on tap.
 */
fun TextView.setTextFromHtml(html: String, linksClickable: Boolean = false) {
    text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    if (linksClickable) movementMethod = android.text.method.LinkMovementMethod.getInstance()
}

fun TextView.capsAndUnderline() {
    isAllCaps = true
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}
