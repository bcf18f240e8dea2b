/*
 * Describes what the deal details screen can show as a sealed set of immutable data classes, one
 * per deal kind, each carrying values already formatted as strings plus enums for type and sign.
 * Consumers branch on the variant with an exhaustive when, and updates are made by copying a
 * state.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details

import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response.DealsResponse
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.MT5DealModel

sealed interface ScreenState {
    /**
     * relatedDeals is nullable but defaults to an empty list, and all three flags default to
     * false, so a new state shows no loading or error until a copy sets them.
     */
    data class MT5DealInfo(
        val dealType: DealType,
        val orderType: OrderType,
        val symbol: String,
        val entry: DealsResponse.Entry?,
        val volume: String,
        val closedPrice: String,
        val profitValue: String,
        val valueSign: ValueSign,
        val date: String,
        val swap: String,
        val commission: String,
        val relatedDeals: List<MT5DealModel>? = listOf(),
        val relatedDealsLoading: Boolean = false,
        val failedToRetrieveRelatedDeals: Boolean = false,
        val isAppendLoading: Boolean = false
    ): ScreenState

    /**
     * profitValue is the only nullable amount here, so renderers must handle a missing profit.
     */
    data class MT4DealInfo(
        val orderType: OrderType,
        val symbol: String,
        val volume: String,
        val profitValue: String?,
        val valueSign: ValueSign,
        val tradesNumber: String,
        val stopLoss: String,
        val takeProfit: String,
        val comment: String,
        val openingDate: String,
        val openingPrice: String,
        val closingDate: String,
        val closingPrice: String,
        val commissionsForCompletedTransaction: String,
        val commissionsForTransferringPositions: String
    ): ScreenState

    /**
     * Holds only the type, change and date, with no ValueSign, unlike the next variant.
     */
    data class CommissionDealInfo(
        val dealType: DealType,
        val change: String,
        val date: String
    ): ScreenState

    /**
     * Extends the commission variant's fields with a sign, commission and comment.
     */
    data class OtherDealInfo(
        val dealType: DealType,
        val change: String,
        val valueSign: ValueSign,
        val date: String,
        val commission: String,
        val comment: String
    ): ScreenState
}
