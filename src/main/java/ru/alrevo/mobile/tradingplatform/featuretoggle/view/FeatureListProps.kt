/*
 * Lays out the feature list as a tree of groups, each pairing one row's props with child groups.
 */
package ru.alrevo.mobile.tradingplatform.featuretoggle.view

data class FeatureListProps(
    val groups: List<Group>,
) {

    data class Group(
        var props: FeatureListItemView.Props,
        val items: List<Group> = emptyList(),
    )
}
