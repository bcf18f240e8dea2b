/*
 * Turns IndicatorListProps into Epoxy rows. Each group becomes a header followed by its items,
 * with spacers between groups and dividers between items. An item is checked when its id is in
 * selectedItemIds. The volumes group is drawn differently: it has no header, and each of its items
 * is a single combined row. The optional listeners are passed on to the header and item models,
 * and any of them may be null.
 */
package ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list

import com.airbnb.epoxy.TypedEpoxyController

import ru.alrevo.mobile.tradingplatform.ui.core.view.DividerView
import ru.alrevo.mobile.tradingplatform.ui.core.view.DividerViewModel_
import ru.alrevo.mobile.tradingplatform.ui.core.view.SpacerViewModel_
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.entity.IndicatorListProps
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.mapper.VOLUMES_GROUP_ID
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.view.IndicatorGroupView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.view.IndicatorGroupViewModel_
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.view.IndicatorListItemView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.view.IndicatorListItemViewModel_
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.view.IndicatorSingleItemGroupViewModel_

class IndicatorListEpoxyController(
    private val addGroupItemClickListener: ((IndicatorGroupView.Props) -> Unit)? = null,
    private val itemCheckedClickListener: ((IndicatorListItemView.Props) -> Unit)? = null,
    private val itemClickListener: ((IndicatorListItemView.Props) -> Unit)? = null
) : TypedEpoxyController<IndicatorListProps>() {

    override fun buildModels(data: IndicatorListProps) {
        for ((index, group) in data.groups.withIndex()) {
            buildGroup(group, index, data.selectedItemIds)
        }
    }

    private fun buildGroup(group: IndicatorListProps.Group, index: Int, selectedItemIds: Set<String>) {
        // Every group except the first gets a spacer, so the list does not start with a gap. The
        // spacer id is built from the group id, so it stays the same on each rebuild.
        if (index > 0) {
            SpacerViewModel_()
                .id("group_" + group.props.id + "_top_spacer")
                .sizeDp(16)
                .addTo(this)
        }
        if (group.isSingleItemGroup()) {
            buildSingleItemGroup(group, selectedItemIds)
        } else {
            // The header gets only the add-action listener; checking and clicking are handled on
            // the item rows below.
            IndicatorGroupViewModel_()
                .id(group.props.id)
                .props(group.props)
                .addActionClickListener(addGroupItemClickListener)
                .addTo(this)
            for ((itemIndex, itemProps) in group.items.withIndex()) {
                buildIndicatorItem(itemProps, itemIndex, selectedItemIds)
            }
        }
    }

    private fun buildIndicatorItem(itemProps: IndicatorListItemView.Props, index: Int, selectedItemIds: Set<String>) {
        // Dividers go only between items, so a group of three items gets two dividers and a single
        // item gets none. Each divider id comes from the item that follows it.
        if (index > 0) {
            DividerViewModel_()
                .id("item_" + itemProps.id + "_divider")
                .props(DividerView.Props(40, 0))
                .addTo(this)
        }
        IndicatorListItemViewModel_()
            .id(itemProps.id)
            .props(itemProps)
            .checked(itemProps.id in selectedItemIds)
            .checkedClickListener(itemCheckedClickListener)
            .clickListener(itemClickListener)
            .addTo(this)
    }

    private fun buildSingleItemGroup(group: IndicatorListProps.Group, selectedItemIds: Set<String>) {
        for (itemProps in group.items) {
            // Each item becomes one row that takes its id from the group and its content from the
            // item. These rows have no dividers and no plain click listener; only the checked
            // listener is attached.
            IndicatorSingleItemGroupViewModel_()
                .id(group.props.id)
                .props(itemProps)
                .checked(itemProps.id in selectedItemIds)
                .checkedClickListener(itemCheckedClickListener)
                .addTo(this)
        }
    }

    /**
     * Single-item layout is chosen by group id alone, not by how many items the group holds.
     */
    private fun IndicatorListProps.Group.isSingleItemGroup(): Boolean {
        return props.id == VOLUMES_GROUP_ID
    }
}
