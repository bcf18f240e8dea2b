/*
 * Sets up the accounts root toolbar: its title, menu, colors and back arrow. Tapping the add item
 * first records an analytics event and then asks the attached view to navigate to account type
 * selection.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts

import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.components.toolbar.ToolbarBuilder
import ru.alrevo.mobile.arch.mvp.presenter.MvpToolbarPresenter

class AccountsRootPresenterImpl : MvpToolbarPresenter<IAccountsFragment>(), IAccountsPresenter {

    override fun getToolbarBuilder() = ToolbarBuilder().apply {
        toolbarId = R.id.tb_main
        titleId = R.string.my_alrevo_main_page_my_accounts
        elevation = 0f
        menuId = R.menu.menu_add
        menuItemsColor = R.color.white_70
        showNavigationBackArrow = true
        setOnNavigationBackClickListener { onBackPressed() }
        // The event is tracked even when no view is attached; in that case the view call below is
        // skipped.
        withMenuItems(R.id.action_add, {
            ATrack.track(
                TrackerEvent(
                    AccountsEvent.CATEGORY,
                    AccountsEvent.NEW_ACCOUNT_CLICKED,
                    EPriority.HIGH
                ).withValues(
                    mapOf(
                        AccountsEvent.SCREEN to AccountsEvent.MY_ACCOUNTS,
                        AccountsEvent.FIRST_ACCOUNT to false
                    )
                )
            )

            view?.navigateTo(
                AccountsRootFragmentDirections.actionAccountsRootFragmentToSelectAccountTypeFragment()
            )
        })
    }

    /**
     * Returns false without doing anything else, and the toolbar back arrow also resolves to this.
     */
    override fun onBackPressed() = false
}
