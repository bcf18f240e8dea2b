/*
 * Builds two streams for an instrument details screen: detail props, and the platform name of the
 * active account. Both stay silent until onViewCreated supplies an id, and a later id switches
 * every stream to fresh upstream sources. The props combine the latest instrument with the set of
 * expanded ids, so onExpandClick re-renders without fetching the instrument again.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrument.select.details

import androidx.lifecycle.ViewModel
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.rxjava2.filterSome
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository
import ru.alrevo.mobile.tradingplatform.repository.TradingService
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.details.epoxy.InstrumentDetailsProps
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toInstrumentDetails
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

class InstrumentDetailsViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val tradingService: TradingService,
    private val resourceReader: ResourceReader
) : ViewModel() {

    /**
     * Starts as None so that filterSome blocks every stream until onViewCreated is called.
     */
    private val instrumentIdRelay: BehaviorRelay<Optional<String>> = BehaviorRelay.createDefault<Optional<String>>(None)

    /**
     * Starts empty so that combineLatest can emit as soon as the first instrument arrives.
     */
    private val expandedIdsRelay: BehaviorRelay<List<String>> = BehaviorRelay.createDefault<List<String>>(emptyList())

    // Account type name of the active account; falls back to the trading accounts list when it is not set
    fun getPlatform(): Observable<String> =
            instrumentIdRelay.filterSome().switchMap {
                accountRepository.activeAccount().flatMap { accountOptional ->
                    when (accountOptional) {
                        is Some -> {
                            val activeAccount = accountOptional.value
                            val accountTypeName = activeAccount.accountTypeName
                            when {
                                !accountTypeName.isNullOrEmpty() -> Observable.just(accountTypeName)
                                else -> accountRepository.fetchTradingAccounts()
                                        .andThen(accountRepository.tradingAccounts(true))
                                        .flatMap {
                                            // Matches the active account by number in the
                                            // refreshed list; if there is no match, or the fetch
                                            // fails, an empty string is emitted.
                                            val account = it.firstOrNull { account ->
                                                account.number == activeAccount.number
                                            }
                                            Observable.just(account?.accountTypeName ?: "")
                                        }
                                        .onErrorReturnItem("")
                            }
                        }
                        else -> Observable.just("")
                    }
                }
            }

    fun getInstrumentDetails(): Observable<InstrumentDetailsProps> = Observable.combineLatest(
            getInstrument(),
            expandedIdsRelay,
            BiFunction { instrument: Instrument, expandedIds: List<String> ->
                instrument.toInstrumentDetails(resourceReader, expandedIds)
            }
    )

    fun onViewCreated(instrumentId: String) {
        instrumentIdRelay.accept(Some(instrumentId))
    }

    fun onExpandClick(instrumentId: String) {
        // Non-null because the relay was created with a default value.
        val ids = expandedIdsRelay.value!!
        val id = instrumentId
        // Toggles membership; for example ["a"] with "a" becomes [], and with "b" becomes ["a",
        // "b"].
        expandedIdsRelay.accept(if (ids.contains(id)) ids - id else ids + id)
    }

    private fun getInstrument(): Observable<Instrument> =
            instrumentIdRelay.filterSome().switchMap {
                // Absent instruments are dropped, so the props keep showing the last present
                // instrument.
                tradingService.instrument(it).filterSome()
            }
}
