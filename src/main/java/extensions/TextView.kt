/*
 * Extension helpers for TextView: one turns a substring into a clickable, accent-coloured link
 * with no underline, the other tints the compound drawables with a single colour.
 */
package extensions

import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.zensavia.core.R

/**
 * Only the first occurrence of linkText is linked, found by indexOf, so linkText must occur in
 * text.
 */
fun TextView.makeTextLink(text: String, linkText: String, action: (() -> Unit)? = null) {
    val spannableText = SpannableString(text)
    val span = object : ClickableSpan() {
        override fun onClick(view: View) {
            action?.invoke()
        }

        // Starts from the default link style, then drops the underline and applies the accent
        // colour.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = context.getColor(R.color.content_accent)
        }
    }
    text.indexOf(linkText).let { index ->
        spannableText.setSpan(
            span,
            index,
            index + linkText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    setText(spannableText)
    // LinkMovementMethod is what lets the clickable span receive taps.
    movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.setDrawableTint(color: Int) {
    TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color))
}
