/*
 * Holds the display state for choosing how an order executes: texts, expansion and selection
 * flags, the chosen mode, and deviation input props.
 */
package ru.alrevo.mobile.tradingplatform.ui.editvolume.entity

import ru.alrevo.mobile.tradingplatform.ui.components.ValueInputView

data class OrderExecutionProps(
    val label: String,
    val value: String?,
    val description: String,
    val isExpanded: Boolean,
    val selectionEnabled: Boolean,
    val selectedMode: Mode,
    val deviationInputProps: ValueInputView.Props,
) {
    enum class Mode { Market, Instant }
}
