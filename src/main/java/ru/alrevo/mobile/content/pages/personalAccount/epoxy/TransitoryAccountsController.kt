/*
 * Builds the transitory-accounts list from one TransitoryVModel snapshot: a loading row, an error
 * row with retry, or, when complete, a group per key of data.map. Each group is a header followed
 * by its accounts, separated by indented dividers. Groups follow the map's key iteration order,
 * and a spaced divider is added after the STANDARD group only. Account clicks and retries go to
 * the AccountsCallback given at construction.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy

import com.airbnb.epoxy.TypedEpoxyController
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.accountList.TransitoryAccountItemViewModel_
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.accountList.TransitoryHeaderItemView
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.accountList.TransitoryHeaderItemViewModel_
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.common.DividerItemViewModel_
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.common.ErrorItemViewModel_
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.common.LoadingItemViewModel_
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.MainViewState
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.TransitoryVModel

class TransitoryAccountsController(private val callback: AccountsCallback) :
    TypedEpoxyController<TransitoryVModel>() {

    override fun buildModels(data: TransitoryVModel) {
        when (data.state) {
            MainViewState.LOADING -> {
                LoadingItemViewModel_()
                    .id(LOADING_ID)
                    .addTo(this)
            }

            MainViewState.COMPLETE -> {
                // A null map adds no rows, leaving the list empty. The header id carries the type,
                // so each header stays distinct.
                data.map?.keys?.forEach { accType ->
                    TransitoryHeaderItemViewModel_()
                        .id("$TRANSITORY_HEADER$accType")
                        .title(accType)
                        .addTo(this)

                    // lastPos marks the final account so no divider trails it: three accounts give
                    // lastPos 2 and dividers after positions 0 and 1, while a null or empty list
                    // gives -1 and no rows.
                    val list = data.map?.get(accType)
                    val lastPos = (list?.size ?: 0) - 1
                    // A missing balance shows as 0.0, and a null number reaches the callback as an
                    // empty string.
                    list?.forEachIndexed { pos, acc ->
                        TransitoryAccountItemViewModel_()
                            .id(acc.number)
                            .accNumber(acc.number)
                            .balance(acc.balance ?: 0.0)
                            .currency(acc.currency)
                            .clickListener { callback.accountClicked(acc.number.orEmpty()) }
                            .addTo(this)
                        // Divider ids include the account number so they differ from each other
                        // and from the account rows.
                        if (pos != lastPos) DividerItemViewModel_()
                            .id("$DIVIDER_ID${acc.number}")
                            .paddingLeftDp(16)
                            .addTo(this)
                    }

                    // Map keys are unique, so this divider with the bare DIVIDER_ID is added at
                    // most once per build.
                    if (accType == TransitoryHeaderItemView.STANDARD)
                        DividerItemViewModel_()
                            .id(DIVIDER_ID)
                            .paddingTopDp(24)
                            .paddingBottomDp(8)
                            .addTo(this)
                }
            }

            // Retry carries no argument, and the addIf condition always holds in this branch.
            MainViewState.ERROR -> {
                ErrorItemViewModel_()
                    .id(ERROR_ID)
                    .actionClickListener { callback.repeatClicked() }
                    .addIf(data.state == MainViewState.ERROR, this)
            }
            else -> {}
        }
    }

    /**
     * Fixed ids and id prefixes; the prefixed ones get a type or account number appended.
     */
    companion object {
        const val TRANSITORY_HEADER = "transitory_header"
        const val ERROR_ID = "error_id"
        const val LOADING_ID = "loading_id"
        const val DIVIDER_ID = "divider_id"
    }

    interface AccountsCallback {
        fun accountClicked(accNumber: String)
        fun repeatClicked()
    }
}
