/*
 * Loads instrument groups through the unauthorized API and names through the web socket client
 * concurrently on the IO dispatcher, then maps each name against the trimmed groups. Stock groups
 * are dropped unless enabled, and the result is stored so a later fromCache call returns it
 * without a request.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import extensions.isFxtmBuild

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import ru.alrevo.AlrevoSdk
import ru.alrevo.mobile.tradingplatform.mt5.data.MT5UnauthorizedApi
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.InstrumentName
import ru.alrevo.mobile.tradingplatform.network.response.InstrumentGroupsResponse

internal class GetInstrumentNamesUseCaseImpl @Inject constructor(
    private val mT5WebSocketClient: MT5WebSocketClient,
    private val mT5UnauthorizedApi: MT5UnauthorizedApi,
    private val alrevoSdk: AlrevoSdk
) : GetInstrumentNamesUseCase {

    /**
     * Holds the last filtered result; empty before the first fresh load and after clearCache.
     */
    private var instrumentNames = emptyList<InstrumentName>()

    override suspend fun getInstrumentNames(
        fromCache: Boolean,
        isMt5StocksEnabled: Boolean,
    ): List<InstrumentName> {
        // Returns the stored list as is, even when it is empty.
        if (fromCache) {
            return instrumentNames
        }
        return withContext(Dispatchers.IO) {
            val deferredGroups = async {
                // Groups are requested only when isFxtmBuild returns true; otherwise an empty
                // group list is used.
                if (!isFxtmBuild()) {
                    InstrumentGroupsResponse(listOf())
                } else {
                    // A failed groups request falls back to no groups so names still load; errors
                    // from the names call are not caught.
                    try {
                        mT5UnauthorizedApi.getInstrumentsGroups(alrevoSdk.appConfig.localeApp)
                    } catch (throwable: Throwable) {
                        InstrumentGroupsResponse(listOf())
                    }
                }
            }
            val deferredNames = async { mT5WebSocketClient.getInstrumentNames() }

            // keep only the part of each group name before the backslash
            val groups = deferredGroups.await()
                .groups
                .map { InstrumentGroupsResponse.Group(it.name.substringBefore("\\"), it.localizedName.substringBefore("\\")) }
            instrumentNames = deferredNames.await().map { it.toInstrumentName(groups) }
            if (!isMt5StocksEnabled) { // remove stocks if disabled
                instrumentNames = instrumentNames.filterNot {
                    // The test is a case-insensitive substring match, so a group named Stocks US
                    // is removed; names with a null group are kept.
                    it.groupName?.contains(other = STOCKS_GROUP_NAME, ignoreCase = true) == true
                }
            }
            instrumentNames
        }
    }

    override fun clearCache() {
        instrumentNames = emptyList()
    }

    companion object {
        const val STOCKS_GROUP_NAME = "stocks"
    }
}
