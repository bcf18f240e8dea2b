/*
 * Top-level converters compiled into the JVM class TradingMapperKt. They build chart plots from
 * ChartDataModel, translate between InstrumentTimeFrame, ChartTimeframe and short timeframe codes,
 * and map trading-account responses to list-item props and to the money-transaction Account
 * entity.
 */
@file:JvmName("TradingMapperKt")

package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import com.lanralor.cpp.mobile.v2.ChartTimeframe
import kotlin.math.pow
import ru.alrevo.money_transaction_form.repository.account.entity.Account
import ru.alrevo.mobile.tradingplatform.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.domain.entity.Currency
import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.domain.entity.PlotVariant
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.ChartDataModel
import ru.alrevo.mobile.tradingplatform.network.response.TradingAccountsResponse
import ru.alrevo.mobile.tradingplatform.storage.entity.InstrumentChartPoint
import ru.alrevo.mobile.tradingplatform.ui.account.selection.view.AccountItemView
import ru.alrevo.mobile.tradingplatform.ui.components.entity.QuotationsPlot
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.format

/**
 * Each candle price is divided by 10^digits, so open 112345 at digits 5 becomes 1.12345.
 * Timestamps are multiplied by 1000, and the points are sorted by ascending timestamp whatever
 * order the candles came in.
 */
fun ChartDataModel.toQuotationsPlot(plotVariant: PlotVariant) = QuotationsPlot(
        plotVariant = plotVariant,
        valueScale = digits,
        points = candles.map {
            InstrumentChartPoint(
                instrumentId = symbol,
                timeFrame = timeframe,
                timestamp = it.timestamp * 1000,
                open = DecimalFactory.valueOf(it.open / 10.0.pow(digits), digits),
                high = DecimalFactory.valueOf(it.high / 10.0.pow(digits), digits),
                low = DecimalFactory.valueOf(it.low / 10.0.pow(digits), digits),
                close = DecimalFactory.valueOf(it.close / 10.0.pow(digits), digits),
                scale = digits,
                volume = it.ticksVolume.toInt()
            )
        }.sortedBy { it.timestamp }
    )

/**
 * Every constant not listed here, including MONTHES_1 produced by toChartTimeframe, yields "mn".
 */
fun ChartTimeframe.toTimeFrameString(): String = when (this) {
    ChartTimeframe.MINUTES_1 -> "m1"
    ChartTimeframe.MINUTES_5 -> "m5"
    ChartTimeframe.MINUTES_15 -> "m15"
    ChartTimeframe.MINUTES_30 -> "m30"
    ChartTimeframe.HOURS_1 -> "h1"
    ChartTimeframe.HOURS_4 -> "h4"
    ChartTimeframe.HOURS_8 -> "h8"
    ChartTimeframe.DAYS_1 -> "d1"
    ChartTimeframe.WEEKS_1 -> "w1"
    else -> "mn"
}

/**
 * The when has no else branch, so it must cover every InstrumentTimeFrame. Nothing maps to
 * HOURS_8, and Month goes round trip to "mn".
 */
fun InstrumentTimeFrame.toChartTimeframe(): ChartTimeframe = when (this) {
    InstrumentTimeFrame.Minute1 -> ChartTimeframe.MINUTES_1
    InstrumentTimeFrame.Minute5 -> ChartTimeframe.MINUTES_5
    InstrumentTimeFrame.Minute15 -> ChartTimeframe.MINUTES_15
    InstrumentTimeFrame.Minute30 -> ChartTimeframe.MINUTES_30
    InstrumentTimeFrame.Hour1 -> ChartTimeframe.HOURS_1
    InstrumentTimeFrame.Hour4 -> ChartTimeframe.HOURS_4
    InstrumentTimeFrame.Day -> ChartTimeframe.DAYS_1
    InstrumentTimeFrame.Week -> ChartTimeframe.WEEKS_1
    InstrumentTimeFrame.Month -> ChartTimeframe.MONTHES_1
}

/**
 * A null number becomes an empty id, name and number. A null balance shows as zero at the
 * currency's own scale. A null number never matches a non-null currentAccountNumber, and a null
 * isDemo counts as live.
 */
internal fun List<TradingAccountsResponse.Account>.toAccountItemViewProps(currentAccountNumber: String): List<AccountItemView.Props> = map {
    AccountItemView.Props(
        id = it.number.orEmpty(),
        name = it.number.orEmpty(),
        accountTypeName = it.accountTypeDisplayName.orEmpty(),
        number = it.number.orEmpty(),
        balance = DecimalFactory.valueOf(it.balance ?: 0.0, Currency.fromCode(it.currency).scale).format(Currency.fromCode(it.currency), true),
        isSelected = currentAccountNumber == it.number,
        isDemo = it.isDemo == true
    )
}

/**
 * Nulls are handled here as in the item props, while currency, platformType and the display name
 * are passed on unchanged.
 */
fun TradingAccountsResponse.Account.toMultiformAccount() : Account = Account(
    number = this.number.orEmpty(),
    balance = DecimalFactory.valueOf(this.balance ?: 0.0, Currency.fromCode(this.currency).scale),
    currency = this.currency,
    platformType = this.platformType,
    accountTypeDisplayName = this.accountTypeDisplayName
)
