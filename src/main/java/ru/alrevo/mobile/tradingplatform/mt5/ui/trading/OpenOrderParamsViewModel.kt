/*
 * Supplies the order-parameters screen with live price ticks for one symbol and sends help-button
 * clicks to analytics. initSymbolTicks first posts the cached last tick for the symbol, then
 * collects the live subscription. Every tick passes through updatePriceTick, which hands the
 * previous bid and ask to toTickData before storing the new ones, so each posted TickData is built
 * against the prior tick. onDestroyView stops the collection.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.QuotationTicksUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.toTickData
import ru.alrevo.mobile.tradingplatform.storage.entity.QuotationTick
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationPainter
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationPainterImpl
import ru.alrevo.mobile.tradingplatform.ui.main.analytics.TradingMainAnalyticsAdapter
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProperty
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

class OpenOrderParamsViewModel @Inject constructor(
    private val quotationTicksUseCase: QuotationTicksUseCase,
    private val tradingAnalyticsAdapter: TradingMainAnalyticsAdapter,
    resourceReader: ResourceReader,
) : BaseViewModel() {

    private var subscribeToTicksJob: Job? = null
    private val quotationPainter: QuotationPainter = QuotationPainterImpl(resourceReader)
    val currentPriceTick = MutableLiveData<TickData>()
    /**
     * Start at zero, so the first tick after creation is given zero as its previous bid and ask.
     */
    private var previousTickDecimalBid: Decimal<*> = DecimalFactory.valueOf(0, 0)
    private var previousTickDecimalAsk: Decimal<*> = DecimalFactory.valueOf(0, 0)

    fun initSymbolTicks(symbol: String) {
        // Cancelling first leaves a single collector; otherwise ticks for an old symbol could keep
        // posting into the same LiveData.
        subscribeToTicksJob?.cancel()
        subscribeToTicksJob = viewModelScope.launch(exceptionHandler) {
            // The cached tick lets the screen show a price before the stream first emits; if none
            // matches the symbol, nothing is posted.
            quotationTicksUseCase.getLastTicks()
                .firstOrNull { tick -> tick.instrumentId == symbol }?.let {
                    updatePriceTick(it)
                }
            quotationTicksUseCase.subscribeToQuotationTicks(setOf(symbol)).collect { ticks ->
                ticks.firstOrNull { tick -> tick.instrumentId == symbol }?.let {
                    updatePriceTick(it)
                }
            }
        }
    }

    private fun updatePriceTick(tick: QuotationTick) {
        // postValue may be called from any thread, but if several posts land before the main
        // thread runs, only the last value is delivered.
        currentPriceTick.postValue(
            tick.toTickData(
                quotationPainter,
                previousTickDecimalBid,
                previousTickDecimalAsk
            )
        )
        // Stored only after posting, so the TickData just built compared against the earlier
        // values, not its own.
        previousTickDecimalBid = tick.bid
        previousTickDecimalAsk = tick.ask
    }

    fun onClickPropertyHelp(dialogType: OpenOrderDialogType) {
        tradingAnalyticsAdapter.onOrderPropertyHelpClicked(dialogType.toOrderProperty())
    }

    fun onDestroyView() {
        // The LiveData keeps its last value after this, and a later initSymbolTicks starts a fresh
        // job.
        subscribeToTicksJob?.cancel()
    }

    private fun OpenOrderDialogType.toOrderProperty(): OrderProperty {
        return when (this) {
            OpenOrderDialogType.StopLoss -> OrderProperty.StopLoss
            OpenOrderDialogType.TakeProfit -> OrderProperty.TakeProfit
            // Both pending-price dialogs report the same analytics property.
            OpenOrderDialogType.PendingPriceWhenOpenOrder,
            OpenOrderDialogType.PendingPriceWhenModifyOrder -> OrderProperty.PendingValue
        }
    }
}
