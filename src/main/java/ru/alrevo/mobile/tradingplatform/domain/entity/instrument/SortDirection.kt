/*
 * Sort order for instruments: ascending or descending.
 */
package ru.alrevo.mobile.tradingplatform.domain.entity.instrument

enum class SortDirection(
) {
    Ascending,
    Descending
}
