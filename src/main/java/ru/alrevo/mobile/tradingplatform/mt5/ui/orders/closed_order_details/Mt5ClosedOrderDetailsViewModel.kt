/*
 * Shows the details of one closed MT4 order or MT5 position, looked up by id in cached trading
 * data and published through uiState. initClosedOrder stores the id and compares the requested
 * account, by number and type, with the one in TradingAccountPrefs. If they differ, it stores the
 * number for authorization and posts switchAccountEvent, and the result comes back through
 * onAccountAuthSuccess or onAccountAuthFailed. Otherwise, and after a successful switch,
 * updateClosedOrderInformationProps reads the cache chosen by the current account type.
 * onErrorActionClicked retries either authorization or the cache lookup, depending on the last
 * auth flag.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.closed_order_details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.Event
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.alrevo.mobile.tradingplatform.domain.entity.Currency
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetClosedOrdersUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetClosedPositionsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsInfoUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsMT4UseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetTradingAccountsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.createInstrumentFromMT5Symbol
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.toClosedOrderInformationProps
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.network.response.isMt5
import ru.alrevo.mobile.tradingplatform.repository.mapper.instrument.createInstrumentFromMT4Symbol
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.ui.order.closed.details.entity.OrderInformationProps
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

class Mt5ClosedOrderDetailsViewModel @Inject constructor(
    private val tradingAccountPrefs: TradingAccountPrefs,
    private val getClosedOrdersUseCase: GetClosedOrdersUseCase,
    private val getClosedPositionsUseCase: GetClosedPositionsUseCase,
    private val getTradingAccountsUseCase: GetTradingAccountsUseCase,
    private val resourceReader: ResourceReader,
    private val getInstrumentsInfoUseCase: GetInstrumentsInfoUseCase,
    private val getInstrumentsMT4UseCase: GetInstrumentsMT4UseCase,
    private val getInstrumentUseCase: GetInstrumentUseCase
) : BaseViewModel() {

    /**
     * Empty until initClosedOrder runs, and every lookup compares cached ids against it as
     * strings, so initClosedOrder must be called before any other entry point.
     */
    private var closedOrderId: String = ""
    /**
     * Set only when a switch is requested, so onErrorActionClicked can re-request authorization
     * for that number rather than the one in prefs.
     */
    private var requestedAccountNumber: String? = null
    /**
     * Each update assigns a fresh ClosedOrderDetailsState, so any field not passed, including
     * isAccountAuthSuccess, falls back to its constructor default.
     */
    val uiState = MutableLiveData(ClosedOrderDetailsState())
    /**
     * Posted whenever authorization for accountNumberForAuthorization is needed;
     * onAccountAuthSuccess and onAccountAuthFailed receive the outcome.
     */
    val switchAccountEvent = MutableLiveData<Event<Unit>>()

    /**
     * A null or empty accountNumber skips the account check and loads from the account already in
     * prefs. For example, with prefs holding "100"/MT5, a request for MT5 account "100" loads at
     * once, while a request for "200" starts a switch.
     */
    fun initClosedOrder(closedOrderId: String, accountNumber: String?) {
        this.closedOrderId = closedOrderId
        if (!accountNumber.isNullOrEmpty()) {
            viewModelScope.launch {
                // If the response has no data or no account with this number, account is null and
                // the type below becomes MT5.
                val account = getTradingAccountsUseCase.getTradingAccounts().data?.items
                    ?.find { it.number == accountNumber }

                // Unknown accounts are treated as MT5
                val accountType = if (account?.isMt5() == false) {
                    TradingAccountType.MT4
                } else {
                    TradingAccountType.MT5
                }

                // Either difference forces a switch, so the same number with a different account
                // type still triggers authorization.
                if (accountNumber != tradingAccountPrefs.accountNumber ||
                    accountType != tradingAccountPrefs.accountType
                ) {
                    tradingAccountPrefs.accountNumberForAuthorization = accountNumber
                    requestedAccountNumber = accountNumber
                    // Marking auth as not yet successful means an error-action click before any
                    // result re-requests authorization instead of reading the cache.
                    uiState.value = ClosedOrderDetailsState(isLoading = true, isAccountAuthSuccess = false)
                    switchAccountEvent.postValue(Event(Unit))
                } else {
                    updateClosedOrderInformationProps()
                }
            }
        } else {
            updateClosedOrderInformationProps()
        }
    }

    /**
     * Reads only cached lists, synchronously, and assigns uiState.value directly, so it must run
     * on the main thread; orderProps is null when no cached entry matches the id.
     */
    private fun updateClosedOrderInformationProps() {
        uiState.value = ClosedOrderDetailsState(isLoading = true)

        // As an expression without an else branch, this when must cover every TradingAccountType
        // value, so a new enum value will not compile until it is handled here.
        val orderInformationProps =
            when (tradingAccountPrefs.accountType) {
                TradingAccountType.MT4 -> getMt4ClosedOrderInformationProps(closedOrderId)
                TradingAccountType.MT5 -> getMt5ClosedOrderInformationProps(closedOrderId)
            }

        uiState.value = ClosedOrderDetailsState(
            isLoading = false,
            orderProps = orderInformationProps
        )
    }

    fun onErrorActionClicked() {
        // After failed authorization, authorization is requested again for the requested account
        // number, or the one held in prefs if none; otherwise only the cached lookup is repeated.
        if (uiState.value?.isAccountAuthSuccess == false) {
            tradingAccountPrefs.accountNumberForAuthorization =
                requestedAccountNumber ?: tradingAccountPrefs.accountNumber
            uiState.value = ClosedOrderDetailsState(isLoading = true)
            switchAccountEvent.postValue(Event(Unit))
        } else {
            updateClosedOrderInformationProps()
        }
    }

    /**
     * Records the failure so the next onErrorActionClicked goes back to authorization rather than
     * to the cache lookup.
     */
    fun onAccountAuthFailed() {
        uiState.value = ClosedOrderDetailsState(isLoading = false, isAccountAuthSuccess = false)
    }

    fun onAccountAuthSuccess() {
        updateClosedOrderInformationProps()
    }

    private fun getMt4ClosedOrderInformationProps(
        closedOrderId: String
    ): OrderInformationProps? {
        // The numeric order_id is compared in its string form, so order_id 12345 matches the id
        // "12345".
        return getClosedOrdersUseCase.getClosedOrdersMt4FromCache().find {
            it.order_id.toString() == closedOrderId
        }?.toClosedOrderInformationProps(
            resourceReader = resourceReader,
            accountName = tradingAccountPrefs.accountName,
            accountCurrency = Currency.fromCode(tradingAccountPrefs.accountCurrencyCode)
        )
    }

    private fun getMt5ClosedOrderInformationProps(
        closedOrderId: String
    ): OrderInformationProps? {
        val positions = getClosedPositionsUseCase.getClosedPositionFromCache()
        val orders = getClosedOrdersUseCase.getClosedOrdersMt5FromCache()

        // Positions are searched first, so an id found among both positions and orders resolves to
        // the position.
        val position = positions.find { it.positionId.toString() == closedOrderId }

        position
            ?.toClosedOrderInformationProps(
                resourceReader = resourceReader,
                accountName = tradingAccountPrefs.accountName,
                accountCurrency = Currency.fromCode(tradingAccountPrefs.accountCurrencyCode)
            )?.let { return it }

        // Only reached when no position matched or its mapping returned null; the order mapping
        // here is given no account currency.
        return orders.find { it.orderId.toString() == closedOrderId }?.toClosedOrderInformationProps(
            resourceReader = resourceReader,
            accountName = tradingAccountPrefs.accountName
        )
    }

    private suspend fun getInstrument(name: String): Instrument? {
        val instrumentInfo = getInstrumentsInfoUseCase.getInstrumentsInfo(
            instrumentIds = setOf(name),
            isOnlyEnabled = false
        ).find { it.id == name } ?: return null

        val accountType = tradingAccountPrefs.accountType

        return when (accountType) {
            TradingAccountType.MT4 -> {
                // Falls back to the full instrument list when the first request returns nothing
                val instrument = (
                    getInstrumentsMT4UseCase.getInstruments(
                        accountType = accountType,
                        fromCache = true
                    ).takeIf { it.isNotEmpty() } ?: getInstrumentsMT4UseCase.getInstruments(
                        accountType = accountType,
                        fromCache = false
                    )
                ).find { it.name == name } ?: return null

                createInstrumentFromMT4Symbol(instrument, instrumentInfo)
            }

            TradingAccountType.MT5 -> {
                val instrument = getInstrumentUseCase.getInstrument(name)

                createInstrumentFromMT5Symbol(instrument, instrumentInfo)
            }
        }
    }
}
