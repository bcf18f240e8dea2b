/*
 * Builds live profit figures for open trading orders, both as a list for the active account and as
 * a stream for one order id. Each path combines orders, instruments and the latest quotation ticks
 * through combineLatest and passes every open order to calculateProfit. That function turns prices
 * and fees into an OrderProfit holding formatted text and a decimal. Tick streams are seeded with
 * an empty value so results appear before the first quote, and distinctUntilChanged drops repeated
 * identical results.
 */
package ru.alrevo.mobile.tradingplatform.ui.core.formatter

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.rxjava2.filterSome
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import javax.inject.Inject
import ru.alrevo.mobile.tradingplatform.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository
import ru.alrevo.mobile.tradingplatform.repository.TradingService
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.storage.entity.QuotationTick
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProfit
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

class OpenOrderProfitFormatterImpl @Inject constructor(
        private val tradingService: TradingService,
        private val accountRepository: AccountRepository,
        private val resourceReader: ResourceReader
) : OpenOrderProfitFormatter {

    /**
     * switchMap drops the previous account's inner streams whenever the active account changes.
     * The outer startWith emits an empty list before any account is known.
     */
    override fun updates(): Observable<List<OrderProfit>> =
            accountRepository.activeAccount()
                    .filterSome()
                    .switchMap { account ->
                        val ordersStream = tradingService.orders(account.id)
                        val instrumentsStream = tradingService.instrumentList()
                        // Seeding with an empty list lets combineLatest emit as soon as orders and
                        // instruments arrive, so profits use the stored-profit fallback until
                        // ticks come in.
                        val quotationTicksStream = tradingService.allInstrumentQuotationTickList(340L).startWith(Observable.just(emptyList())).distinctUntilChanged()
                        Observable.combineLatest(ordersStream, instrumentsStream, quotationTicksStream, Function3 { orders, instruments, ticks ->
                            //for each order - find symbol - for each symbol - find tick - calculate profit
                            orders.filterIsInstance<Order.Open>().map { openedOrder ->
                                val instrument = instruments.firstOrNull { it.id == openedOrder.instrumentId }
                                // Ticks are Optionals, so None entries are skipped. An order with
                                // no matching tick gets null and falls back to its stored profit.
                                val quotationTick = ticks.firstOrNull { it is Some<QuotationTick> && it.value.instrumentId == openedOrder.instrumentId }?.toNullable()
                                openedOrder.calculateProfit(instrument, quotationTick, resourceReader)
                            }
                        }).distinctUntilChanged()
                    }.startWith(Observable.just(emptyList()))

    /**
     * Orders that are not Open are filtered out by ofType, so this stream stays silent for them.
     */
    override fun updates(orderId: Long): Observable<OrderProfit> =
            tradingService.orderById(orderId)
                    .filterSome()
                    .ofType(Order.Open::class.java)
                    .switchMap { order ->
                        val instrumentStream = tradingService.instrument(order.instrumentId).filterSome()
                        // startWith(None) makes the first profit appear before any tick, computed
                        // from the stored profit.
                        val quotationTickStream = tradingService.quotationTick(order.instrumentId).startWith(None).distinctUntilChanged()
                        Observable.combineLatest(instrumentStream, quotationTickStream, BiFunction { instrument: Instrument, quotationTick: Optional<QuotationTick> ->
                            order.calculateProfit(instrument, quotationTick.toNullable(), resourceReader)
                        }).distinctUntilChanged()
                    }

}

fun Order.Open.calculateProfit(instrument: Instrument?, quotationTick: QuotationTick?, resourceReader: ResourceReader): OrderProfit {
    // Without an instrument there is no contract size, so the result is zero with a dash as its
    // text.
    if (instrument == null) return DecimalFactory.valueOf(0, accountCurrency.scale).let { OrderProfit(id, "–", it) }

    // Tax and commissions are included in both the fallback result and the live result.
    var value = tax + commission + transferCommission

    if (quotationTick == null) {
        value += this.profit
        val profit = DecimalFactory.valueOf(value, accountCurrency.scale)
        return OrderProfit(id, value.formatColored(resourceReader, accountCurrency), profit)
    }

    val pipCostBuy = quotationTick.pipCostBuy
    val pipCostSell = quotationTick.pipCostSell
    val bid = quotationTick.bid.doubleValue()
    val ask = quotationTick.ask.doubleValue()

    // Buys are valued at bid and sells at ask. For example, a buy of 1 lot with contractSize
    // 100000, pipCostBuy 1, bid 1.1010 and open 1.1000 gives 100 plus fees.
    val total = when (position) {
        Order.Position.Buy -> lots.doubleValue() * instrument.contractSize * pipCostBuy * (bid - openPrice.doubleValue()) + value
        Order.Position.Sell -> lots.doubleValue() * instrument.contractSize * pipCostSell * (openPrice.doubleValue() - ask) + value
    }

    // Instruments with zero digits get one extra decimal place on top of the account currency
    // scale.
    val profit = if (instrument.digits == 0) {
        DecimalFactory.valueOf(total, accountCurrency.scale + 1)
    } else {
        DecimalFactory.valueOf(total, accountCurrency.scale)
    }

    return OrderProfit(id, profit.formatColored(resourceReader, accountCurrency), profit)
}
