package ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model

import ru.alrevo.mobile.tradingplatform.network.response.InstrumentInfoResponse

/**
 * One tab of the instrument list: the names of its instruments, and their info once loaded (empty
 * until then).
 */
data class InstrumentInfoGroup(
    val groupId: String,
    val groupName: String,
    val instrumentNames: List<String>,
    val instrumentsInfo: List<InstrumentInfoResponse>
)
