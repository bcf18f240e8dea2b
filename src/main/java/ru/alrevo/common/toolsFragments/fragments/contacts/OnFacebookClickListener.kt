/*
 * Opens a Messenger conversation through an https messenger.com link built from the contact
 * address. Its store fallback uses the Messenger package, and the FACEBOOK name appears in the
 * not-installed toast.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts

import android.content.Context
import android.content.Intent
import android.net.Uri
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts.ContactModel

internal class OnFacebookClickListener(context: Context) : OnContactsClickListener(context) {

    override val packageName: String
        get() = "com.facebook.orca"

    override val contactName: String
        get() = ContactEvent.FACEBOOK

    override fun composeIntent(contact: ContactModel): Intent {
        return Intent(Intent.ACTION_VIEW)
            .apply { data = Uri.parse("https://www.messenger.com/t/${contact.address}") }
    }
}
