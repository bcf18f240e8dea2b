package ru.alrevo.mobile.tradingplatform.domain.entity

/** Candle plot view type */
enum class PlotVariant {
    /**
     * Adding an entry forces every exhaustive when over PlotVariant to handle it.
     */
    CandleStick, Bar, Line, Mountain
}
