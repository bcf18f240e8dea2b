/*
 * Opens the dialer with the contact's number filled in; ACTION_DIAL leaves placing the call to the
 * user.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts

import android.content.Context
import android.content.Intent
import android.net.Uri
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts.ContactModel

internal class OnPhoneCallClickListener(context: Context) : OnContactsClickListener(context) {

    override val contactName: String
        get() = ContactEvent.PHONE

    override fun composeIntent(contact: ContactModel): Intent {
        // Uri.encode percent-encodes characters such as + and spaces, so "+7 900" becomes
        // tel:%2B7%20900.
        val phone = Uri.encode(contact.address)
        return Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:$phone") }
    }
}
