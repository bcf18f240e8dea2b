package ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator

/**
 * Caps at 10 how many points are written to the log.
 */
private const val LOG_POINTS_MAX_COUNT = 10
