/*
 * Restyles a Snackbar in place and returns it for chaining: 16dp side and top margins, a bottom
 * margin of padding dp, a background drawable, 6 elevation, and up to 20 lines of message text in
 * the given colour.
 */
package ru.alrevo.common.utils

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import com.google.android.material.snackbar.Snackbar
import ru.alrevo.accountComponent.R
import ru.alrevo.payment.common.dpToPx

fun Snackbar.config(
	@DrawableRes backgroundRes: Int = R.drawable.btn_bg_color_primary_6dp_radius,
	@ColorRes colorRes: Int = R.color.sdk_snack_bar_text,
	padding: Int = 72
): Snackbar {
	(view.layoutParams as ViewGroup.MarginLayoutParams).also {
		// The bottom margin takes padding in dp, so the default lifts the bar 72dp above the
		// bottom edge.
		it.setMargins(
			16.dpToPx(),
			16.dpToPx(),
			16.dpToPx(),
			padding.dpToPx()
		)
		// The params are assigned back so the view lays itself out with the changed margins.
		view.layoutParams = it
	}
	
	view.setBackgroundResource(backgroundRes)
	
	ViewCompat.setElevation(view, 6f)
	
	(view as Snackbar.SnackbarLayout).findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.also {
		it.maxLines = 20
		it.setTextColor(context.resources.getColor(colorRes))
	}
	
	return this
}
