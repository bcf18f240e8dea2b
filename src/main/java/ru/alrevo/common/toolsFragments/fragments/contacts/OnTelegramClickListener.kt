/*
 * Opens a Telegram chat by username through a tg: resolve link. If no app takes the link, the
 * Telegram store page is the fallback, and TELEGRAM is named in the toast.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts

import android.content.Context
import android.content.Intent
import android.net.Uri
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts.ContactModel

internal class OnTelegramClickListener(context: Context) : OnContactsClickListener(context) {

    override val packageName: String
        get() = "org.telegram.messenger"

    override val contactName: String
        get() = ContactEvent.TELEGRAM

    override fun composeIntent(contact: ContactModel): Intent {
        return Intent(Intent.ACTION_VIEW)
            .apply { data = Uri.parse("tg://resolve?domain=${contact.address}") }
    }
}
