/*
 * Builds the payment-method list from method props and an optional hint. It adds a hint card, then
 * a 2 dp spacer, then one row per method. Rows use their method id as the Epoxy id and share the
 * controller's click listener.
 */
package ru.alrevo.money_transaction_form.ui.method.view

import com.airbnb.epoxy.Typed2EpoxyController
import ru.alrevo.money_transaction_form.network.response.ExternalMethodResponse
import ru.alrevo.money_transaction_form.ui.component.SpacerViewModel_

class MethodListController : Typed2EpoxyController<List<MethodItemView.Props>, ExternalMethodResponse.HintInfo?>() {

    var clickListener: ((MethodItemView.Props) -> Unit)? = null

    override fun buildModels(items: List<MethodItemView.Props>, hintInfo: ExternalMethodResponse.HintInfo?) {
        // The hint card is shown when either its title or its description has text
        if (!hintInfo?.title.isNullOrBlank() || !hintInfo?.description.isNullOrBlank()) {
            infoCardView {
                id("hint_info_card")
                val title = hintInfo?.title
                val description = hintInfo?.description
                // isClosable keeps its default of false, so this hint card never shows a close
                // icon.
                props(
                    InfoCardView.Props(
                        title = title.takeUnless { it.isNullOrBlank() },
                        description = description.takeUnless { it.isNullOrBlank() },
                    )
                )
            }
        }

        add(SpacerViewModel_().apply {
            id("spacer_view")
            sizeDp(2)
        })

        items.forEach {
            methodItemView {
                // Method ids must be distinct across rows so that Epoxy can tell the rows apart
                // when it diffs the list.
                id(it.id)
                props(it)
                clickListener(clickListener)
            }
        }
    }
}
