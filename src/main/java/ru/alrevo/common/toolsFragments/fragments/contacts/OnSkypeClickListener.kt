/*
 * Opens a skype: URI built from the contact address, so address name gives skype:name, and falls
 * back to the Skype store page. Since contactName is empty, no toast appears if both store links
 * fail.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts

import android.content.Context
import android.content.Intent
import android.net.Uri
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts.ContactModel

internal class OnSkypeClickListener(context: Context) : OnContactsClickListener(context) {

    override val packageName: String
        get() = "com.skype.raider"

    override fun composeIntent(contact: ContactModel): Intent {
        return Intent(Intent.ACTION_VIEW).apply { data = Uri.parse("skype:${contact.address}") }
    }
}
