package ru.alrevo.common.toolsFragments.fragments.contacts

import android.content.Context
import android.content.Intent
import android.net.Uri
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts.ContactModel

/**
 * No contactName, so no toast when even the web store page cannot open.
 */
internal class OnLineClickListener(context: Context) : OnContactsClickListener(context) {

    override val packageName: String
        get() = "jp.naver.line.android"

    override fun composeIntent(contact: ContactModel): Intent {
        return Intent(Intent.ACTION_VIEW).apply { data = Uri.parse("https://lin.ee/${contact.address}") }
    }
}
