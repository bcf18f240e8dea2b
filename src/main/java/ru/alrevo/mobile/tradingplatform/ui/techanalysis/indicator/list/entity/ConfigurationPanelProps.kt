/*
 * Pairs one indicator form with whether the panel offers a delete action.
 */
package ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.entity

data class ConfigurationPanelProps(
    val form: ConfigurationFormProps,
    val showDeleteAction: Boolean
)
