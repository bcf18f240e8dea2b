/*
 * Shows the leverage choices for a trading account, or a single loading row in their place while a
 * load is in progress. Each choice passes its display text, request id and checked state into an
 * item. Item clicks go to the LeverageCallback passed to the constructor.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy

import com.airbnb.epoxy.Typed2EpoxyController
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.common.DividerItemViewModel_
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.common.LoadingItemViewModel_
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.tradingAccount.LeverageItemViewModel_
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models.LeverageVModel

class LeverageController(private val callback: LeverageCallback) : Typed2EpoxyController<List<LeverageVModel>, Boolean>() {

    companion object {
        const val DIVIDER_ID = "divider_id"
        const val ERROR_ID = "error_id"
        const val LOADING_ID = "loading_id"
        const val TRANSITORY_HEADER = "transitory_header"
    }

    override fun buildModels(data: List<LeverageVModel>, isLoading: Boolean) {
        // When not loading, every item is followed by a divider inset by 64dp, including the last
        // item. The early return keeps the loading row out of the list.
        if (!isLoading) {
            for (item in data) {
                LeverageItemViewModel_()
                        .id(item.forView)
                        .title(item.forView)
                        .requestId(item.forRequest)
                        .leverageSelected(item.isChecked)
                        .clickListener {
                            callback.leverageClicked(it)
                        }
                        .addTo(this)

                DividerItemViewModel_()
                        .id("${DIVIDER_ID}_${item.forView}")
                        .paddingLeftDp(64)
                        .addTo(this)
            }
            return
        }

        // This is reached only while loading, and the data list is then ignored entirely.
        LoadingItemViewModel_()
                .id(LOADING_ID)
                .addTo(this)
    }

    interface LeverageCallback {
        fun leverageClicked(reqId: Int)
    }
}
