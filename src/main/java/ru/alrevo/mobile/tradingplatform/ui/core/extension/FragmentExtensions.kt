package ru.alrevo.mobile.tradingplatform.ui.core.extension

import android.app.AlertDialog
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import ru.alrevo.mobile.tradingplatform.R

/**
 * Shows a dialog for showing the message.
 *
 * @param message resource id for message text.
 */
fun Fragment.showMessage(message: Int) {
    val resourceText = resources.getString(message)

    showMessage(resourceText)
}

/**
 * Shows a dialog for showing the message.
 *
 * @param message message text.
 */
fun Fragment.showMessage(message: String) {
    // Built on the hosting activity; requireActivity and requireContext throw if the fragment is
    // not attached.
    val alertBuilder = AlertDialog.Builder(requireActivity())

    val textView = TextView(requireContext())

    TextViewCompat.setTextAppearance(textView, R.style.TextAppearance_AppTheme_Caption)
    textView.text = message

    val padding = resources.dip(16)

    // 16dp on left, top and right, with no bottom padding above the button row.
    textView.setPadding(padding, padding, resources.dip(16), 0)

    alertBuilder.setView(textView)

    // The empty listener means OK only closes the dialog.
    alertBuilder.setPositiveButton(R.string.action_ok) { _, _ -> }

    alertBuilder.show()
}
