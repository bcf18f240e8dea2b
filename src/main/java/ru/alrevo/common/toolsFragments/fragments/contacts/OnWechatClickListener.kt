/*
 * Puts a confirmation dialog in front of the WeChat launch. Confirming copies the contact address
 * to the clipboard, shows a toast, then runs the base click flow; cancelling only dismisses the
 * dialog. The launched intent carries no address, so the clipboard is the only place the address
 * is handed on.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import ru.alrevo.accountComponent.R
import ru.alrevo.common.injection.components.ConfirmationDialogButton
import ru.alrevo.common.injection.components.createSdkDialog
import ru.alrevo.common.injection.components.toast
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts.ContactModel

internal class OnWechatClickListener(context: Context) : OnContactsClickListener(context) {

    override val packageName: String
        get() = "com.tencent.mm"

    /**
     * Replaces the base flow and reaches it again through super, but only from the positive
     * button.
     */
    override fun onContactClicked(contact: ContactModel) {

        val dialog =
            context.createSdkDialog(
                title = context.getString(R.string.contacts_wechat_dialog_title),
                message = context.getString(R.string.contacts_wechat_dialog_message),
                positiveButton = ConfirmationDialogButton(
                    name = context.getString(R.string.contact_wechat_dialog_btn_ok),
                    callback = {
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                        // set copying address to the clipboard
                        clipboard?.run {
                            // The address serves as both the clip label and the clip text.
                            val clip =
                                ClipData.newPlainText(contact.address, contact.address)
                            setPrimaryClip(clip)

                            context.toast(context.getString(R.string.contacts_wechat_toast_message))
                            // Runs inside clipboard?.run, so if the clipboard service is missing,
                            // neither the toast nor the launch happens and the dialog is only
                            // dismissed.
                            super.onContactClicked(contact)
                        }
                        it.dismiss()
                    },
                ),
                negativeButton = ConfirmationDialogButton(
                    name = context.getString(R.string.contacts_wechat_dialog_btn_cancel),
                    callback = { it.dismiss() }
                ),
                style = R.style.SdkContactsAlertDialog,
                true
            )
        dialog.show()
    }

    override fun composeIntent(contact: ContactModel): Intent {
        return Intent(Intent.ACTION_VIEW).apply { data = Uri.parse("weixin://") }
    }
}
