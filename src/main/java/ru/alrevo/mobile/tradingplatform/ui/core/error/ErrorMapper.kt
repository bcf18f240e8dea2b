/*
 * Turns domain errors into UiError values ready for display, reading a localized title and
 * description for each error case from a ResourceReader and keeping the original error in the
 * result. A single when expression over the AppError hierarchy does the work. Most cases map to a
 * fixed pair of strings, and several socket errors share the common pair. Market-holiday errors
 * pick one of two descriptions from their trading times, and market-break errors build their
 * description from the instrument name and start and end minutes. An authorization failure caused
 * by a connectivity problem is mapped again as that connectivity error.
 */
package ru.alrevo.mobile.tradingplatform.ui.core.error

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.domain.entity.AppError
import ru.alrevo.mobile.tradingplatform.domain.entity.ConnectivityError
import ru.alrevo.mobile.tradingplatform.domain.entity.OrderOperationProhibitedError
import ru.alrevo.mobile.tradingplatform.domain.entity.TradingServiceError
import ru.alrevo.mobile.tradingplatform.repository.mapper.error.toDomainErrorModel
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.AvailableLocale
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

/**
 * Divisor that splits a minute count into whole hours and leftover minutes in formatToTimeString.
 * For example, 130 minutes becomes 2 hours and 10 minutes.
 */
private const val MINUTES_PER_HOUR = 60
/**
 * Zero-pads each time part to at least two digits, so 5 prints as "05" and 12 stays "12". Values
 * of 100 or more print in full and are not cut to two digits.
 */
private const val TIME_FORMAT = "%02d"

/**
 * Maps an [AppError] to a localized [UiError] for display.
 */
