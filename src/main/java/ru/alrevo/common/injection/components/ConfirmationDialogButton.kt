/*
 * Dialog button with a name and click callback, passing null as DialogSdkButton's third argument.
 */
package ru.alrevo.common.injection.components

import android.content.DialogInterface

data class ConfirmationDialogButton(
    override var name: String,
    override var callback: (DialogInterface) -> Unit
) : DialogSdkButton(name, callback, null)
