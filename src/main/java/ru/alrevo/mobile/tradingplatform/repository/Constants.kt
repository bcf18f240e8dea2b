/*
 * Shared numeric scales and the EET time zone for server times.
 */
package ru.alrevo.mobile.tradingplatform.repository

import java.util.TimeZone

const val DEFAULT_MOVING_AVERAGE_POINT_SCALE = 2

const val VOLUME_SCALE = 2

val serverTimeZone: TimeZone = TimeZone.getTimeZone("EET")
