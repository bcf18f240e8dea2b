/*
 * Presents the contacts screen. On attach it loads the contacts model from the repository and
 * pushes LOADING, then a COMPLETE or ERROR copy of it, to the view. Loaded departments are handed
 * to the chat manager. Chat and social-link clicks are tracked before the view acts on them. The
 * chat-open flag is mirrored into the SDK's ContactsManager so chat notifications stay silent
 * while the chat is visible. The view is held weakly, so every view call is skipped after detach
 * or collection. detachView disposes the pending load.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts

import io.reactivex.disposables.Disposable

import java.lang.ref.WeakReference

import ru.alrevo.AlrevoSdk
import ru.alrevo.AppConfig
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.toolsFragments.fragments.contacts.chat.IChatManager
import ru.alrevo.common.toolsFragments.repository.IToolsRepository
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts.ContactsViewModel
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts.SocialNetworkModel

class ContactsPresenter(
    private val repository: IToolsRepository,
    private val sdk: AlrevoSdk,
    private val chatManager: IChatManager,
    ) :
    IContactsPresenter {

    private var mView: WeakReference<IContactsView>? = null
    private var contactsDisposable: Disposable? = null
    private var chatOpened = false
    /**
     * Only the state field changes on LOADING and ERROR, so previously loaded content stays in the
     * model the view receives.
     */
    private var contactsViewModel = ContactsViewModel()

    override fun attachView(view: IContactsView, params: Map<String, Any?>) {
        mView = WeakReference(view)
        getData()
    }

    private fun toLoading() {
        contactsViewModel = contactsViewModel.copy(state = ContactsState.LOADING)
        mView?.get()?.initModel(contactsViewModel)
    }

    private fun toError() {
        contactsViewModel = contactsViewModel.copy(state = ContactsState.ERROR)
        mView?.get()?.initModel(contactsViewModel)
    }

    private fun toComplete(vm: ContactsViewModel) {
        contactsViewModel = vm
        contactsViewModel = vm.copy(state = ContactsState.COMPLETE)
        mView?.get()?.initModel(contactsViewModel)
    }

    private fun getData() {
        toLoading()
        // The subscription is stored so detachView can dispose it.
        contactsDisposable = repository.getContactsViewModel()
            .subscribe({
                // Set on the loaded model before it is copied to COMPLETE, so the view sees the
                // current authorization status.
                it.isAuthorizedUser = sdk.getAccountManager().clientHasBeenAuthorized()
                toComplete(it)
                chatManager.departments = it.departments
            }, {
                toError()
            })
    }

    override fun retryClicked() {
        getData()
    }

    override fun onSendLogsClicked() {
        mView?.get()?.onSaveLogsClicked()
    }

    override fun onChatClicked() {
        ATrack.track(
            TrackerEvent(
                ContactEvent.SUPPORT_CONTACTS,
                ContactEvent.SUPPORT_CONTACT_CLICKED,
                EPriority.MEDIUM
            ).withValues(ContactEvent.CHANNEL_TYPE, ContactEvent.LIVE_CHAT)
        )
        // The chat is initiated before either chat screen opens; AppConfig.isSmoochChatEnabled
        // decides which screen the view opens.
        chatManager.initiateChat()
        if (AppConfig.isSmoochChatEnabled)
            mView?.get()?.openSmoochChat()
        else
            mView?.get()?.openClassicZendeskChat()
    }

    override fun startUri(networkModel: SocialNetworkModel) {
        val event = TrackerEvent(
            ContactEvent.SUPPORT_CONTACTS,
            ContactEvent.SUPPORT_CONTACT_CLICKED,
            EPriority.MEDIUM
        )

        // The channel value is the enum constant name in lower case; for example, a type named
        // TELEGRAM is tracked as "telegram".
        ATrack.track(event.withValues(ContactEvent.CHANNEL_TYPE, networkModel.type.name.lowercase()))
        mView?.get()?.startUri(networkModel.link)
    }

    override fun onDeleteAccountClicked() {
        mView?.get()?.deleteAccount(sdk.getAccountManager().provideClientData())
    }

    /**
     * Opening always sets both flags. Closing clears them only if this presenter had marked the
     * chat open, so a close from a presenter that never opened it leaves the manager's flag
     * untouched.
     */
    override fun chatOpen(open: Boolean) {
        if (open) {
            chatOpened = true
            sdk.getContactsManager().chatOpened = true
        } else if (chatOpened) {
            chatOpened = false
            sdk.getContactsManager().chatOpened = false
        }
    }

    override fun detachView() {
        mView = null
        contactsDisposable?.dispose()
    }
}
