/*
 * Loads the current trading account's deal history from a paged REST service and merges it with
 * recent deals fetched over a WebSocket client, returning lists ordered newest first. getDeals
 * queries the service first, and whether that call succeeded decides which WebSocket time window
 * is requested. The failure is kept in a flag between calls, and only a page-1 request clears it.
 * Every returned list is appended to an in-memory cache that only clearCache empties.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.usecase

import extensions.appLocale
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import remote_config.DEALS_REQUEST_PERIOD_IN_SEC
import ru.alrevo.common.network.SessionExpiredHandler
import ru.alrevo.mobile.tradingplatform.domain.entity.Currency
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases.DealListUseCase
import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.DealType
import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.DealsHistoryService
import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.Entry
import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response.DealsResponse
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.MT5DealModel
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.MT5HistoryFilter
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.MT5HistoryFilterDealType
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.MT5HistoryFilterEntry
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.toDealType
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.toEntry
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.toMt5DealModel
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.AppRemoteConfig
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

class DealsHistoryUseCaseImpl @Inject constructor(
    private val dealsHistoryService: DealsHistoryService,
    private val sessionExpiredHandler: SessionExpiredHandler,
    private val tradingAccountPrefs: TradingAccountPrefs,
    private val resourceReader: ResourceReader,
    private val mT5WebSocketClient: MT5WebSocketClient,
    private val remoteConfig: AppRemoteConfig
) : DealsHistoryUseCase {

    /**
     * Set when the service call throws. While it is true, pages other than 1 return an empty
     * result at once, and the WebSocket request switches to the wider 30-day window.
     */
    private var wasErrorFromClientApiRequest = false

    /**
     * Read once at construction: the look-back window in seconds for the WebSocket request after a
     * successful service call, taken from remote config or 3600 (one hour) when the key is absent.
     */
    private val datePeriodForDealsFromMtInSec =
        remoteConfig.long(DEALS_REQUEST_PERIOD_IN_SEC) ?: 3600L
    /**
     * 30 days, or 2,592,000 seconds, used as the look-back window when the service call failed.
     */
    private val datePeriodForDealsOneMonthInSec = 30L * 24L * 3600L
    /**
     * Receives addAll on every getDeals call, so loading page 1 again appends its deals a second
     * time unless clearCache runs first.
     */
    private val cachedDeals = mutableListOf<MT5DealModel>()

    override suspend fun getDeals(
        pageNumber: Int,
        appliedMT5Filter: MT5HistoryFilter?,
        positionId: Long?
    ): Mt5Deals {
        // Page size and number 0 here give the caller no further page to request until page 1 is
        // loaded again.
        if (pageNumber != 1 && wasErrorFromClientApiRequest) {
            return Mt5Deals(0, 0, emptyList())
        }

        val startDateInMills = appliedMT5Filter?.dateRange?.startDateInMills
        // Moves the end to 23:59:59 after the given instant by adding 86,399,000 ms, so an end of
        // 1,700,000,000,000 ms becomes 1,700,086,399,000 ms.
        val endDateInMills = appliedMT5Filter?.dateRange?.endDateInMills
            ?.let { endTimMills ->
                endTimMills + 24 * 60 * 60 * 1000 - 1000 // plus 24 h minus 1 sec
            }

        return withContext(Dispatchers.IO) {
            val nowTime = Date().time

            // Lets a fresh first page retry the service after an earlier failure.
            if (pageNumber == 1) wasErrorFromClientApiRequest = false
            // Any exception is swallowed: the flag records it, and an empty response lets the
            // merge below continue with WebSocket deals only.
            val response = try {
                sessionExpiredHandler.handle {
                    // Dates are sent as whole seconds. A filter value with no network counterpart,
                    // or no filter at all, becomes null, which leaves that criterion unset.
                    dealsHistoryService.getDeals(
                        locale = appLocale(),
                        accountNumber = tradingAccountPrefs.accountNumber,
                        pageNumber = pageNumber,
                        pageSize = PAGE_SIZE,
                        dateFrom = startDateInMills?.div(1000),
                        dateTo = endDateInMills?.div(1000),
                        type = when (appliedMT5Filter?.dealType) {
                            MT5HistoryFilterDealType.BUY -> DealType.BUY
                            MT5HistoryFilterDealType.SELL -> DealType.SELL
                            MT5HistoryFilterDealType.OTHER -> DealType.OTHER
                            MT5HistoryFilterDealType.BALANCE_ORDER -> DealType.BALANCE
                            else -> null
                        },
                        entry = when (appliedMT5Filter?.entry) {
                            MT5HistoryFilterEntry.IN -> Entry.IN
                            MT5HistoryFilterEntry.OUT -> Entry.OUT
                            else -> null
                        },
                        positionId = positionId
                    )
                }
            } catch (e: Exception) {
                wasErrorFromClientApiRequest = true
                DealsResponse(null, null)
            }

            // Sorting ascending and then reversing gives newest first, and each deal is converted
            // using the account currency. A null list becomes empty.
            val deals = response.deals?.sortedBy { it.time }
                ?.reversed()
                ?.map { mt5DealModel ->
                    mt5DealModel.toMt5DealModel(
                        resourceReader = resourceReader,
                        currency = Currency.fromCode(code = tradingAccountPrefs.accountCurrencyCode)
                    )
                } ?: emptyList()
            var mt5Deals = deals
            val mt5DealListFilter = DealListUseCase.DealsFilter(
                filterType = appliedMT5Filter?.dealType?.toDealType(),
                entry = appliedMT5Filter?.entry?.toEntry(),
                positionId = positionId
            )
            // If the service succeeded, page 1 with no date range asks for the last
            // datePeriodForDealsFromMtInSec up to now. Page 1 with a range that contains now asks
            // for the same window, clipped to the range start. Every other case gets null and
            // keeps service deals only.
            val mt5DealList = if (!wasErrorFromClientApiRequest){
                if (pageNumber == 1 && appliedMT5Filter?.dateRange == null) {
                    mT5WebSocketClient.getDealList(
                        dateFrom = nowTime.div(1000) - datePeriodForDealsFromMtInSec,
                        dateTo = nowTime.div(1000),
                        dealsFilter = mt5DealListFilter
                    )
                } else if (pageNumber == 1
                    && startDateInMills != null
                    && endDateInMills != null
                    && startDateInMills <= nowTime
                    && nowTime <= endDateInMills
                ) {
                    // With the default 3600 s, a range that started two hours ago gives dateFrom =
                    // now − 3600 s, while a range that started ten minutes ago gives dateFrom =
                    // its start.
                    mT5WebSocketClient.getDealList(
                        dateFrom = maxOf(
                            nowTime.div(1000) - datePeriodForDealsFromMtInSec,
                            startDateInMills.div(1000)
                        ),
                        dateTo = nowTime.div(1000),
                        dealsFilter = mt5DealListFilter
                    )
                } else null
            } else {
                // On failure, the request looks back up to 30 days, clipped to the range start,
                // and ends at the range end or now.
                mT5WebSocketClient.getDealList(
                    dateFrom = if (startDateInMills == null) {
                        nowTime.div(1000) - datePeriodForDealsOneMonthInSec
                    } else {
                        maxOf(
                            nowTime.div(1000) - datePeriodForDealsOneMonthInSec,
                            startDateInMills.div(1000)
                        )
                    },
                    dateTo = if (endDateInMills == null) {
                        nowTime.div(1000)
                    } else {
                        endDateInMills.div(1000)
                    },
                    dealsFilter = mt5DealListFilter
                )
            }

            mt5DealList?.let { mt5DealsFromMt ->
                val dealsFromMt5 = mt5DealsFromMt
                    .filterNotNull()
                    .map { mt5DealModel ->
                        mt5DealModel.toMt5DealModel(
                            resourceReader = resourceReader,
                            currency = Currency.fromCode(tradingAccountPrefs.accountCurrencyCode)
                        )
                    }
                    .sortedBy { it.timeStamp }
                    .reversed()
                // Index, in the WebSocket list, of the oldest service deal. It is −1 when that
                // deal is absent and 0 when the service returned nothing.
                val posOfLastDeal: Int =
                    deals.lastOrNull()?.let { lastDeal ->
                        dealsFromMt5.indexOfFirst { deal -> deal.dealId == lastDeal.dealId }
                    } ?: 0
                // If the oldest service deal sits at index 4, subList(0, 5) keeps the five newest
                // WebSocket deals. For 0 or −1, all WebSocket deals are kept. In union the
                // WebSocket copies come first, so distinctBy keeps them over service deals with
                // the same dealId.
                mt5Deals = if (posOfLastDeal > 0) {
                    dealsFromMt5.subList(0, posOfLastDeal + 1)
                } else {
                    dealsFromMt5
                }.union(deals)
                    .distinctBy { mt5DealModel -> mt5DealModel.dealId }
                    .sortedBy { it.timeStamp }
                    .reversed()
            }

            cachedDeals.addAll(mt5Deals)

            // Paging comes from the service response only, and is 0 after a failure even when
            // deals holds WebSocket entries.
            Mt5Deals(
                pageSize = response.page?.size ?: 0,
                pageNumber = response.page?.number ?: 0,
                deals = mt5Deals
            )
        }
    }

    /**
     * Returns the backing mutable list itself, so later getDeals or clearCache calls change what
     * the caller holds.
     */
    override fun getDealsFromCache() = cachedDeals

    override fun clearCache() {
        cachedDeals.clear()
    }

    data class Mt5Deals(
        val pageSize: Int,
        val pageNumber: Int,
        val deals: List<MT5DealModel>
    )

    companion object {
        /**
         * Number of deals requested from the service per page.
         */
        const val PAGE_SIZE = 30
    }
}
