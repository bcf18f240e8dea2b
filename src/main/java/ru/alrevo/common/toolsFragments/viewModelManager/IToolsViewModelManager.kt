package ru.alrevo.common.toolsFragments.viewModelManager

import io.reactivex.Observable
import ru.alrevo.common.toolsFragments.network.model.contacts.response.ContactResponse
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.confirmCode.ConfirmCodeState
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts.ContactsViewModel

/**
 * Keeps the models of the tools screens (contacts, code confirmation) and streams their changes.
 */
interface IToolsViewModelManager {

    fun saveContacts(response: ContactResponse)

    fun codeSuccess(code: String)

    fun contactsViewModelObservable(): Observable<IViewModel<ContactsViewModel>>

    fun confirmCodeObservable(): Observable<ConfirmCodeState>
}
