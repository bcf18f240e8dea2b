/*
 * Builds one list row per leverage props entry, each sharing the controller's click callback so
 * the screen learns which item was tapped.
 */
package ru.alrevo.mobile.tradingplatform.ui.account.leverage

import com.airbnb.epoxy.TypedEpoxyController
import ru.alrevo.mobile.tradingplatform.ui.account.leverage.view.LeverageItemView
import ru.alrevo.mobile.tradingplatform.ui.account.leverage.view.LeverageItemViewModel_

class LeverageSelectEpoxyController : TypedEpoxyController<List<LeverageItemView.Props>>() {

    var onLeverageClickListener: ((LeverageItemView.Props) -> Unit)? = null

    override fun buildModels(items: List<LeverageItemView.Props>) {
        items.forEachIndexed { index, props ->
            add(
                LeverageItemViewModel_().apply {
                    // Ids come from list position, so Epoxy matches rows by index when new data is
                    // set.
                    id("leverage_$index")
                    props(props)
                    clickListener(this@LeverageSelectEpoxyController.onLeverageClickListener)
                }
            )
        }
    }
}
