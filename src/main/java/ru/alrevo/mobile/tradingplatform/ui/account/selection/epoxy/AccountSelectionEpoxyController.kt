/*
 * Builds one account row per Props item. Each row passes the tapped account id to the listener
 * given at construction.
 */
package ru.alrevo.mobile.tradingplatform.ui.account.selection.epoxy

import com.airbnb.epoxy.TypedEpoxyController

import ru.alrevo.mobile.tradingplatform.ui.account.selection.view.AccountItemView
import ru.alrevo.mobile.tradingplatform.ui.account.selection.view.accountItemView

internal class AccountSelectionEpoxyController(
    private val itemClickListener: (String) -> Unit,
) : TypedEpoxyController<List<AccountItemView.Props>>() {

    override fun buildModels(data: List<AccountItemView.Props>) {
        data.forEach { props ->
            accountItemView {
                // Stable ids from Props let Epoxy diff rows across setData calls.
                id(props.id)
                props(props)
                // The label selects the controller's listener rather than the builder's
                // clickListener setter in scope.
                clickListener(this@AccountSelectionEpoxyController.itemClickListener)
            }
        }
    }
}
