package ru.alrevo.mobile.tradingplatform.repository

/**
 * Default scale for moving average points, kept separate from VOLUME_SCALE.
 */
const val DEFAULT_MOVING_AVERAGE_POINT_SCALE = 2

const val VOLUME_SCALE = 2
