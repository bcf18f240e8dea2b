/*
 * Sort choices for instruments, each tied to the Android string resource that labels it, read
 * through labelRes.
 */
package ru.alrevo.mobile.tradingplatform.domain.entity.instrument

import androidx.annotation.StringRes
import ru.alrevo.mobile.tradingplatform.R

@Suppress("ktlint:standard:enum-entry-name-case")
enum class InstrumentSortOption(
    @StringRes val labelRes: Int,
) {
    Popularity(
        R.string.instrument_sort_option_popular
    ),
    Volatility(
        R.string.instrument_sort_option_volatility
    ),
    OutPerformers(
        R.string.instrument_sort_option_out_performers
    ),
    UnderPerformers(
        R.string.instrument_sort_option_under_performers
    )
}
