/*
 * Builds the mail intent for an email contact: composeIntent makes a mailto intent for the
 * contact's address, and contactName reports the row as ContactEvent.EMAIL.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts

import android.content.Context
import android.content.Intent
import android.net.Uri
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts.ContactModel

internal class OnEmailClickListener(context: Context) : OnContactsClickListener(context) {

    override val contactName: String
        get() = ContactEvent.EMAIL

    override fun composeIntent(contact: ContactModel): Intent {
        // ACTION_SENDTO with a mailto: uri is answered by mail apps only.
        return Intent(Intent.ACTION_SENDTO).apply { data = Uri.parse("mailto:${contact.address}") }
    }
}
