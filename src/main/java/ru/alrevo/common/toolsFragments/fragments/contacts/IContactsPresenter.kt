package ru.alrevo.common.toolsFragments.fragments.contacts

import ru.alrevo.common.mvpir.IPresenter

/**
 * Presenter of the contacts screen; it also takes the clicks of the contacts list.
 */
interface IContactsPresenter : IPresenter<IContactsView>, ContactsController.ContactsCallback {

    /**
     * Whether the chat screen is on top, so chat messages need no notification.
     */
    fun chatOpen(open: Boolean)
}
