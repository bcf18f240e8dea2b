/*
 * Loads trading instruments and instrument groups into companion-level caches that every instance
 * shares. getInstruments either returns the stored list or reloads it on Dispatchers.IO by account
 * type. getInstrumentsGroups loads only while its cache is empty. clearCache empties both lists so
 * that the next calls reload them.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import extensions.isFxtmBuild
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.alrevo.AlrevoSdk
import ru.alrevo.mobile.tradingplatform.mt4.data.ws_client.MT4WebSocketClient
import ru.alrevo.mobile.tradingplatform.mt5.data.MT5UnauthorizedApi
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.network.response.InstrumentGroupsResponse
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse

class GetInstrumentsMT4UseCaseImpl @Inject constructor(
    val mT4WebSocketClient: MT4WebSocketClient,
    private val mT5UnauthorizedApi: MT5UnauthorizedApi,
    private val alrevoSdk: AlrevoSdk,
) : GetInstrumentsMT4UseCase {

    /**
     * These lists sit in the companion object, so a clearCache call on any instance empties them
     * for all instances.
     */
    companion object {
        var instrumentsCache: List<WSResponse.Symbol> = listOf()
        var groupsCache: List<InstrumentGroupsResponse.Group> = listOf()
    }

    override suspend fun getInstruments(accountType: TradingAccountType, fromCache: Boolean): List<WSResponse.Symbol> {
        // Returns the last stored list, which is empty before the first load or after clearCache.
        if (fromCache) return instrumentsCache

        return withContext(Dispatchers.IO) {
            instrumentsCache = when (accountType) {
                TradingAccountType.MT4 -> mT4WebSocketClient.getInstruments()
                TradingAccountType.MT5 -> listOf()
            }
            instrumentsCache
        }
    }

    override suspend fun getInstrumentsGroups(): List<InstrumentGroupsResponse.Group> {
        // An empty cache triggers a load, so an empty result from a failure or a false build check
        // is fetched again on every call.
        return if (groupsCache.isEmpty()) {
            groupsCache = withContext(Dispatchers.IO) {
                if (isFxtmBuild()) {
                    // Any exception from the request or the mapping is swallowed and gives an
                    // empty list.
                    runCatching {
                        val groups = mT5UnauthorizedApi.getInstrumentsGroups(alrevoSdk.appConfig.localeApp).groups
                        groups.map {
                            // Keeps only the text before the first backslash, so a name like
                            // Forex\Majors becomes Forex; a name with no backslash stays whole.
                            InstrumentGroupsResponse.Group(
                                name = it.name.substringBefore("\\"),
                                localizedName = it.localizedName.substringBefore("\\")
                            )
                        }
                    }.getOrDefault(listOf())
                } else listOf()
            }
            groupsCache
        } else groupsCache
    }


    override fun clearCache() {
        instrumentsCache = listOf()
        groupsCache = listOf()
    }
}
