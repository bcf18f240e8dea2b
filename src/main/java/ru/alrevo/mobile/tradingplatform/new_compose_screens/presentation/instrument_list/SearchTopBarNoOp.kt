/*
 * Offers an invoke with no arguments, and calling it does nothing.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

internal object SearchTopBarNoOp {
    operator fun invoke() {
    }
}
