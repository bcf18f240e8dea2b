/*
 * Loads one instrument by id for the current trading account and publishes its details as display
 * props, along with which of its sections are expanded. onViewCreated fetches the instrument in a
 * coroutine and stores it, then builds the props. onExpandClick toggles a section id and rebuilds
 * the props from the stored instrument. MT4 accounts match a symbol by name from the account's
 * instrument list, and MT5 accounts ask for the single symbol. Both then merge it with the
 * instrument info looked up first.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.instruments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsInfoUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsMT4UseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.createInstrumentFromMT5Symbol
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.toInstrumentDetailsProps
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.repository.mapper.instrument.createInstrumentFromMT4Symbol
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.details.epoxy.InstrumentDetailsProps
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

class Mt5InstrumentDetailsViewModel @Inject constructor(
    private val tradingAccountPrefs: TradingAccountPrefs,
    private val getInstrumentUseCase: GetInstrumentUseCase,
    private val getInstrumentsMT4UseCase: GetInstrumentsMT4UseCase,
    private val getInstrumentsInfoUseCase: GetInstrumentsInfoUseCase,
    private val resourceReader: ResourceReader
) : BaseViewModel() {

    /**
     * Stays null until a load succeeds, and also if a lookup finds nothing; while it is null,
     * updateInstrumentDetailsProps posts nothing.
     */
    private var instrument: Instrument? = null

    val instrumentDetailsProps = MutableLiveData<InstrumentDetailsProps>()

    /**
     * Never reset, so expanded sections survive a reload by onViewCreated; each toggle replaces
     * the list rather than mutating it.
     */
    private var expandedIds = emptyList<String>()

    fun onViewCreated(instrumentId: String) {
        // Each call starts a new load and overwrites instrument when it finishes; failures go to
        // the inherited exceptionHandler.
        viewModelScope.launch(exceptionHandler) {
            instrument = getInstrument(instrumentId)
            updateInstrumentDetailsProps()
        }
    }

    fun onExpandClick(id: String) {
        val isExpanded = expandedIds.contains(id)
        // Toggle example: with ["a"], clicking "a" gives [] and clicking "b" gives ["a", "b"].
        expandedIds = if (isExpanded) expandedIds.minus(id) else expandedIds.plus(id)
        updateInstrumentDetailsProps()
    }

    fun getAccountName(): String{

        return tradingAccountPrefs.accountName
    }

    private suspend fun getInstrument(instrumentId: String): Instrument? {
        // The info lookup runs first for both account types; without a matching entry the symbol
        // is never requested and null is returned.
        val instrumentInfo = getInstrumentsInfoUseCase.getInstrumentsInfo(setOf(instrumentId), false).find { it.id == instrumentId } ?: return null
        val accountType = tradingAccountPrefs.accountType
        return when (accountType) {
            TradingAccountType.MT4 -> {
                // Falls back to a second request when the first one returns nothing
                val mt4Instrument = getInstrumentsMT4UseCase.getInstruments(accountType, true).takeIf { it.isNotEmpty() }
                    ?: getInstrumentsMT4UseCase.getInstruments(accountType, false)
                // MT4 symbols are matched by name against the instrument id, and a miss returns
                // null.
                val mt4symbol = mt4Instrument.find { it.name == instrumentId } ?: return null
                createInstrumentFromMT4Symbol(mt4symbol, instrumentInfo)
            }
            TradingAccountType.MT5 -> {
                val symbol = getInstrumentUseCase.getInstrument(instrumentId)
                createInstrumentFromMT5Symbol(symbol, instrumentInfo)
            }
        }
    }

    /**
     * postValue allows posting from the coroutine or a click; if several posts land before the
     * main thread runs, only the last is delivered.
     */
    private fun updateInstrumentDetailsProps() {
        val instrument = instrument
        if (instrument != null)
            instrumentDetailsProps.postValue(
                instrument.toInstrumentDetailsProps(
                    tradingAccountPrefs.accountType,
                    resourceReader,
                    expandedIds
                )
            )
    }

}
