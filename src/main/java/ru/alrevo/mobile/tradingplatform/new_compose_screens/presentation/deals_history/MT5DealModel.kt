/*
 * Holds one history deal ready for display: volume, price, value, swap and commission are already
 * text, while timeStamp keeps the raw Long beside the date and time strings.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response.DealsResponse
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details.ValueSign

/**
 * The sign of value is kept apart in valueSign, and entry may be null.
 */
data class MT5DealModel(
	val dealId: Long,
	val positionId: Long,
	val dealType: DealsResponse.DealType,
	val symbol: String,
	val entry: DealsResponse.Entry?,
	val volume: String,
	val closedPrice: String,
	val date: String,
	val time: String,
	val timeStamp: Long,
	val value: String,
	val valueSign: ValueSign,
	val swap: String,
	val commission: String,
	val comment: String,
)
