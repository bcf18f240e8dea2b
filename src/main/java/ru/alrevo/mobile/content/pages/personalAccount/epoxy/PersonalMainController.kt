/*
 * Turns one CommonViewModel snapshot into the personal account screen's list of Epoxy rows. Every
 * rebuild shows exactly one of three states: a loading skeleton, an error row with retry, or the
 * full content. Content rows appear in a fixed order (stories, verification, balance, accounts,
 * then action rows), and some of them depend on feature flags in the snapshot. Row clicks go to
 * the PersonalMainCallback passed at construction, while story taps go through the separately
 * assignable onStoryClick. The string ids in the companion object let Epoxy match rows between
 * rebuilds.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy

import com.airbnb.epoxy.TypedEpoxyController
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.common.additionalActionItemView
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.common.errorItemView
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.main.accountVerificationItemView
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.main.balanceItemView
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.main.noAccountsItemView
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.main.skeletonItemView
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.main.StoriesListItemView
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.main.storiesListItemView
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.AdditionalAction
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.CommonViewModel
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.MainViewState
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.toProfileInfo
import ru.alrevo.mobile.presentation.profile.ProfileInfo
import ru.alrevo.new_compose_screens.document_center.analytics.DocumentCenterEvent

class PersonalMainController(
    private val callback: PersonalMainCallback
) : TypedEpoxyController<CommonViewModel>() {

    /**
     * Set from outside after construction; the row's listener reads it on each tap through a safe
     * call, so taps made while it is null are dropped.
     */
    var onStoryClick: ((Int) -> Unit)? = null

    override fun buildModels(data: CommonViewModel) {
        // Loading is checked before error, so if the balance state is LOADING and the trading
        // state is ERROR, only the skeleton is built.
        if (data.balanceVModel.state == MainViewState.LOADING || data.tradingViewModel.state == MainViewState.LOADING) {
            skeletonItemView {
                id(LOADING_ID)
            }
        } else if (data.balanceVModel.state == MainViewState.ERROR || data.tradingViewModel.state == MainViewState.ERROR) {
            errorItemView {
                id(ERROR_ID)
                // The error row's only action is retry; the callback owner must refresh the data
                // and pass a new snapshot for the list to rebuild.
                actionClickListener { this@PersonalMainController.callback.retryClicked() }
            }
        } else {
            // The stories carousel is omitted both when stories is null and when it is an empty
            // list.
            if (!data.stories.isNullOrEmpty()) {
                storiesListItemView {
                    id(STORIES_ID)
                    onStoryClick { storyId ->
                        this@PersonalMainController.onStoryClick?.invoke(storyId)
                    }
                    props(StoriesListItemView.Props(data.stories))
                }
            }
            if (data.isAccountVerificationEnabled) {
                // The ProfileInfo is built once per rebuild, so the instance bound to the row is
                // the same one passed to accountVerificationClicked.
                val profileInfo = data.balanceVModel.toProfileInfo()

                accountVerificationItemView {
                    id(ACCOUNT_VERIFICATION)
                    profileInfo(profileInfo)
                    clickListener {
                        // The analytics event is sent before the callback runs, so the tap is
                        // recorded even if navigation fails afterwards.
                        ATrack.track(
                            TrackerEvent(
                                DocumentCenterEvent.CATEGORY,
                                DocumentCenterEvent.PROFILE_VERIFICATION_BUTTON_CLICKED,
                                EPriority.MEDIUM
                            )
                        )
                        this@PersonalMainController.callback.accountVerificationClicked(profileInfo)
                    }
                }
            }

            // The balance row appears in every content state, with no flag.
            balanceItemView {
                id(BALANCE_CAROUSEL)
                balance(data.balanceVModel.balance)
                bonusBalance(data.balanceVModel.bonusBalance)
                balanceClickListener { this@PersonalMainController.callback.balanceClicked() }
                bonusClickListener { this@PersonalMainController.callback.bonusClicked() }
            }

            // Exactly one of these two rows is built: the accounts action when trading accounts
            // exist, otherwise the open-account prompt.
            if (data.tradingViewModel.hasTradingAccounts) {
                additionalActionItemView {
                    id(ADDITIONAL_ACCOUNTS)
                    action(AdditionalAction.ACCOUNTS)
                    clickListener { this@PersonalMainController.callback.accountsClicked() }
                }
            } else {
                noAccountsItemView {
                    id(OPEN_ACCOUNT)
                    clickListener { this@PersonalMainController.callback.openAccClicked() }
                }
            }

            if (data.isPaymentMethodsEnabled) {
                additionalActionItemView {
                    id(PAYMENT_METHODS)
                    action(AdditionalAction.PAYMENT_METHODS)
                    clickListener { this@PersonalMainController.callback.paymentVerificationClicked() }
                }
            }

            // Document center and support appear in every content state; the other action rows
            // depend on their flags.
            additionalActionItemView {
                id(DOCUMENT_CENTER)
                action(AdditionalAction.DOCUMENT_CENTER)
                clickListener { this@PersonalMainController.callback.documentCenterClicked() }
            }

            additionalActionItemView {
                id(SUPPORT)
                action(AdditionalAction.SUPPORT)
                clickListener { this@PersonalMainController.callback.supportClicked() }
            }

            if (data.isNotificationsEnabled) {
                additionalActionItemView {
                    id(NOTIFICATIONS)
                    action(AdditionalAction.NOTIFICATIONS)
                    // The badge count comes from the same snapshot, so it only changes when new
                    // data is set and the models rebuild.
                    notifyCount(data.notificationCount)
                    clickListener { this@PersonalMainController.callback.notificationsClicked() }
                }
            }

            if (data.isAboutCompanyEnabled) {
                additionalActionItemView {
                    id(ABOUT_COMPANY)
                    action(AdditionalAction.ABOUT_COMPANY)
                    clickListener { this@PersonalMainController.callback.aboutCompanyClicked() }
                }
            }
        }
    }

    interface PersonalMainCallback {
        fun retryClicked()
        fun balanceClicked()
        fun bonusClicked()
        fun openAccClicked()
        fun accountsClicked()
        fun paymentVerificationClicked()
        fun documentCenterClicked()
        fun supportClicked()
        fun notificationsClicked()
        fun aboutCompanyClicked()

        fun featureTogglesClicked()
        fun environmentsClicked()
        fun promotionsClicked()
        fun referFriendClicked()
        fun fundClicked()
        fun accountVerificationClicked(profileInfo: ProfileInfo)
    }

    /**
     * Epoxy uses these ids to diff rows between rebuilds, so each row built in one pass needs a
     * distinct id. Changing one makes Epoxy treat that row as a new item.
     */
    companion object {
        const val BALANCE_CAROUSEL = "balance_carousel"
        const val ACCOUNT_VERIFICATION = "profile_verification"
        const val OPEN_ACCOUNT = "open_account_id"
        const val ADDITIONAL_ACCOUNTS = "additional_accounts_id"
        const val PAYMENT_METHODS = "payment_methods_id"
        const val DOCUMENT_CENTER = "document_center_id"
        const val NOTIFICATIONS = "additional_notifications_id"
        const val ABOUT_COMPANY = "about_company_id"
        const val SUPPORT = "additional_support_id"
        const val DOCUMENTS = "additional_documents_id"
        const val USER_DATA_ID = "user_data"
        const val FEATURE_TOGGLES = "feature_toggles"
        const val ENVIRONMENTS = "environments"

        const val LOADING_ID = "loading_id"
        const val ERROR_ID = "error_id"

        const val STORIES_ID = "stories_id"
    }
}
