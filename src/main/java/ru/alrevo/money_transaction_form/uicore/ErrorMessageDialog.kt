/*
 * Builds and wraps an AlertDialog whose content is an ErrorMessageView. The Builder collects the
 * image, title, description, description gravity and two listeners. build then creates the view,
 * wraps it in a non-cancelable dialog and wires the view's close action. show and dismiss only
 * delegate to that dialog.
 */
package ru.alrevo.money_transaction_form.uicore

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog

class ErrorMessageDialog private constructor(private val dialog: AlertDialog) {

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }

    class Builder(private val context: Context) {

        var imageRes: Int? = null
            private set
        var title: String? = null
            private set
        var description: String? = null
            private set
        var descriptionGravity: Int? = null
            private set
        var dismissListener: (() -> Unit)? = null
            private set
        var closeActionListener: (() -> Unit)? = null
            private set

        fun setImage(@DrawableRes res: Int) = apply { imageRes = res }
        fun setTitle(text: String) = apply { title = text }
        fun setDescription(text: String?) = apply { description = text }
        fun setOnDismissListener(listener: () -> Unit) = apply { dismissListener = listener }
        fun setOnCloseActionListener(listener: () -> Unit) = apply { closeActionListener = listener }
        fun setDescriptionGravity(gravity: Int?) = apply { descriptionGravity = gravity }

        /**
         * The title is checked first, in createView, so a missing title throws
         * IllegalArgumentException before any dialog is built.
         */
        fun build(): ErrorMessageDialog {
            val errorView = createView()
            val dialog = AlertDialog.Builder(context, ru.alrevo.accountComponent.R.style.Theme_AlertDialog)
                .setView(errorView)
                .setCancelable(false)
                .apply {
                    if (dismissListener != null) {
                        // The listener is read when the dialog is dismissed, so a later
                        // setOnDismissListener on this builder replaces it. If no listener was set
                        // at build time, none is ever attached.
                        setOnDismissListener { dismissListener?.invoke() }
                    }
                }
                .create()
            // Runs the close listener first and then dismisses, which in turn fires the dismiss
            // listener if one was installed.
            errorView.onCloseActionClickListener = {
                closeActionListener?.invoke()
                dialog.dismiss()
            }
            return ErrorMessageDialog(dialog)
        }

        private fun createView(): ErrorMessageView {
            if (title == null) throw IllegalArgumentException("Title is required")
            val errorViewProps = ErrorMessageView.Props(imageRes, title!!, description, descriptionGravity)
            return ErrorMessageView(context)
                .apply { props = errorViewProps }
        }
    }
}
