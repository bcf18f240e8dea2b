/*
 * Receives a query string through invoke and discards it without any effect.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

internal object SearchTopBarOnQueryChange {
    operator fun invoke(it: String) {}
}
