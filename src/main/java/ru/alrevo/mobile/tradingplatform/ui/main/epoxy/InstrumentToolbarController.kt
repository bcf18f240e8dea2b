/*
 * Builds an Epoxy row of instrument toolbar tabs from item props and the active item's id, putting
 * a 4dp spacer between neighbouring tabs. Both listener fields are read during each build, so a
 * change takes effect on the next build.
 */
package ru.alrevo.mobile.tradingplatform.ui.main.epoxy

import com.airbnb.epoxy.Typed2EpoxyController
import ru.alrevo.mobile.tradingplatform.ui.core.view.SpacerViewModel_
import ru.alrevo.mobile.tradingplatform.ui.main.view.InstrumentToolbarItemView
import ru.alrevo.mobile.tradingplatform.ui.main.view.InstrumentToolbarItemViewModel_

class InstrumentToolbarController : Typed2EpoxyController<List<InstrumentToolbarItemView.Props>, String>() {
    var itemClickListener: ((InstrumentToolbarItemView.Props) -> Unit)? = null
    var itemCloseClickListener: ((InstrumentToolbarItemView.Props) -> Unit)? = null

    override fun buildModels(data: List<InstrumentToolbarItemView.Props>, activeItemId: String) {
        for ((index, item) in data.withIndex()) {
            // Spacers go only between tabs, so the first tab gets none; ids like spacer1 stay
            // stable per position.
            if (index > 0) {
                // Add spacing
                SpacerViewModel_()
                    .id("spacer$index")
                    .sizeDp(4)
                    .addTo(this)
            }

            InstrumentToolbarItemViewModel_()
                .id(item.id)
                .props(item)
                .active(activeItemId == item.id)
                .closeable(data.size > 1 && activeItemId == item.id)
                .clickListener(itemClickListener)
                .closeClickListener(itemCloseClickListener)
                .addTo(this)
        }
    }

}
