package ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator

import com.squareup.moshi.JsonClass

/**
 * Do not change naming convention here
 * It related with JSON serialization process
 */
@JsonClass(generateAdapter = true)
data class RSILevelStorageModel(val id: Int, val value: Long?)
