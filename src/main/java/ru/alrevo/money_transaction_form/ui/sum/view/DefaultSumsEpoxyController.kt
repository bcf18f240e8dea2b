/*
 * Turns a list of preset-sum props into Epoxy models: each item becomes a chip keyed by its id and
 * sharing one click listener, with a 6 dp spacer between neighbours.
 */
package ru.alrevo.money_transaction_form.ui.sum.view

import com.airbnb.epoxy.TypedEpoxyController

import ru.alrevo.money_transaction_form.ui.component.SpacerViewModel_

class DefaultSumsEpoxyController : TypedEpoxyController<List<DefaultSumItem.Props>>() {

    /**
     * Read only inside buildModels, so a new listener reaches chips after the next rebuild.
     */
    var clickListener: ((DefaultSumItem.Props) -> Unit)? = null

    override fun buildModels(items: List<DefaultSumItem.Props>) {
        items.forEachIndexed { index, props ->
            DefaultSumItemModel_()
                .id("btn_${props.id}")
                .props(props)
                .clickListener(clickListener)
                .addTo(this)

            // With three items, spacers follow indices 0 and 1 only, none after the last chip.
            if (index != items.size - 1) {
                buildSpacer("btn_right_${props.id}")
            }
        }
    }

    private fun buildSpacer(idSuffix: String, sizeDp: Int = 6) {
        SpacerViewModel_()
            .id("spacer_$idSuffix")
            .sizeDp(sizeDp)
            .addTo(this)
    }
}
