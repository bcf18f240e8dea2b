package ru.alrevo.mobile.tradingplatform.storage.techanalysis

import com.squareup.moshi.JsonClass
import ru.alrevo.mobile.tradingplatform.storage.entity.IndicatorConfig

/**
 *  @param version версия
 *  @param configs список всех конфигов
 *  @param instrumentIdToEnabledIds инструмент -> множество включенных индикаторов
 */
@JsonClass(generateAdapter = true)
data class IndicatorConfigValue(
    val version: Int,
    val configs: List<IndicatorConfig>,
    val instrumentIdToEnabledIds: Map<String, Set<String>>
)
