/*
 * Builds instrument info for a set of ids by merging cached entries with one batched, localized
 * fetch of only the uncached ids. Fetched entries stay cached by id until clearCache. The enabled
 * filter runs after the merge, so disabled entries are still cached.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.alrevo.mobile.tradingplatform.core.locale.LocaleProvider
import ru.alrevo.mobile.tradingplatform.mt5.data.MT5UnauthorizedApi
import ru.alrevo.mobile.tradingplatform.network.response.InstrumentInfoResponse

// ----- instruments info ----- //

class GetInstrumentsInfoUseCaseImpl @Inject constructor(
    private val mT5UnauthorizedApi: MT5UnauthorizedApi,
    private val localeProvider: LocaleProvider,
) : GetInstrumentsInfoUseCase {

    private val instrumentsInfo = ConcurrentHashMap<String, InstrumentInfoResponse>()

    override suspend fun getInstrumentsInfo(
        instrumentIds: Set<String>,
        isOnlyEnabled: Boolean,
    ): List<InstrumentInfoResponse> {
        return withContext(Dispatchers.IO) {
            val existIds = instrumentsInfo.keys.filter { instrumentIds.contains(it) }.toSet()

            var result = existIds
                .mapNotNull { instrumentsInfo[it] }
                .takeIf { it.isNotEmpty() } ?: listOf()

            // For example, requesting ids {A,B,C} with only A cached gives missingIds {B,C}, which
            // are sent as "B,C".
            val missingIds = instrumentIds.minus(existIds)

            if (missingIds.isNotEmpty()) {
                val updates = mT5UnauthorizedApi.getInstrumentsInfo(
                    locale = localeProvider.getLocaleForWebServices(),
                    instruments = missingIds.joinToString(","),
                )
                // Entries are keyed by each response's own id. An id the server leaves out stays
                // uncached and is requested again on the next call.
                instrumentsInfo.putAll(updates.associateBy { it.id })
                result += updates
            }

            return@withContext result.filter { !isOnlyEnabled || it.enabled }
        }
    }

    override fun clearCache() {
        instrumentsInfo.clear()
    }
}
