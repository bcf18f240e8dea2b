/*
 * Builds the horizontal row of sort-option chips from a list of chip props and the id of the
 * selected option. Each chip is followed by a spacer, and one more spacer leads the row. Both
 * model building and diffing run on Epoxy's async background handler.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrument.select.epoxy

import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.Typed2EpoxyController
import ru.alrevo.mobile.tradingplatform.ui.components.ChipButton
import ru.alrevo.mobile.tradingplatform.ui.components.ChipButtonModel_
import ru.alrevo.mobile.tradingplatform.ui.core.view.SpacerViewModel_

class InstrumentSortSelectorEpoxyController : Typed2EpoxyController<List<ChipButton.Props>, String?>(
    EpoxyAsyncUtil.getAsyncBackgroundHandler(),
    EpoxyAsyncUtil.getAsyncBackgroundHandler()
) {
    /**
     * Read when models are built, so a new listener reaches the chips only on the next build.
     */
    var clickListener: ((ChipButton.Props) -> Unit)? = null

    /**
     * For options A and B the models are spacer_edge_left, btn_A, spacer_btn_right_A, btn_B,
     * spacer_btn_right_B. A chip is checked only when its id equals selectedId, so a null
     * selectedId leaves every chip unchecked.
     */
    override fun buildModels(sortOptions: List<ChipButton.Props>, selectedId: String?) {
        buildSpacer(idSuffix = "edge_left")
        sortOptions.forEach {
            val model = ChipButtonModel_()
            model.id("btn_${it.id}")
            model.props(it)
            model.checked(it.id == selectedId)
            model.clickListener(clickListener)
            add(model)
            buildSpacer(idSuffix = "btn_right_${it.id}")
        }
    }

    /**
     * Adds a spacer whose id is derived from idSuffix; the size is 8 unless a caller passes
     * another value.
     */
    private fun buildSpacer(
        idSuffix: String,
        sizeDp: Int = 8
    ) {
        val model = SpacerViewModel_()
        model.id("spacer_$idSuffix")
        model.sizeDp(sizeDp)
        add(model)
    }
}
