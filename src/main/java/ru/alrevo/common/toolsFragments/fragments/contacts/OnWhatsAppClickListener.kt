package ru.alrevo.common.toolsFragments.fragments.contacts

import android.content.Context
import android.content.Intent
import android.net.Uri
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts.ContactModel

internal class OnWhatsAppClickListener(context: Context) : OnContactsClickListener(context) {

    override val packageName: String
        get() = "com.whatsapp"

    override val contactName: String
        get() = ContactEvent.WHATSAPP

    override fun composeIntent(contact: ContactModel): Intent {
        // Address is inserted unchanged; unlike Viber, no '+' handling is done here.
        return Intent(Intent.ACTION_VIEW).apply { data = Uri.parse("whatsapp://send?phone=${contact.address}") }
    }
}
