/*
 * Turns a list of messenger props into one Epoxy item per entry, and gives each item the
 * controller's click listener.
 */
package ru.alrevo.money_transaction_form.ui.bank_transfer_details

import com.airbnb.epoxy.TypedEpoxyController

class MessengersController :
    TypedEpoxyController<List<MessengerItemView.Props>>() {
    var clickListener: ((MessengerItemView.Props) -> Unit)? = null

    override fun buildModels(data: List<MessengerItemView.Props>?) {
        // A null list builds no models.
        data?.forEach {
            add(
                MessengerItemViewModel_().apply {
                    // The enum name is the model id, so ids are unique only if each messenger type
                    // appears once in the list.
                    id(it.messengerType.name)
                    props(it)
                    // The listener is read while models are built, so a new clickListener takes
                    // effect only after the next build.
                    clickListener(clickListener)
                }
            )
        }
    }
}
