package ru.alrevo.mobile.tradingplatform.repository

import java.util.TimeZone

private const val MAX_CHART_RESPONSE_BATCH_SIZE = 8

private const val MAX_BARS_PER_RESPONSE_BATCH_SIZE = 8

private const val TRADING_SERVICE_ACTION_RESPONSE_TIMEOUT_SECONDS = 60L

private const val REMOTE_CONFIG_ENABLE_PING_MEASUREMENT = "enable_ping_measurement"

private const val DEFAULT_SCALE = 5

/**
 * Server times use EET; an unrecognised ID would silently fall back to GMT.
 */
val serverTimeZone: TimeZone = TimeZone.getTimeZone("EET")