fun AppError.toUiModel(
	resourceReader: ResourceReader
): UiError = when (this) {
	is TradingServiceError.Common -> UiError(
		title = resourceReader.getString(R.string.error_common_title),
		description = resourceReader.getString(R.string.error_common_description),
		error = this
	)
	is TradingServiceError.SocketConnectionError -> UiError(
		title = resourceReader.getString(R.string.error_common_title),
		description = resourceReader.getString(R.string.error_common_description),
		error = this
	)
	is TradingServiceError.SocketAuthorizationError -> UiError(
		title = resourceReader.getString(R.string.error_common_title),
		description = resourceReader.getString(R.string.error_common_description),
		error = this
	)
	is TradingServiceError.SocketResponseTimeoutError -> UiError(
		title = resourceReader.getString(R.string.error_common_socket_response_timeout_title),
		description = resourceReader.getString(R.string.error_common_socket_response_timeout_description),
		error = this
	)
	is TradingServiceError.Internal -> UiError(
		title = resourceReader.getString(R.string.error_internal_title),
		description = resourceReader.getString(R.string.error_internal_description),
		error = this
	)
	is TradingServiceError.ClientRequestSequenceIdMismatch -> UiError(
		title = resourceReader.getString(R.string.error_client_request_sequence_mismatch_title),
		description = resourceReader.getString(R.string.error_client_request_sequence_mismatch_description),
		error = this
	)
	is TradingServiceError.TradingIsDisabled -> UiError(
		title = resourceReader.getString(R.string.error_trading_is_disabled_title),
		description = resourceReader.getString(R.string.error_trading_is_disabled_description),
		error = this
	)
	is TradingServiceError.SymbolNotFoundMDC -> UiError(
		title = resourceReader.getString(R.string.error_symbol_not_found_mdc_title),
		description = resourceReader.getString(R.string.error_symbol_not_found_mdc_description),
		error = this
	)
	is TradingServiceError.HistoryServerNotAvailable -> UiError(
		title = resourceReader.getString(R.string.error_history_server_not_available_title),
		description = resourceReader.getString(R.string.error_history_server_not_available_description),
		error = this
	)
	is TradingServiceError.HistoryServerDoesNotContainSymbol -> UiError(
		title = resourceReader.getString(R.string.error_history_server_does_not_contain_symbol_title),
		description = resourceReader.getString(R.string.error_history_server_does_not_contain_symbol_description),
		error = this
	)
	is TradingServiceError.IncorrectHistoryRange -> UiError(
		title = resourceReader.getString(R.string.error_incorrect_history_range_title),
		description = resourceReader.getString(R.string.error_incorrect_history_range_description),
		error = this
	)
	is TradingServiceError.OrderNotFound -> UiError(
		title = resourceReader.getString(R.string.error_order_not_found_title),
		description = resourceReader.getString(R.string.error_order_not_found_description),
		error = this
	)
	is TradingServiceError.SymbolNotFoundMT -> UiError(
		title = resourceReader.getString(R.string.error_symbol_not_found_mt_title),
		description = resourceReader.getString(R.string.error_symbol_not_found_mt_description),
		error = this
	)
	is TradingServiceError.IncorrectOrderType -> UiError(
		title = resourceReader.getString(R.string.error_incorrect_order_type_title),
		description = resourceReader.getString(R.string.error_incorrect_order_type_description),
		error = this
	)
	is TradingServiceError.IncorrectVolume -> UiError(
		title = resourceReader.getString(R.string.error_incorrect_volume_title),
		description = resourceReader.getString(R.string.error_incorrect_volume_description),
		error = this
	)
	is TradingServiceError.IncorrectPrice -> UiError(
		title = resourceReader.getString(R.string.error_incorrect_price_title),
		description = resourceReader.getString(R.string.error_incorrect_price_description),
		error = this
	)
	is TradingServiceError.NoQuotes -> UiError(
		title = resourceReader.getString(R.string.error_no_quotes_title),
		description = resourceReader.getString(R.string.error_no_quotes_description),
		error = this
	)
	is TradingServiceError.MarketClose -> when (this) {
		is TradingServiceError.MarketClose.MarketHoliday -> {
			// tradingTime is a map, and containsValue checks whether any of its entries is
			// AllDayLong. A single AllDayLong entry is enough to choose the not-limited-range
			// text, even if other entries hold limited ranges. The title is the same in both
			// branches, so only the description depends on this test.
			if (tradingTime.containsValue(Instrument.DayTradingTime.AllDayLong)) {
				// Reached when at least one trading-time entry is AllDayLong, so the market is
				// shown as closed for a range that is not limited.
				UiError(
					title = resourceReader.getString(R.string.error_market_close_title),
					description = resourceReader
						.getString(R.string.error_market_close_for_not_limited_range_description),
					error = this
				)
			} else {
				// Reached when no entry is AllDayLong, which includes an empty tradingTime map. In
				// that case the limited-range description is shown.
				UiError(
					title = resourceReader.getString(R.string.error_market_close_title),
					description = resourceReader
						.getString(R.string.error_market_close_for_limited_range_description),
					error = this
				)
			}
		}
		is TradingServiceError.MarketClose.MarketBreak -> UiError(
			title = resourceReader.getString(R.string.error_market_break_title),
			description = resourceReader.getString(
				R.string.error_market_break_description,
				instrumentName,
				startTimeMinutes.formatToTimeString(),
				endTimeMinutes.formatToTimeString()
			),
			error = this
		)
	}
	is TradingServiceError.ShortClose -> UiError(
		title = resourceReader.getString(R.string.error_short_close_title),
		description = resourceReader.getString(R.string.error_short_close_description),
		error = this
	)
	is TradingServiceError.BadStopLossLevel -> UiError(
		title = resourceReader.getString(R.string.error_bad_stop_loss_level_title),
		description = resourceReader.getString(R.string.error_bad_stop_loss_level_description),
		error = this
	)
	is TradingServiceError.BadTakeProfitLevel -> UiError(
		title = resourceReader.getString(R.string.error_bad_take_profit_level_title),
		description = resourceReader.getString(R.string.error_bad_take_profit_level_description),
		error = this
	)
	is TradingServiceError.NotEnoughFreeMargin -> UiError(
		title = resourceReader.getString(R.string.error_not_enough_free_margin_title),
		description = resourceReader.getString(R.string.error_not_enough_free_margin_description),
		error = this
	)
	is TradingServiceError.OrderAlreadyRemoved -> UiError(
		title = resourceReader.getString(R.string.error_order_already_removed_title),
		description = resourceReader.getString(R.string.error_order_already_removed_description),
		error = this
	)
	is TradingServiceError.IncorrectTimeFrameType -> UiError(
		title = resourceReader.getString(R.string.error_incorrect_time_frame_type_title),
		description = resourceReader
			.getString(R.string.error_incorrect_time_frame_type_description),
		error = this
	)
	is TradingServiceError.IncorrectCount -> UiError(
		title = resourceReader.getString(R.string.error_incorrect_count_title),
		description = resourceReader.getString(R.string.error_incorrect_count_description),
		error = this
	)
	is TradingServiceError.TradingServerIsNotAvailable -> UiError(
		title = resourceReader.getString(R.string.error_trading_server_not_available_title),
		description = resourceReader
			.getString(R.string.error_trading_server_not_available_description),
		error = this
	)
	is TradingServiceError.AccessDenied -> UiError(
		title = resourceReader.getString(R.string.error_access_denied_title),
		description = resourceReader.getString(R.string.error_access_denied_description),
		error = this
	)
	is TradingServiceError.IncorrectPriceForSelectedOrderType -> UiError(
		title = resourceReader
			.getString(R.string.error_incorrect_price_for_selected_order_type_title),
		description = resourceReader
			.getString(R.string.error_incorrect_price_for_selected_order_type_description),
		error = this
	)
	is TradingServiceError.InvalidSLorTP -> UiError(
		title = resourceReader
			.getString(R.string.error_invalid_sl_or_tp_title),
		description = resourceReader
			.getString(R.string.error_invalid_sl_or_tp_description),
		error = this
	)
	is TradingServiceError.TooManyOrders -> UiError(
		title = resourceReader.getString(R.string.error_too_many_orders_title),
		description = resourceReader.getString(R.string.error_too_many_orders_description),
		error = this
	)
	is TradingServiceError.ModifyDenied -> UiError(
		title = resourceReader.getString(R.string.error_modify_denied_title),
		description = resourceReader.getString(R.string.error_modify_denied_description),
		error = this
	)
	is TradingServiceError.HedgeProhibited -> UiError(
		title = resourceReader.getString(R.string.error_hedge_prohibited_title),
		description = resourceReader.getString(R.string.error_hedge_prohibited_description),
		error = this
	)
	is TradingServiceError.ModifyOrderRejected -> UiError(
		title = resourceReader.getString(R.string.error_modify_order_failed_title),
		description = resourceReader.getString(R.string.error_modify_order_failed_description),
		error = this
	)
	is TradingServiceError.ProhibitedByFIFO -> UiError(
		title = resourceReader.getString(R.string.error_prohibited_by_fifo_title),
		description = resourceReader.getString(R.string.error_prohibited_by_fifo_description),
		error = this
	)
	is TradingServiceError.TooManyRequests -> UiError(
		title = resourceReader.getString(R.string.error_too_many_requests_title),
		description = resourceReader.getString(R.string.error_too_many_requests_description),
		error = this
	)
	is TradingServiceError.Unexpected -> UiError(
		title = resourceReader.getString(R.string.error_unexpected_title),
		description = resourceReader.getString(R.string.error_unexpected_description),
		error = this
	)
	is ConnectivityError.NoConnection -> UiError(
		title = resourceReader.getString(R.string.error_no_connection_title),
		description = resourceReader.getString(R.string.error_no_connection_description),
		error = this
	)
	is ConnectivityError.TimedOut -> UiError(
		title = resourceReader.getString(R.string.error_timeout_title),
		description = resourceReader.getString(R.string.error_timeout_description),
		error = this
	)
	is AppError.Unexpected -> UiError(
		title = resourceReader.getString(R.string.error_unexpected_title),
		description = resourceReader.getString(R.string.error_unexpected_description),
		error = this
	)
	is AppError.AccountAuthorizationFailed -> {
		if (cause?.toDomainErrorModel() is ConnectivityError) {
			// The !! depends on the check above: this branch runs only when the converted cause
			// was a ConnectivityError, so cause cannot be null here. The recursive call returns
			// the connectivity error's own title and description. Its error field holds the
			// converted connectivity error, not this AccountAuthorizationFailed, so code that
			// inspects UiError.error sees the connectivity type.
			cause!!.toDomainErrorModel().toUiModel(resourceReader)
		} else {
			// Used when there is no cause, or when the cause converts to something other than a
			// connectivity error. accountNumber is passed as a format argument, so the description
			// string resource must hold a matching placeholder.
			UiError(
				title = resourceReader.getString(R.string.error_account_auth_failed_title),
				description = resourceReader.getString(
					R.string.error_account_auth_failed_description,
					accountNumber
				),
				error = this
			)
		}
	}
	is AppError.TradingApiError -> UiError(
		title = resourceReader.getString(R.string.error_unexpected_title),
		description = resourceReader.getString(R.string.error_unexpected_description),
		error = this
	)
	is AppError.DemoAccountAuthorizationFailed -> UiError(
		title = resourceReader.getString(R.string.error_demo_account_auth_failed_title),
		description = resourceReader.getString(R.string.error_demo_account_auth_failed_description),
		error = this
	)
	is AppError.TaskRescheduleIsNotSupported -> UiError(
		title = resourceReader.getString(R.string.error_unexpected_title),
		description = resourceReader.getString(R.string.message_please_wait),
		error = this
	)
	is OrderOperationProhibitedError.TradingProhibited -> UiError(
		title = resourceReader.getString(R.string.trading_prohibited_title),
		description = resourceReader.getString(R.string.trading_prohibited_description),
		error = this
	)
	is OrderOperationProhibitedError.OrderOpeningProhibited -> UiError(
		title = resourceReader.getString(R.string.trading_prohibited_title),
		description = resourceReader.getString(R.string.order_opening_prohibited_description),
		error = this
	)
	is TradingServiceError.SocketAccountBlockedError -> UiError(
		title = resourceReader.getString(R.string.error_common_title),
		description = resourceReader.getString(R.string.error_common_description),
		error = this
	)
}

/**
 * Reads the receiver as a count of minutes. Integer division gives the hours and the remainder
 * gives the minutes, and each part is zero-padded before being joined. For example, 545 gives 9
 * and 5, printed as "09:05". Hours are not wrapped at 24, so 1500 prints as "25:00". Both
 * MarketBreak bounds go through this helper before being placed into the description.
 */
private fun Int.formatToTimeString(): String {
	// Formats with the locale returned by AvailableLocale.defaultOrEN(), which String.format uses
	// to render the digits. Hours and minutes go through the same locale, so both parts use the
	// same digits.
	val hours = String.format(
		AvailableLocale.defaultOrEN(),
		TIME_FORMAT,
		(this / MINUTES_PER_HOUR)
	)
	// The remainder after dividing by 60 gives the minutes past the hour, which lie in 0 to 59 for
	// non-negative input. They use the same pattern and locale as the hours.
	val minutes = String.format(AvailableLocale.defaultOrEN(), TIME_FORMAT, (this % MINUTES_PER_HOUR))
	// Joins the two padded parts with a colon to give the hh:mm text used in the market-break
	// description.
	return "$hours:$minutes"
}
