/*
 * Splits a flat instrument list into InstrumentGroup values keyed by group id. Instruments whose
 * group id is "OTHER" are moved under DEFAULT_GROUP_ID instead.
 */
package ru.alrevo.mobile.tradingplatform.repository

import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentGroup
import ru.alrevo.mobile.tradingplatform.repository.mapper.instrument.DEFAULT_GROUP_ID
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument

internal object InstrumentGroupsGrouper : (List<Instrument>) -> List<InstrumentGroup> {
    override fun invoke(instruments: List<Instrument>): List<InstrumentGroup> {
        // mutableMapOf keeps insertion order, so groups come out in the order their first
        // instrument appears.
        val groups = mutableMapOf<String, MutableList<Instrument>>()
        instruments.fold(groups) { map, instrument ->
            // Instruments of the "OTHER" group are collected under a separate key
            val groupId = if (instrument.groupId == "OTHER") {
                DEFAULT_GROUP_ID
            } else {
                instrument.groupId
            }
            // computeIfAbsent creates each list on first sight. For example, instruments in groups
            // A, B, A give two groups, with two members in A.
            map.computeIfAbsent(groupId, { mutableListOf() }).add(instrument)
            map
        }
        // The group name comes from the first member. An empty input yields an empty list.
        return groups.entries.map { entry -> InstrumentGroup(entry.key, entry.value.firstOrNull()?.groupName, entry.value) }
    }
}
