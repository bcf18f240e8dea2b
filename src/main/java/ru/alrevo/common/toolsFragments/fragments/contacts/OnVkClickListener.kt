/*
 * Opens a VK profile link built from the contact address, with the VK app's store page as fallback
 * and no toast since contactName is empty.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts

import android.content.Context
import android.content.Intent
import android.net.Uri
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts.ContactModel

internal class OnVkClickListener(context: Context) : OnContactsClickListener(context) {

    override val packageName: String
        get() = "com.vkontakte.android"

    override fun composeIntent(contact: ContactModel): Intent {
        return Intent(Intent.ACTION_VIEW)
            .apply { data = Uri.parse("vkontakte://profile/-${contact.address}") }
    }
}
