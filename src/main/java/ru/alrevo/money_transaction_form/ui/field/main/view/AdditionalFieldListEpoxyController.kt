/*
 * Renders each row followed by a divider. The row takes its props id and the divider takes that id
 * prefixed with "divider_", so Epoxy can diff both stably.
 */
package ru.alrevo.money_transaction_form.ui.field.main.view

import com.airbnb.epoxy.TypedEpoxyController
import ru.alrevo.uicomponents.DividerView
import ru.alrevo.uicomponents.DividerViewModel_

/** Controller for building additional field items into the UI */
class AdditionalFieldListEpoxyController : TypedEpoxyController<List<AdditionalFieldView.Props>>() {

    /**
     * One shared props instance gives every divider the same values.
     */
    private val dividerProps = DividerView.Props(16, 0)
    /**
     * Read on each build, so a listener set later reaches the rows only after the next rebuild.
     */
    var clickListener: ((AdditionalFieldView.Props) -> Unit)? = null

    override fun buildModels(items: List<AdditionalFieldView.Props>) {
        items.forEach { props ->
            additionalFieldView {
                id(props.id)
                props(props)
                clickListener(clickListener)
            }
            add(DividerViewModel_().apply {
                id("divider_${props.id}")
                props(this@AdditionalFieldListEpoxyController.dividerProps)
            })
        }
    }
}
