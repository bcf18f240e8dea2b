/*
 * Loads one open position by id, looks up its instrument for the current MT4 or MT5 account, and
 * publishes LiveData props for a close-volume input and a deviation input. Call
 * initClosePositionDialogVolumeProps first: it fills position and closedSymbolInfo, starts a quote
 * stream, and starts an error listener. closePosition then reads that state together with
 * closeVolume and deviation, which the UI sets through onVolumeChanged and onDeviationChanged.
 * onDestroyView resets all of this state and cancels the jobs, so the next dialog starts empty.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.orders.opened_position_details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import base.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.decimal4j.api.Decimal
import org.decimal4j.immutable.Decimal0f

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.core.compareTo
import ru.alrevo.mobile.tradingplatform.domain.constant.ORDER_DEVIATION_MIN_VALUE
import ru.alrevo.mobile.tradingplatform.domain.constant.ORDER_DEVIATION_STEP
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsInfoUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsMT4UseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetOpenedPositionsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.HandleErrorsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.OpenPositionUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.QuotationTicksUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.createInstrumentFromMT5Symbol
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.OrderModel
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.repository.mapper.instrument.createInstrumentFromMT4Symbol
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.storage.entity.QuotationTick
import ru.alrevo.mobile.tradingplatform.ui.components.ValueInputView
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatToString
import ru.alrevo.mobile.tradingplatform.ui.main.analytics.TradingMainAnalyticsAdapter
import ru.alrevo.mobile.tradingplatform.ui.order.main.analytics.OrderListMainAnalyticsAdapter
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

class ClosePositionViewModel @Inject constructor(
	private val getOpenedPositionsUseCase: GetOpenedPositionsUseCase,
	private val resourceReader: ResourceReader,
	private val openPositionUseCase: OpenPositionUseCase,
	private val getInstrumentUseCase: GetInstrumentUseCase,
	private val getInstrumentsMT4UseCase: GetInstrumentsMT4UseCase,
	private val getInstrumentsInfoUseCase: GetInstrumentsInfoUseCase,
	private val tradingAccountPrefs: TradingAccountPrefs,
	private val ordersAnalyticsAdapter: OrderListMainAnalyticsAdapter,
	private val tradingAnalyticsAdapter: TradingMainAnalyticsAdapter,
	private val quotationTickUseCase: QuotationTicksUseCase,
	private val handleErrorsUseCase: HandleErrorsUseCase
) : BaseViewModel() {

	val position = MutableLiveData<OrderModel?>()

	val executionMode = MutableLiveData<Instrument.ExecutionMode>()

	val editVolumeInputViewProps = MutableLiveData<ValueInputView.Props?>()
	val editDeviationInputViewProps = MutableLiveData<ValueInputView.Props?>()

	/**
	 * Passed to closePosition unchanged; it stays null until the user edits the deviation field.
	 */
	var deviation: Long? = null
	val executionButtonSelected = MutableLiveData<Boolean>(false)

	/**
	 * closePosition returns early while this is null, even for a full close.
	 */
	var closeVolume: Decimal<*>? = null

	private var positionJob: Job? = null
	private var positionUpdateJob: Job? = null
	private var positionDeleteUpdateJob: Job? = null
	private var subscribeToTicksJob: Job? = null
	private var handleErrorsJob: Job? = null

	private var lastQuotationTick: QuotationTick? = null
	var closedSymbolInfo: Instrument? = null

	/**
	 * Chosen once at construction, so changing the account type later does not change the scale
	 * used for volumeMin and volumeStep.
	 */
	private val volumeDivider: Long = when (tradingAccountPrefs.accountType) {
			TradingAccountType.MT4 -> 100L
			TradingAccountType.MT5 -> 1_00000000L
		}

	fun initClosePositionDialogVolumeProps(positionId: Long) {
		// Cleared synchronously so observers drop props from a previously shown position before
		// the coroutine posts new ones.
		editVolumeInputViewProps.value = null
		editDeviationInputViewProps.value = null

		positionJob = viewModelScope.launch(exceptionHandler) {
			val openPosition = getOpenedPositionsUseCase.getPositions(false)
					.firstOrNull { it.positionId == positionId }

			// If the position is not found, nothing else is posted and the input props stay null.
			if (openPosition == null) {
				return@launch
			}
			position.postValue(openPosition)

			val symbolInfo = getInstrument(openPosition.symbol) ?: return@launch
			closedSymbolInfo = symbolInfo

			executionMode.postValue(symbolInfo.executionMode)

			// Started before the props are built, so a quote may already be present when the user
			// confirms.
			subscribeToTicks(symbolInfo.id)

			val stepSize = symbolInfo.volumeStep.divide(volumeDivider)

			val volumeProps = ValueInputView.Props(
					fieldValue = openPosition.lots,
					minValue = symbolInfo.volumeMin.divide(volumeDivider),
					maxValue = openPosition.lots,
					defaultValueAfterEmptyInput = openPosition.lots,
					hint = resourceReader.getString(R.string.close_order_trade_volume),
					suffixText = resourceReader.getString(R.string.value_input_suffix_lot),
					helperText = resourceReader.getString(R.string.close_order_current_value, openPosition.lots.formatToString()),
					errorText = null,
					step = stepSize,
					customInputViewBackground = resourceReader.colorStateList(R.color.value_input_button_dark_color_selector)
			)
			// The entered volume is bounded by the position's own lots, so a partial close cannot
			// ask for more than is open.
			editVolumeInputViewProps.postValue(volumeProps)

			// The field starts at 0, but an emptied input falls back to ORDER_DEVIATION_MIN_VALUE;
			// only whole numbers are accepted.
			val deviationViewProps = ValueInputView.Props(
					fieldValue = Decimal0f.valueOf(0L),
					minValue = ORDER_DEVIATION_MIN_VALUE,
					maxValue = null,
					defaultValueAfterEmptyInput = ORDER_DEVIATION_MIN_VALUE,
					hint = resourceReader.getString(R.string.edit_open_order_volume_deviation_hint),
					suffixText = null,
					helperText = null,
					errorText = null,
					step = ORDER_DEVIATION_STEP,
					customInputViewBackground = resourceReader.colorStateList(R.color.value_input_button_dark_color_selector),
					buttonsSide = ValueInputView.ButtonsSide.Right,
					floatingPointIsAvailable = false
			)
			editDeviationInputViewProps.postValue(deviationViewProps)
		}

		// Started right away, not inside the coroutine, so error updates are watched even if the
		// position lookup returns early.
		handleErrorsUpdates()
	}

	/**
	 * Returns null when the info response has no entry whose id equals the symbol; for MT4 it also
	 * returns null when no instrument has that name.
	 */
	private suspend fun getInstrument(symbol: String): Instrument? {
		val response = getInstrumentsInfoUseCase.getInstrumentsInfo(setOf(symbol), false)
				.firstOrNull { it.id == symbol } ?: return null
		val accountType = tradingAccountPrefs.accountType
		return when (accountType) {
			TradingAccountType.MT5 -> {
				val symbolMT5 = getInstrumentUseCase.getInstrument(symbol)
				createInstrumentFromMT5Symbol(symbolMT5, response)
			}
			TradingAccountType.MT4 -> {
				// If the cached list is empty, the instruments are fetched
				// once.
				val result = getInstrumentsMT4UseCase.getInstruments(accountType, fromCache = true).ifEmpty {
					getInstrumentsMT4UseCase.getInstruments(accountType, fromCache = false)
				}
				val symbolMT4 = result.firstOrNull { it.name == symbol } ?: return null
				createInstrumentFromMT4Symbol(symbolMT4, response)
			}
		}
	}
	/**
	 * Seeds lastQuotationTick from the latest snapshot, so a price exists before the stream's
	 * first emission. Stream batches without this symbol leave the last value in place.
	 */
	private fun subscribeToTicks(symbol: String) {
		subscribeToTicksJob = viewModelScope.launch {
			val quotationTicks = quotationTickUseCase.getLastTicks()
			lastQuotationTick = quotationTicks.find { it.instrumentId == symbol }

			quotationTickUseCase.subscribeToQuotationTicks(setOf(symbol)).collect { ticks ->
				val quotation = ticks.find { it.instrumentId == symbol } ?: return@collect
				lastQuotationTick = quotation
			}
		}
	}

	/**
	 * Cancels any earlier collector so repeated init calls do not stack listeners. Every error
	 * emission only hides the loader, which is what ends the loading state that closePosition
	 * shows.
	 */
	private fun handleErrorsUpdates() {
		handleErrorsJob?.cancel()
		handleErrorsJob = viewModelScope.launch(exceptionHandler) {
			when (tradingAccountPrefs.accountType) {
				TradingAccountType.MT5 -> {
					handleErrorsUseCase.getErrorsUpdatesMT5().collect {
						showLoader(false)
					}
				}
				TradingAccountType.MT4 -> {
					handleErrorsUseCase.getErrorsUpdatesMT4().collect {
						showLoader(false)
					}
				}
			}
		}
	}

	fun closePosition(positionId: Long, isCloseAll: Boolean) {
		// Writes the current closeVolume back into the field and clears the old error before
		// validation runs.
		editVolumeInputViewProps.postValue(editVolumeInputViewProps.value?.copy(errorText = null, fieldValue = closeVolume))
		// The analytics event fires before the null checks, so it is recorded even when the method
		// returns without closing.
		if (isCloseAll) tradingAnalyticsAdapter.onCancelPendingOrderClicked()
		else tradingAnalyticsAdapter.onPartialCloseClicked()
		val symbolInfo = closedSymbolInfo ?: return
		val openPosition = position.value ?: return
		val positionSize = openPosition.lots ?: return
		val volume = closeVolume ?: return
		val minVolume = symbolInfo.volumeMin.divide(volumeDivider)
		// The loader is shown only after every required value is present; an early return above
		// leaves it hidden.
		showLoader(true)
		val digits = symbolInfo.digits
		val fullClose = isCloseAll
		// Bounds are checked only for a partial close, and the limits themselves are allowed.
		// Example: with minVolume 0.01 and lots 1.0, 0.005 fails, 1.5 fails, and both 0.01 and 1.0
		// pass.
		if (!fullClose) {
			if (volume < minVolume) {
				editVolumeInputViewProps.postValue(
					editVolumeInputViewProps.value
							?.copy(
									errorText = resourceReader.getString(
											R.string.lots_input_min_value_error_text,
											minVolume
									)
							)
				)
				showLoader(false)
				return
			} else if (volume > positionSize) {
				editVolumeInputViewProps.postValue(
					editVolumeInputViewProps.value
							?.copy(
									errorText = resourceReader.getString(
											R.string.lots_input_max_value_error_text,
											positionSize
									)
							)
				)
				showLoader(false)
				return
			}
		}

		// A full close always sends the whole position size and ignores the entered volume.
		val lotSize = if (fullClose) positionSize else volume
		// Only Instant execution sends a price: the bid for a BUY position and the ask otherwise.
		// It is null for other modes, or when no tick has arrived yet.
		val stopLossOpenPrice: Decimal<*>? = if (executionMode.value == Instrument.ExecutionMode.Instant) {
			if (position.value?.type == OrderModel.OrderType.BUY) {
				lastQuotationTick?.realBid
			} else {
				lastQuotationTick?.realAsk
			}
		} else {
			null
		}

		// The loader is not hidden here; it stays up until an error update arrives or the view is
		// destroyed.
		openPositionUseCase.closePosition(digits, positionId, lotSize, stopLossOpenPrice, deviation)
	}

	fun onDeviationChanged(newDeviation: Long?) {
		// A missing previous value counts as 0, so the first entry of any positive deviation
		// reports an increase.
		val oldDeviation = deviation ?: 0L
		// A null value skips the analytics event but is still stored.
		newDeviation?.let { ordersAnalyticsAdapter.onDeviationVolumeChanged(it > oldDeviation) }
		this.deviation = newDeviation
	}

	fun onVolumeChanged(newVolume: Decimal<*>?) {
		// Compares raw unscaled values, with a missing previous value counted as 0.
		val oldValue = closeVolume?.unscaledValue() ?: 0L
		newVolume?.let { ordersAnalyticsAdapter.onOrderVolumeChanged(it.unscaledValue() > oldValue)  }
		this.closeVolume = newVolume
	}

	fun onClickVolumeHelp() {
		tradingAnalyticsAdapter.onLotHelpClicked()
	}

	/**
	 * Resets every field that closePosition depends on and cancels the collectors, including the
	 * endless quote stream, so nothing keeps running after the dialog closes.
	 */
	fun onDestroyView() {
		showLoader(false)
		position.postValue(null)
		closedSymbolInfo = null
		editVolumeInputViewProps.postValue(null)
		editDeviationInputViewProps.postValue(null)
		closeVolume = null
		deviation = null
		positionJob?.cancel()
		positionUpdateJob?.cancel()
		positionDeleteUpdateJob?.cancel()
		subscribeToTicksJob?.cancel()
		handleErrorsJob?.cancel()
	}
}
