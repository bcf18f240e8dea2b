/*
 * Accepts a checked flag through invoke and ignores it, so calling it has no effect.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

internal object MultiSelectTopBarStateListener {
    operator fun invoke(isChecked: Boolean) {}
}
