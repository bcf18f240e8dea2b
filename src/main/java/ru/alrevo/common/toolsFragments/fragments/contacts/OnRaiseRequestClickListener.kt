/*
 * Opens the contact address unchanged as a view URI, so the address must already be a full URI.
 * With packageName left empty, there is no store fallback.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts

import android.content.Context
import android.content.Intent
import android.net.Uri
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts.ContactModel

internal class OnRaiseRequestClickListener(context: Context) : OnContactsClickListener(context) {

    override fun composeIntent(contact: ContactModel): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse(contact.address))
    }
}
