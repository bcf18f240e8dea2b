/*
 * Builds the Epoxy rows of the contacts screen from a ContactsViewModel. buildModels chooses by
 * state: a single loading row, an error row (plus a send-logs row in debug builds), or the full
 * content. The content is an optional chat row, contact rows each followed by a divider, a debug
 * send-logs row, a centred carousel of social items, and a delete-account row for authorized
 * users. Every click is forwarded to ContactsCallback. Ids come from the constants and from each
 * item's title or link, so Epoxy can diff the rows between data updates.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts

import android.content.res.Resources
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.TypedEpoxyController
import ru.alrevo.AppConfig
import ru.alrevo.common.injection.toPx
import ru.alrevo.common.toolsFragments.fragments.contacts.epoxymodels.ChatItemViewModel_
import ru.alrevo.common.toolsFragments.fragments.contacts.epoxymodels.ContactsItemViewModel_
import ru.alrevo.common.toolsFragments.fragments.contacts.epoxymodels.DeleteAccountItemViewModel_
import ru.alrevo.common.toolsFragments.fragments.contacts.epoxymodels.DividerItemViewModel_
import ru.alrevo.common.toolsFragments.fragments.contacts.epoxymodels.ErrorItemViewModel_
import ru.alrevo.common.toolsFragments.fragments.contacts.epoxymodels.LoadingItemViewModel_
import ru.alrevo.common.toolsFragments.fragments.contacts.epoxymodels.SendLogsViewModel_
import ru.alrevo.common.toolsFragments.fragments.contacts.epoxymodels.SocialNetworkItemViewModel_
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts.ChatModel
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts.ContactsViewModel
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts.SocialNetworkModel

/**
 * Apart from the callback, the output depends only on the data passed in, AppConfig.isDebug and
 * the system screen width.
 */
class ContactsController(private val callback: ContactsCallback) :
    TypedEpoxyController<ContactsViewModel>() {

    companion object {
        const val LOADING_ID = "loading_id"
        const val ERROR_ID = "error_id"
        /**
         * Used as a prefix. Each divider appends the id of the row it belongs to, so divider ids
         * stay distinct; the debug divider uses the bare prefix.
         */
        public const val DIVIDER_ID = "divider_id_"
        const val ADDITIONAL_ACCOUNTS = "additional_accounts_id"
        const val OPEN_ACCOUNT = "open_account_id"
        const val SUPPORT = "additional_support_id"
        const val SOC_NETWORKS_ID = "social_networks_id"
        const val BALANCE_CAROUSEL = "balance_carousel"
        const val DELETE_ACC_ID = "delete_acc_id"
        const val CHAT_ID = "chat_id"
        const val SEND_LOGS = "send_logs"
    }

    override fun buildModels(data: ContactsViewModel) {
        // Any state other than LOADING or ERROR renders the content.
        when (data.state) {
            ContactsState.LOADING -> buildLoadingModel()
            ContactsState.ERROR -> buildErrorModel()
            else -> buildDataModel(data)
        }
    }

    private fun buildDataModel(data: ContactsViewModel) {
        if (data.hasChat) {
            add(
                ChatItemViewModel_()
                    .model(ChatModel(data.availableTime, data.availableTimeWeekend))
                    .id(CHAT_ID)
                    .clickListener { callback.onChatClicked() }
            )
            add(DividerItemViewModel_().apply { this.id(DIVIDER_ID + CHAT_ID) })
        }

        // Each title becomes the id of its row and of its divider, so titles must be unique within
        // contactModels.
        data.contactModels.forEach { models ->
            add(
                ContactsItemViewModel_()
                    .apply { this.id(models.title) }
                    .model(models)
            )

            add(
                DividerItemViewModel_()
                    .id(DIVIDER_ID + models.title)
                    .paddingLeftDp(16),
            )
        }

        if (AppConfig.isDebug) {
            add(SendLogsViewModel_()
                .id(SEND_LOGS)
                .clickListener { callback.onSendLogsClicked() })

            add(
                DividerItemViewModel_()
                    .id(DIVIDER_ID)
                    .paddingLeftDp(16),
            )
        }

        // The carousel is added even when there are no social items; it then carries only its
        // padding.
        val socialItems = generateSocialItems(data)
        val padding = calculatePadding(socialItems, data.isAuthorizedUser)

        add(
            CarouselModel_()
                .id(SOC_NETWORKS_ID)
                .models(socialItems)
                .padding(padding)
        )

        if (data.isAuthorizedUser) {

            // The divider above the delete row is added only when the carousel has items.
            if (socialItems.isNotEmpty()) {
                add(
                    DividerItemViewModel_()
                        .id(DIVIDER_ID + DELETE_ACC_ID)
                        .paddingLeftDp(16),
                )
            }

            // Only shown to authorized users; the click goes to onDeleteAccountClicked.
            add(
                DeleteAccountItemViewModel_()
                    .id(DELETE_ACC_ID)
                    .clickListener { callback.onDeleteAccountClicked() })
        }
    }

    private fun generateSocialItems(data: ContactsViewModel): List<SocialNetworkItemViewModel_> {
        // A null snModels gives an empty list. Item ids come from model.link, so links should be
        // unique.
        return data.snModels?.map { model ->
            SocialNetworkItemViewModel_()
                .id(model.link)
                .icon(model.type.imageRes)
                .clickListener { callback.startUri(model) }
        } ?: emptyList()
    }

    private fun calculatePadding(
        list: List<SocialNetworkItemViewModel_>,
        isAuthorizedUser: Boolean
    ): Carousel.Padding {
        // Uses the system display width, not the width of the list that hosts the carousel.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        // Each item takes toPx(32) plus toPx(8). For example, if those were 96 and 24, four items
        // take 480.
        val contentWidth = list.size * toPx(32) + list.size * toPx(8)
        // Half of the remaining width goes on each side to centre the row: on a 1080-wide screen,
        // (1080 - 480) / 2 = 300. If the items are wider than the screen, the margin is negative.
        val margin = (screenWidth - contentWidth) / 2
        // Authorized users get 14 above and below; all other users get 32 above and 40 below.
        val top = if (isAuthorizedUser) toPx(14) else toPx(32)
        val bottom = if (isAuthorizedUser) toPx(14) else toPx(40)
        val spacing = toPx(8)
        // The arguments are left, top, right, bottom and item spacing, in that order.
        return Carousel.Padding(
            margin,
            top,
            margin,
            bottom,
            spacing
        )
    }

    /**
     * The retry action is forwarded to retryClicked; no content rows are built in this state.
     */
    private fun buildErrorModel() {
        add(ErrorItemViewModel_()
            .id(ERROR_ID)
            .actionClickListener { callback.retryClicked() })

        if (AppConfig.isDebug) {
            add(SendLogsViewModel_()
                .id(SEND_LOGS)
                .clickListener { callback.onSendLogsClicked() })
        }
    }

    private fun buildLoadingModel() {
        add(LoadingItemViewModel_().id(LOADING_ID))
    }

    /**
     * Implemented by the host; each method receives the click of one kind of row built above.
     */
    interface ContactsCallback {
        fun retryClicked()
        fun onDeleteAccountClicked()
        fun onChatClicked()
        fun startUri(networkModel: SocialNetworkModel)
        fun onSendLogsClicked()
    }
}
