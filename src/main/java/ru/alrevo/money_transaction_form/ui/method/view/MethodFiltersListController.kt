/*
 * Builds a row of chip filters from chip props and the selected filter id. An 8 dp spacer sits
 * before the first chip and after every chip. Every chip shares the controller's clickListener.
 */
package ru.alrevo.money_transaction_form.ui.method.view

import com.airbnb.epoxy.Typed2EpoxyController
import ru.alrevo.money_transaction_form.ui.component.ChipButton
import ru.alrevo.money_transaction_form.ui.component.ChipButtonModel_
import ru.alrevo.money_transaction_form.ui.component.SpacerViewModel_

class MethodFiltersListController : Typed2EpoxyController<List<ChipButton.Props>, String?>() {

    var clickListener: ((ChipButton.Props) -> Unit)? = null

    override fun buildModels(filters: List<ChipButton.Props>, selectedId: String?) {
        buildSpacer(idSuffix = "edge_left")

        filters.forEach { filter ->
            add(ChipButtonModel_().apply {
                id("btn_${filter.id}")
                props(filter)
                // Only the chip whose id equals selectedId is checked. Passing a new selectedId
                // rebuilds the models, which moves the check.
                checked(filter.id == selectedId)
                clickListener(clickListener)
            })

            // Spacer ids are derived from the chip id so that each spacer's Epoxy id stays
            // distinct whenever the filter ids are distinct.
            buildSpacer(idSuffix = "btn_right_${filter.id}")
        }
    }

    private fun buildSpacer(idSuffix: String, sizeDp: Int = 8) {
        add(SpacerViewModel_().apply {
            id("spacer_$idSuffix")
            sizeDp(sizeDp)
        })
    }
}
