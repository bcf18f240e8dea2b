package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response.DealsResponse
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.MT5DealModel

/**
 * Supplies sample states for Compose previews. Each element of values renders one preview: loading
 * first, then one per ScreenState variant (MT4, MT5, other, commission).
 */
class DealDetailsScreenPreview : PreviewParameterProvider<DealDetailsUIState> {
    override val values = sequenceOf(
        DealDetailsUIState(
            isLoading = true,
            screenState = null
        ),
        DealDetailsUIState(
            isLoading = false,
            screenState = ScreenState.MT4DealInfo(
                type = OrderType.BUY,
                symbol = "AUDUSD",
                volume = "0.05 lots",
                profitRaw = "-2.54 USD",
                profitRawValueSign = ValueSign.NEGATIVE,
                dealNumberRaw = "673680380",
                commissionRaw = "-",
                swapRaw = "-",
                taxesRaw = "-",
                openPriceDate = "7 july 2023, 12:34:56 PM",
                openPriceValue = "1.67890",
                closePriceDate = "7 july 2023, 12:37:03 PM",
                closePriceValue = "1.76543",
                stopLoss = "-",
                takeProfit = "-"
            )
        ),
        DealDetailsUIState(
            isLoading = false,
            screenState = ScreenState.MT5DealInfo(
                dealAction = DealType.TRADE_ORDER,
                type = OrderType.BUY,
                symbol = "AUDUSD",
                entry = DealsResponse.Entry.IN,
                volume = "0.12 lots",
                price = " • 0.67890",
                profitRaw = "+2.54 USD",
                profitRawValueSign = ValueSign.POSITIVE,
                time = "7 july 2023, 12:34:56 PM",
                commissionRaw = "-",
                swapRaw = "0.05",
                dealsTable = List(
                    3
                ) {
                    // List(3) builds the same model three times, so all table rows are identical,
                    // id included.
                    MT5DealModel(
                        id = 1081319565,
                        position_id = 2343243432,
                        deal_action = DealsResponse.DealType.BUY,
                        instrument_symbol = "EURUSD",
                        entry = DealsResponse.Entry.IN,
                        displayed_volume = "0.01 lots",
                        price = "0.67890",
                        time_human_date = "23 June 2023",
                        time_human_time = "12:34:56 PM",
                        tick_value = 123213213,
                        includes_commission = "",
                        tax = "-",
                        swap = "0.05",
                        profit    = "+0.42 USD",
                        profitRawValueSign = ValueSign.POSITIVE
                    )
                }
            )
        ),
        DealDetailsUIState(
            isLoading = false,
            screenState = ScreenState.OtherDealInfo(
                dealAction = DealType.BALANCE_ORDER,
                cashflowRaw = "+10 000.00 USD",
                cashflowColor = ValueSign.POSITIVE,
                time = "23 June 2023, 12:34:56 PM",
                ticketNumberRaw = "-",
                banksTechnicalNameRaw = "Deposit PAYWAY USD 4732826"
            )
        ),
        DealDetailsUIState(
            isLoading = false,
            screenState = ScreenState.CommissionDealInfo(
                dealAction = DealType.COMMISSION,
                cashflowRaw = "-0.01 USD",
                time = "23 June 2023, 12:34:56 PM"
            )
        )
    )
}
