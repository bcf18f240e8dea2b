/*
 * Supplies sample DealDetailsUIState values to Compose previews of the deal details screen, one
 * preview per element of the sequence. The samples start with the loading state, which has no
 * content. They then cover each ScreenState variant with loading off: MT4DealInfo, MT5DealInfo
 * with related deals, OtherDealInfo and CommissionDealInfo. Amounts, dates and volumes are already
 * display strings, so the previews show them exactly as written and run no formatting. Each
 * valueSign is set by hand to match the sign in its amount string, for example "-2.54 USD" with
 * NEGATIVE.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response.DealsResponse
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.MT5DealModel

class DealDetailsScreenPreview : PreviewParameterProvider<DealDetailsUIState> {
    /**
     * Each element becomes one preview; the first pairs isLoading true with a null screenState,
     * the only sample here with no deal content to draw.
     */
    override val values = sequenceOf(
        DealDetailsUIState(
            isLoading = true,
            screenState = null
        ),
        DealDetailsUIState(
            isLoading = false,
            screenState = ScreenState.MT4DealInfo(
                orderType = OrderType.BUY,
                symbol = "AUDUSD",
                volume = "0.05 lots",
                profitValue = "-2.54 USD",
                valueSign = ValueSign.NEGATIVE,
                tradesNumber = "673680380",
                commissionsForCompletedTransaction = "-",
                commissionsForTransferringPositions = "-",
                comment = "-",
                openingDate = "7 july 2023, 12:34:56 PM",
                openingPrice = "1.67890",
                closingDate = "7 july 2023, 12:37:03 PM",
                closingPrice = "1.76543",
                stopLoss = "-",
                takeProfit = "-"
            )
        ),
        DealDetailsUIState(
            isLoading = false,
            screenState = ScreenState.MT5DealInfo(
                dealType = DealType.TRADE_ORDER,
                orderType = OrderType.BUY,
                symbol = "AUDUSD",
                entry = DealsResponse.Entry.IN,
                volume = "0.12 lots",
                closedPrice = " • 0.67890",
                profitValue = "+2.54 USD",
                valueSign = ValueSign.POSITIVE,
                date = "7 july 2023, 12:34:56 PM",
                commission = "-",
                swap = "0.05",
                relatedDeals = List(
                    3
                ) {
                    // List(3) runs this block three times and ignores the index, so the
                    // related-deals section gets three identical entries sharing dealId 1081319565
                    // and positionId 2343243432. Here commission is an empty string rather than
                    // the "-" used in the other samples.
                    MT5DealModel(
                        dealId = 1081319565,
                        positionId = 2343243432,
                        dealType = DealsResponse.DealType.BUY,
                        symbol = "EURUSD",
                        entry = DealsResponse.Entry.IN,
                        volume = "0.01 lots",
                        closedPrice = "0.67890",
                        date = "23 June 2023",
                        time = "12:34:56 PM",
                        timeStamp = 123213213,
                        commission = "",
                        comment = "-",
                        swap = "0.05",
                        value    = "+0.42 USD",
                        valueSign = ValueSign.POSITIVE
                    )
                }
            )
        ),
        DealDetailsUIState(
            isLoading = false,
            screenState = ScreenState.OtherDealInfo(
                dealType = DealType.BALANCE_ORDER,
                change = "+10 000.00 USD",
                valueSign = ValueSign.POSITIVE,
                date = "23 June 2023, 12:34:56 PM",
                commission = "-",
                comment = "Deposit PAYWAY USD 4732826"
            )
        ),
        DealDetailsUIState(
            isLoading = false,
            screenState = ScreenState.CommissionDealInfo(
                dealType = DealType.COMMISSION,
                change = "-0.01 USD",
                date = "23 June 2023, 12:34:56 PM"
            )
        )
    )
}
