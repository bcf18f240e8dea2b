/*
 * Holds the indicator list's state: its groups, each pairing header props with item props, plus
 * the ids of the currently selected items.
 */
package ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.entity

import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.view.IndicatorGroupView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.view.IndicatorListItemView

data class IndicatorListProps(
    val groups: List<Group>,
    val selectedItemIds: Set<String>
) {
    data class Group(
        val props: IndicatorGroupView.Props,
        val items: List<IndicatorListItemView.Props>
    )
}
