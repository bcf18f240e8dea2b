package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response.DealsResponse
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details.DealType
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details.OrderType
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details.ValueSign

@Composable
fun Preview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DateHeader("Today")

        // Named and positional arguments are mixed here, so `quote` must stay the fourth parameter
        // of MT4HistoryModel; reordering its constructor shifts the unnamed strings that follow
        // into the wrong fields.
        MT4HistoryItem(
            model = MT4HistoryModel(0L,
                DealType.TRADE_ORDER,
                OrderType.BUY,
                quote = "AUDUSD",
                "Take Profit",
                "Today",
                "12:34:56 PM",
                "+0.42 USD",
                ValueSign.POSITIVE,
                )
        )

        // Non-trade rows leave out order type and quote, which relies on those parameters having
        // defaults; `OrderCommandString` is passed empty.
        MT4HistoryItem(
            model = MT4HistoryModel(0L,
                DealType.BALANCE_ORDER,
                OrderCommandString = "",
                description = "Today",
                time = "12:34:56 PM",
                totalProfit = "+10 000 USD",
                valueSign = ValueSign.POSITIVE,
                )
        )
        MT4HistoryItem(
            model = MT4HistoryModel(0L,
                DealType.CREDIT,
                OrderCommandString = "",
                description = "Today",
                time = "12:34:56 PM",
                totalProfit = "+10 000 USD",
                valueSign = ValueSign.POSITIVE,
            )
        )
        MT4HistoryItem(
            model = MT4HistoryModel(0L,
                DealType.COMMISSION,
                OrderCommandString = "",
                description = "23 June 2023",
                time = "12:34:56 PM",
                totalProfit = "-10 USD",
                valueSign = ValueSign.NEGATIVE,
            )
        )
        // OTHER is the only MT4 sample with a non-empty `OrderCommandString`.
        MT4HistoryItem(
            model = MT4HistoryModel(0L,
                DealType.OTHER,
                OrderCommandString = "Bonus",
                description = "23 June 2023",
                time = "12:34:56 PM",
                totalProfit = "+1 000 USD",
                valueSign = ValueSign.POSITIVE,
            )
        )

        // 3242343443 is above Int.MAX_VALUE, so the literal is a Long and `orderNumber` must
        // accept Long.
        MT5HistoryItem(
            model = MT5DealModel(ticketNumber = 1081319565,
                orderNumber = 3242343443,
                dealType = DealsResponse.DealType.BUY,
                currencyPair = "EURUSD",
                entry = DealsResponse.Entry.IN,
                lots = "0.01 lots",
                price = "0.67890",
                date = "23 June 2023",
                time = "12:34:56 PM",
                comment = 123213213,
                totalProfit = "+0.42 USD",
                valueSign = ValueSign.POSITIVE,
                currentPrice = "-",
                commission = "0.05",
                volume = ""
            )
        )
        // A balance deal shows with `lots`, `price` and `commission` left empty, so the row must
        // cope with blank strings.
        MT5HistoryItem(
            model = MT5DealModel(ticketNumber = 1081319565,
                orderNumber = 2342353523,
                dealType = DealsResponse.DealType.BALANCE,
                currencyPair = "EURUSD",
                entry = DealsResponse.Entry.IN,
                lots = "",
                price = "",
                date = "23 June 2023",
                time = "12:34:56 PM",
                comment = 123213213,
                totalProfit = "+0.42 USD",
                valueSign = ValueSign.POSITIVE,
                currentPrice = "",
                commission = "",
                volume = ""
            )
        )

        LoaderItem()

        // Called with no arguments, so every MT4FilterRow parameter needs a default.
        MT4FilterRow(

        )

        MT5FilterRow(
            filter = MT5HistoryFilter(type = MT5HistoryFilterDealType.SELL)
        )
    }
}
