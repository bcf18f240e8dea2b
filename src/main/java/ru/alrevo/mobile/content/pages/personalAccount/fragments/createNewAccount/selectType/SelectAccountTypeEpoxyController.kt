/*
 * Builds the Epoxy list for choosing an account type from an AccountTypeListData with two groups:
 * MT5 account types and app-and-MT4 accounts, separated by a divider. The MT5 trading flag decides
 * which group comes first and which MT5 title string is shown. Each non-empty group is laid out as
 * a 32dp spacer, a header, its items and another 32dp spacer. Each item gets a 20dp spacer in
 * front of it and the shared click callback, which receives the tapped item.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.selectType

import androidx.annotation.StringRes
import com.airbnb.epoxy.TypedEpoxyController
import ru.alrevo.mobile.R
import ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.selectType.entity.AccountTypeListData
import ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.selectType.view.AccountTypeListHeaderItemModel_
import ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.selectType.view.AccountTypeListItemModel_
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.OpenAccNameListItem
import ru.alrevo.mobile.tradingplatform.ui.core.view.DividerViewModel_
import ru.alrevo.mobile.tradingplatform.ui.core.view.SpacerViewModel_

class SelectAccountTypeEpoxyController(
    private val actionClickListener: (OpenAccNameListItem) -> Unit
) : TypedEpoxyController<AccountTypeListData>() {

    /**
     * These group names prefix every model id, so each group's ids differ from the other's, as
     * Epoxy needs unique ids to diff the list.
     */
    private companion object {
        const val APP_AND_MT4_ACCOUNTS = "app_and_mt4_accounts"
        const val MT5_ACCOUNTS = "mt5_accounts"
    }

    override fun buildModels(data: AccountTypeListData) {
        if (data.isEnabledMt5Trading) {
            buildAccountGroup(MT5_ACCOUNTS, R.string.account_type_select_new_title_mt5, data.mt5AccountTypes)
            // The divider is added whether or not the groups are empty, because only
            // buildAccountGroup checks for emptiness, so two empty groups leave just the divider.
            DividerViewModel_().id("account_groups_divider").addTo(this)
            buildAccountGroup(
                APP_AND_MT4_ACCOUNTS,
                R.string.account_type_select_title_app_and_mt4,
                data.appAndMt4Accounts
            )
        } else {
            buildAccountGroup(
                APP_AND_MT4_ACCOUNTS,
                R.string.account_type_select_title_app_and_mt4,
                data.appAndMt4Accounts
            )
            DividerViewModel_().id("account_groups_divider").addTo(this)
            buildAccountGroup(MT5_ACCOUNTS, R.string.account_type_select_title_mt5, data.mt5AccountTypes)
        }
    }

    private fun buildAccountGroup(
        groupName: String,
        @StringRes groupTitle: Int,
        items: List<OpenAccNameListItem>
    ) {
        // An empty group adds nothing at all, not even its header or spacers.
        if (items.isNotEmpty()) {
            SpacerViewModel_()
                .id("${groupName}_top_spacer")
                .sizeDp(32)
                .addTo(this)
            AccountTypeListHeaderItemModel_()
                .id("${groupName}_group")
                .title(groupTitle)
                .addTo(this)
            buildItemList(groupName, items)
            SpacerViewModel_()
                .id("${groupName}_bottom_spacer")
                .sizeDp(32)
                .addTo(this)
        }
    }

    private fun buildItemList(groupName: String, items: List<OpenAccNameListItem>) {
        // Ids come from the list index, so in the mt5_accounts group the second item gets
        // mt5_accounts_item_1 and its spacer gets mt5_accounts_item_1_spacer.
        items.forEachIndexed { index, item ->
            SpacerViewModel_()
                .id("${groupName}_item_${index}_spacer")
                .sizeDp(20)
                .addTo(this)
            AccountTypeListItemModel_()
                .id("${groupName}_item_$index")
                .props(item)
                .actionClickListener(actionClickListener)
                .addTo(this)
        }
    }
}
