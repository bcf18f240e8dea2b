/*
 * Lays out a row of filter chips with an 8dp spacer before the first chip and after each chip. The
 * chip whose id equals the selected id is shown as checked.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy

import com.airbnb.epoxy.Typed2EpoxyController
import ru.alrevo.mobile.tradingplatform.ui.components.ChipButton
import ru.alrevo.mobile.tradingplatform.ui.components.ChipButtonModel_
import ru.alrevo.mobile.tradingplatform.ui.core.view.SpacerViewModel_

class NotificationFilterListController : Typed2EpoxyController<List<ChipButton.Props>, String?>() {

    var clickListener: ((ChipButton.Props) -> Unit)? = null

    override fun buildModels(filters: List<ChipButton.Props>, selectedId: String?) {

        buildSpacer(idSuffix = "edge_left")

        filters.forEach { props ->

            ChipButtonModel_()
                .id("btn_${props.id}")
                .props(props)
                .checked(props.id == selectedId)
                .clickListener(clickListener)
                .addTo(this)

            buildSpacer(idSuffix = "btn_right_${props.id}")

        }

    }

    private fun buildSpacer(idSuffix: String, sizeDp: Int = 8) {
        SpacerViewModel_()
            .id("spacer_$idSuffix")
            .sizeDp(sizeDp)
            .addTo(this)
    }
}
