/*
 * Names the two directions a trend can take: up or down.
 */
package ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator

enum class Trend { UpWard, DownWard }
