/*
 * Groups instruments under an id and an optional display name.
 */
package ru.alrevo.mobile.tradingplatform.domain.entity

import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument

data class InstrumentGroup(
    val id: String,
    val name: String?,
    val instruments: List<Instrument>
)
