/*
 * Declares the callbacks the contacts presenter makes on its screen: rendering the model, opening
 * either chat, opening links, saving logs and deleting the account.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts

import ru.alrevo.common.mvpir.IView
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts.ContactsViewModel
import ru.alrevo.personal_account.components.authorization.common.network.response.ClientData

interface IContactsView : IView {

    fun initModel(viewModel: ContactsViewModel)
    fun onSaveLogsClicked()
    fun startUri(url: String)
    fun openSmoochChat()
    fun openClassicZendeskChat()
    fun deleteAccount(clientData: ClientData?)
}
