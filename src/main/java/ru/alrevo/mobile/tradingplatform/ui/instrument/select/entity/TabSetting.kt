/*
 * Holds which tab is selected, the tab titles and optional ids.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrument.select.entity

data class TabSetting(
    val selectedTabIndex: Int,
    val titles: List<String>,
    val ids: List<String> = emptyList()
)
