package ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis

/** Indicator line thickness */
enum class LineThickness {
    /**
     * Declaration order runs from thinnest to thickest, so ordinals follow width.
     */
    Thin, Medium, Thick
}
