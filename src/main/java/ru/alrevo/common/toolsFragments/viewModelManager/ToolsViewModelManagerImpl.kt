/*
 * Turns contact responses and confirmation-code results into streams that screens can observe. Two
 * serialized BehaviorSubjects hold the latest contacts wrapper and the latest code state. Both are
 * seeded in init, so a new subscriber gets a value at once. saveContacts maps a ContactResponse
 * into a ContactsViewModel and pushes it wrapped with hasData set to true; codeSuccess pushes
 * SUCCESS carrying the code. Callers only see the streams through hide(), so emitting stays inside
 * this class.
 */
package ru.alrevo.common.toolsFragments.viewModelManager

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.util.Locale
import ru.alrevo.common.toolsFragments.network.model.contacts.response.Contact
import ru.alrevo.common.toolsFragments.network.model.contacts.response.ContactResponse
import ru.alrevo.common.toolsFragments.network.model.contacts.response.SocialNetwork
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.confirmCode.ConfirmCodeState
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts.ContactModel
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts.ContactsType
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts.ContactsViewModel
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts.SocialNetworkModel
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts.SocialNetworkType

class ToolsViewModelManagerImpl : IToolsViewModelManager {
    /**
     * toSerialized lets onNext be called from several threads without overlapping emissions.
     */
    private val mContactsSubject: Subject<IViewModel<ContactsViewModel>> = BehaviorSubject.create<IViewModel<ContactsViewModel>>().toSerialized()
    private val mConfirmCodeState: Subject<ConfirmCodeState> = BehaviorSubject.create<ConfirmCodeState>().toSerialized()

    init {
        // Seed values: the empty wrapper has hasData false, telling observers that no contacts are
        // loaded yet.
        mContactsSubject.onNext(ViewModelWrapper(null))
        mConfirmCodeState.onNext(ConfirmCodeState.IN_PROGRESS)
    }

    override fun saveContacts(response: ContactResponse) {
        mContactsSubject.onNext(initWrappedViewModel(response))
    }

    /**
     * A null socialNetworks list becomes an empty model list rather than a failure, and
     * departments pass through unchanged.
     */
    private fun initWrappedViewModel(response: ContactResponse): ViewModelWrapper<ContactsViewModel> {
        val model = ContactsViewModel(
            response.isChatAvailable,
            response.availableTime,
            response.availableTimeWeekend,
            getContacts(response.contacts),
            getSocialNetwork(response.socialNetworks ?: listOf()),
            response.departments)
        return ViewModelWrapper(model, true)
    }

    // Keeps only networks whose name matches a known SocialNetworkType
    private fun getSocialNetwork(socialNetworks: List<SocialNetwork>): ArrayList<SocialNetworkModel> {
        val linkList = ArrayList<SocialNetworkModel>()
        var temp = ArrayList<SocialNetwork>()
        // Names are uppercased with Locale.ROOT so matching does not depend on device language.
        // The filter has to run before valueOf, which throws for unknown names, so a network "abc"
        // with no ABC constant is skipped. filterTo returns temp itself, so the cast holds.
        temp = socialNetworks.filterTo(temp) { s -> enumContains<SocialNetworkType>(s.network.uppercase(Locale.ROOT)) } as ArrayList<SocialNetwork>
        for (socNet in temp) {
            linkList.add(SocialNetworkModel(SocialNetworkType.valueOf(socNet.network.uppercase(Locale.ROOT)), socNet.link))
        }
        return linkList
    }

    // Keeps only contacts whose type matches a known ContactsType
    private fun getContacts(contacts: List<Contact>): ArrayList<ContactModel> {
        val phoneList = ArrayList<ContactModel>()
        var temp = ArrayList<Contact>()
        // This uses the same matching rule, so entries whose type has no ContactsType constant are
        // dropped without error.
        temp = contacts.filterTo(temp) { t -> enumContains<ContactsType>(t.type.uppercase(Locale.ROOT)) } as ArrayList<Contact>
        for (tel in temp) {
            // A null title becomes an empty string, while contact and address pass as received.
            val contact = ContactModel(
                ContactsType.valueOf(tel.type.uppercase(Locale.ROOT)),
                tel.title ?: "",
                tel.contact,
                tel.address)
            phoneList.add(contact)
        }
        return phoneList
    }

    override fun codeSuccess(code: String) {
        val success = ConfirmCodeState.SUCCESS
        // The code is set before emission, so subscribers see it on the state they receive.
        success.setCode(code)
        mConfirmCodeState.onNext(success)
    }

    override fun contactsViewModelObservable(): Observable<IViewModel<ContactsViewModel>> {
        return this.mContactsSubject.hide()
    }

    override fun confirmCodeObservable(): Observable<ConfirmCodeState> {
        return this.mConfirmCodeState.hide()
    }


    /**
     * Compares exact, case-sensitive constant names by a linear scan; T must be reified for
     * enumValues.
     */
    private inline fun <reified T : Enum<T>> enumContains(name: String): Boolean {
        return enumValues<T>().any { it.name == name }
    }

}
