/*
 * Builds a non-cancelable AlertDialog whose content is an ErrorMessageView filled from the image,
 * title and description collected by the builder, and wraps it so callers can only show or dismiss
 * it. The setters only store values. build() creates the view, which fails if no title was set,
 * and registers the optional dismiss listener. It then binds the view's close button to run the
 * close listener and dismiss the dialog.
 */
package ru.alrevo.mobile.tradingplatform.ui.core.error

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import ru.alrevo.mobile.tradingplatform.R

class ErrorMessageDialog private constructor(
    private val dialog: AlertDialog
) {

    class Builder(
        private val context: Context
    ) {

        @DrawableRes
        var imageRes: Int? = null
            private set

        var title: String? = null
            private set

        var description: String? = null
            private set

        var dismissListener: (() -> Unit)? = null
            private set

        var closeActionListener: (() -> Unit)? = null
            private set

        fun setImage(@DrawableRes res: Int): Builder = apply {
            imageRes = res
        }

        /**
         * Required
         */
        fun setTitle(text: String): Builder = apply {
            title = text
        }

        fun setDescription(text: String?): Builder = apply {
            description = text
        }

        fun setOnDismissListener(listener: () -> Unit): Builder = apply {
            dismissListener = listener
        }

        fun setOnCloseActionListener(listener: () -> Unit): Builder = apply {
            closeActionListener = listener
        }

        fun build(): ErrorMessageDialog {
            val view = createView()

            val alertDialogBuilder =
                AlertDialog.Builder(context, R.style.Theme_TradingPlatform_AlertDialog)
                    .setView(view)
                    .setCancelable(false)
            // The registered callback reads dismissListener when the dialog is dismissed, but it
            // is registered only if a listener was set before build().
            if (dismissListener != null) {
                alertDialogBuilder.setOnDismissListener {
                    dismissListener?.invoke()
                }
            }
            val alertDialog = alertDialogBuilder.create()

            // This is set after create() because the lambda needs the alertDialog instance. A tap
            // runs closeActionListener first and then dismiss, which also triggers the dismiss
            // listener when one was registered.
            view.onCloseActionClickListener = {
                closeActionListener?.invoke()
                alertDialog.dismiss()
            }

            return ErrorMessageDialog(alertDialog)
        }

        private fun createView(): ErrorMessageView {
            val props = ErrorMessageView.Props(
                imageResource = imageRes,
                title = title ?: throw IllegalArgumentException("Title is required"),
                description = description
            )
            return ErrorMessageView(context).apply {
                this.props = props
            }
        }
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
