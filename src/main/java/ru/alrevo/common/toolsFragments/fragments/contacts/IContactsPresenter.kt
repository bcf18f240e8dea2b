package ru.alrevo.common.toolsFragments.fragments.contacts

import ru.alrevo.common.mvpir.IPresenter
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts.SocialNetworkModel

/**
 * Everything the contacts screen asks of its presenter.
 */
interface IContactsPresenter : IPresenter<IContactsView> {

    fun retryClicked()

    fun onSendLogsClicked()

    fun onChatClicked()

    fun startUri(networkModel: SocialNetworkModel)

    fun onDeleteAccountClicked()

    /**
     * Whether the chat screen is on top, so chat messages need no notification.
     */
    fun chatOpen(open: Boolean)
}
