package ru.alrevo.common.injection.components

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import ru.alrevo.accountComponent.R

/**
 * A dialog button: its [name] and what a click on it does with the dialog.
 */
open class DialogSdkButton(
    open var name: String,
    open var callback: (DialogInterface) -> Unit,
    open var iconRes: Int?
)

/**
 * A button of an ok/cancel dialog that needs nothing of the dialog.
 */
data class DialogButton(val name: String, val action: () -> Unit)

fun Context.createSdkDialog(
    title: String,
    message: String,
    positiveButton: DialogSdkButton?,
    negativeButton: DialogSdkButton? = null,
    @StyleRes style: Int = R.style.SdkAlertDialog,
    cancelable: Boolean = true
): AlertDialog = AlertDialog.Builder(this, style)
    .setTitle(title.takeIf { it.isNotEmpty() })
    .setMessage(message)
    .setCancelable(cancelable)
    .apply {
        positiveButton?.let { button -> setPositiveButton(button.name) { dialog, _ -> button.callback(dialog) } }
        negativeButton?.let { button -> setNegativeButton(button.name) { dialog, _ -> button.callback(dialog) } }
    }
    .create()

fun Context.createOkCancelDialog(
    title: String,
    message: String,
    okButton: DialogButton,
    cancelButton: DialogButton
): AlertDialog? = AlertDialog.Builder(this, R.style.SdkAlertDialog)
    .setTitle(title.takeIf { it.isNotEmpty() })
    .setMessage(message)
    .setPositiveButton(okButton.name) { _, _ -> okButton.action() }
    .setNegativeButton(cancelButton.name) { _, _ -> cancelButton.action() }
    .create()

/**
 * The SDK's loading dialog, not cancelable: only the caller dismisses it. It is not shown yet.
 */
fun Context.createProgressDialog(): AlertDialog {
    val builder = AlertDialog.Builder(this, R.style.Theme_Captcha_Dialog)
    builder.setView(LayoutInflater.from(builder.context).inflate(R.layout.fg_dlg_loading_progress, null))
    builder.setCancelable(false)
    return builder.create()
}
