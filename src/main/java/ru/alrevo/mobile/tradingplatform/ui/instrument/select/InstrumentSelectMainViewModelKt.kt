/*
 * Defines ids for two instrument groups and a helper that orders an instrument list by the chosen
 * sort option.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrument.select

import ru.alrevo.mobile.tradingplatform.domain.entity.instrument.InstrumentSortOption
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument

/** Идентификатор группы инструментов "Избранное". */
internal const val GROUP_ID_FAVORITES = "favorites"

/** Идентификатор группы инструментов "Валюты". */
internal const val GROUP_ID_CURRENCIES = "CUR"

internal fun List<Instrument>.sortedByOption(option: InstrumentSortOption) =
    when (option) {
        // A missing popularity or volatility counts as zero, so popularities of 5, null and 2 sort
        // as 5, 2, null.
        InstrumentSortOption.Popularity -> sortedByDescending { it.popularity ?: 0 }
        InstrumentSortOption.Volatility -> sortedByDescending { it.volatility ?: 0.0 }
        InstrumentSortOption.OutPerformers -> sortedByDescending { it.percentageChange }
        InstrumentSortOption.UnderPerformers -> sortedBy { it.percentageChange }
    }
