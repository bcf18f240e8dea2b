/*
 * Opens a Viber contact by phone number, falling back to the Viber store page and naming VIBER in
 * the toast.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts

import android.content.Context
import android.content.Intent
import android.net.Uri
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts.ContactModel

internal class OnViberClickListener(context: Context) : OnContactsClickListener(context) {

    override val packageName: String
        get() = "com.viber.voip"

    override val contactName: String
        get() = ContactEvent.VIBER

    override fun composeIntent(contact: ContactModel): Intent {
        return Intent(Intent.ACTION_VIEW).apply { data = Uri.parse("viber://contact?number=%2B${contact.address.replace("+", "")}") }
    }
}
