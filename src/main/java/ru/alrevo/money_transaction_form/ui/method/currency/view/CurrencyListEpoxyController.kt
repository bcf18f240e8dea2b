/*
 * Turns a list of currency props into one clickable row model per entry in an Epoxy list.
 */
package ru.alrevo.money_transaction_form.ui.method.currency.view

import com.airbnb.epoxy.TypedEpoxyController

class CurrencyListEpoxyController : TypedEpoxyController<List<CurrencyItemView.Props>>() {

    var clickListener: ((CurrencyItemView.Props) -> Unit)? = null

    override fun buildModels(items: List<CurrencyItemView.Props>) {
        items.forEach {
            currencyItemView {
                // The currency code is the stable ID that Epoxy uses to match rows between
                // rebuilds.
                id(it.currency.code)
                props(it)
                // The listener is read while models are built, so changing it only takes effect on
                // the next setData.
                clickListener(clickListener)
            }
        }
    }
}
