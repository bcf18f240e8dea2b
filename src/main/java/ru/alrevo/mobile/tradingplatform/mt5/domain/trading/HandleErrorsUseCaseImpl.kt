package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import android.text.format.DateUtils
import com.lanralor.cpp.mobile.v2.ErrorResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.domain.entity.AppError
import ru.alrevo.mobile.tradingplatform.domain.entity.TradingServiceError
import ru.alrevo.mobile.tradingplatform.mt4.data.ws_client.MT4WebSocketClient
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse
import ru.alrevo.mobile.tradingplatform.repository.serverTimeZone
import ru.alrevo.mobile.tradingplatform.repository.mapper.tradingservice.getDayOfWeek
import ru.alrevo.mobile.tradingplatform.repository.mapper.tradingservice.minutesOfDay
import ru.alrevo.mobile.tradingplatform.repository.mapper.tradingservice.setTimeFromDayMinutes
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.ui.core.error.toUiModel
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

class HandleErrorsUseCaseImpl @Inject constructor(
    private val mT4WebSocketClient: MT4WebSocketClient,
    private val mT5WebSocketClient: MT5WebSocketClient,
    private val resourceReader: ResourceReader
) : HandleErrorsUseCase {

    override fun getErrorsUpdatesMT4(): Flow<WSResponse.Error> {
        return mT4WebSocketClient.errorsFlow
    }

    override fun getErrorsUpdatesMT5(): Flow<ErrorResponse> {
        return mT5WebSocketClient.getErrorsFlow()
    }

    /**
     * ClientRequestSequenceIdMismatch gives no message. Every other TradingServiceError is cast to
     * AppError, so a subtype that is not an AppError throws ClassCastException here.
     */
    override fun getErrorMessageMT4(error: TradingServiceError): String? {
        return when (error) {
            is TradingServiceError.ClientRequestSequenceIdMismatch -> null
            else -> (error as AppError).toUiModel(resourceReader).description
        }
    }

    /**
     * Maps an MT5 return code to a localized string. Codes with no branch give null, and
     * resourceReader is only called once a resource id has matched.
     */
    override fun getErrorMessageMT5(errorCode: Int): String? {
        return when (errorCode) {
            // All general codes (2 to 17) share one generic server-error message, whatever the
            // specific cause.
            MT_RET_ERROR, MT_RET_ERR_PARAMS, MT_RET_ERR_DATA, MT_RET_ERR_DISK, MT_RET_ERR_MEM,
            MT_RET_ERR_NETWORK, MT_RET_ERR_PERMISSIONS, MT_RET_ERR_FREQUENT,
            MT_RET_ERR_TIMEOUT, MT_RET_ERR_CONNECTION,  MT_RET_ERR_NOSERVICE,
            MT_RET_ERR_PARTIAL, MT_RET_ERR_SHUTDOWN, MT_RET_ERR_CANCEL, MT_RET_ERR_DUPLICATE -> {
                //MT5 Server Error. Please, try again soon.
                R.string.trading_error_metatrader_server_error
            }
            // Request codes that need no specific wording share the generic invalid-request
            // message. Kotlin's when takes the first matching branch, so a code added here must
            // not also appear in a later branch.
            MT_RET_REQUEST_CANCEL, MT_RET_REQUEST_INAWAY,
            MT_RET_REQUEST_PRICES, MT_RET_REQUEST_PROCESS, MT_RET_REQUEST_REJECTED,
            MT_RET_REQUEST_INVALID, MT_RET_REQUEST_ONLY_REAL, MT_RET_REQUEST_REJECT_CANCEL,
            MT_RET_REQUEST_LONG_ONLY, MT_RET_REQUEST_PROHIBITED_BY_FIFO, MT_RET_REQUEST_SHORT_ONLY,
            MT_RET_REQUEST_HEDGE_PROHIBITED, MT_RET_REQUEST_CLOSE_ONLY, MT_RET_REQUEST_ACCEPTED -> {
                //Invalid order
                R.string.trading_error_invalid_request
            }
            MT_RET_REQUEST_INVALID_VOLUME -> {
                //Invalid volume
                R.string.trading_error_invalid_volume
            }
            MT_RET_REQUEST_INVALID_STOPS -> {
                // incorrect order level
                R.string.trading_error_incorrect_order_level
            }
            MT_RET_REQUEST_TRADE_DISABLED -> {
                //transaction cannot be completed
                R.string.trading_error_transaction_cannot_be_completed
            }
            MT_RET_REQUEST_INVALID_PRICE -> {
                //incorrect price
                R.string.trading_error_incorrect_price
            }
            // Not enough money is reported with the generic "unable to complete the order" text,
            // not a funds-specific one.
            MT_RET_REQUEST_NO_MONEY -> {
                // Error in the trading trade!\nЧто-то пошло не так. По неизвестной причине не удалось выполнить Вашу заявку.
                R.string.trading_error_unable_to_complete_the_order
            }
            MT_RET_REQUEST_MARKET_CLOSED -> {
                //Break in the trading
                R.string.trading_error_break_in_trading
            }
            MT_RET_ERR_NOTFOUND, MT_RET_ERR_NOTFOUND -> {
                //You can't trade on this instrument using current server.
                R.string.trading_error_trade_cannot_be_performed
            }
            MT_RET_REQUEST_PRICE_OFF -> {
                // "Нет котировок по данному инструменту.\nПопробуйте позже."
                R.string.trading_error_no_prices
            }
            // Requote reuses the open-order dialog's string rather than a trading_error_ resource.
            MT_RET_REQUEST_REQUOTE -> R.string.open_order_requote_message
            MT_RET_REQUEST_POSITION_CLOSED -> {
                //"Позиция уже закрыта"
                R.string.trading_error_position_is_already_closed
            }
            MT_RET_REQUEST_TOO_MANY -> {
                //Number of requests exceeded
                R.string.trading_error_number_of_requests_exceeded
            }

            MT_RET_REQUEST_ERROR, MT_RET_REQUEST_CONNECTION -> {
                //No connection. Please, check your internet and try again.
                R.string.trading_error_no_connection
            }
            MT_RET_REQUEST_TIMEOUT -> {
                //Request timed out"
                R.string.trading_error_request_timed_out
            }

            MT_RET_REQUEST_LIMIT_ORDERS -> {
                R.string.trading_error_limit_orders
            }

            MT_RET_REQUEST_LIMIT_VOLUME -> {
                R.string.trading_error_limit_volume
            }
            else -> null
        }?.let(resourceReader::getString)
    }

    /**
     * Builds the market-closed text from the last session close before now and the next session
     * open after now. Both are in "dd.MM.yy HH:mm" (for example "05.03.24 21:00") in the device
     * time zone, followed by the device's UTC offset in whole hours.
     */
    override fun getMarketClosedErrorMessage(instrument: Instrument): String {


        val sdf: ThreadLocal<SimpleDateFormat> = object : ThreadLocal<SimpleDateFormat>(){
            override fun initialValue(): SimpleDateFormat =
                SimpleDateFormat("dd.MM.yy HH:mm", Locale.US)
        }
        // If no close or open is found within the search window, the lookup returns 0 and the text
        // shows the epoch start in the device zone.
        val firstErrTime = sdf.get().format( Date(findNearestLeftCloseTimeMills(instrument.tradeSessions)) )
        val lastErrTime = sdf.get().format( Date(findNearestRightOpenTimeMills(instrument.tradeSessions)) )
        // rawOffset leaves out daylight saving. The conversion truncates toward zero, so
        // 10_800_000 ms gives 3, and +5:30 gives 5.
        val deltaToGMT = TimeUnit.HOURS.convert(Calendar.getInstance().timeZone.rawOffset.toLong(), TimeUnit.MILLISECONDS)

        return resourceReader.getString(R.string.trading_error_market_closed,
            instrument.name, firstErrTime, lastErrTime, deltaToGMT.toString())

    }

    /**
     * Walks back one day at a time from now, in the server time zone, checking offsets 0 to -7
     * (eight days). Returns 0 if no matching session close is found.
     */
    private fun findNearestLeftCloseTimeMills(tradeSessions: List<Instrument.TradingSession>,
                                      daysOffset: Int = 0): Long{
        if (daysOffset < -7) return 0
        val instrumentCalendar = Calendar.getInstance(serverTimeZone)
            .apply {
                // Steps in fixed 24-hour blocks, not calendar days.
                this.timeInMillis += daysOffset*DateUtils.DAY_IN_MILLIS;
            }
        val dayOfWeek = instrumentCalendar.getDayOfWeek()
        val minutesOfDay = instrumentCalendar.minutesOfDay
        val dayTradeSessions = tradeSessions.filter { session: Instrument.TradingSession ->
            session.dayOfWeek == dayOfWeek }
        // Today only counts sessions whose close has already passed. On earlier days the last
        // session of the day is taken.
        if (daysOffset == 0){
            // Reversed so the latest close before now wins. This relies on sessions being listed
            // in ascending order.
            for (session in dayTradeSessions.reversed()){
                // Strict comparison: a session closing at the current minute is not counted as
                // closed.
                if (session.toMin < minutesOfDay) {
                    //left side
                    instrumentCalendar.setTimeFromDayMinutes(session.toMin)
                    return instrumentCalendar.timeInMillis
                }
            }
        }else if ( !dayTradeSessions.isNullOrEmpty()
                && (dayTradeSessions.last().fromMin != 0
                || dayTradeSessions.last().toMin != 0)
        ){
            //closing of a non-zero-length session
            instrumentCalendar.setTimeFromDayMinutes(dayTradeSessions.last().toMin)
            return instrumentCalendar.timeInMillis
        }
        return findNearestLeftCloseTimeMills(tradeSessions, daysOffset-1)
    }

    /**
     * Mirror of the close search. It walks forward over offsets 0 to 7 and returns the first
     * session open after now, or 0 if none.
     */
    private fun findNearestRightOpenTimeMills(tradeSessions: List<Instrument.TradingSession>,
                                      daysOffset: Int = 0): Long{
        if (daysOffset > 7) return 0
        val instrumentCalendar = Calendar.getInstance(serverTimeZone)
            .apply {
                this.timeInMillis += daysOffset*DateUtils.DAY_IN_MILLIS;
            }
        val dayOfWeek = instrumentCalendar.getDayOfWeek()
        val minutesOfDay = instrumentCalendar.minutesOfDay
        val dayTradeSessions = tradeSessions.filter { session: Instrument.TradingSession ->
            session.dayOfWeek == dayOfWeek }
        if (daysOffset == 0){
            // Iterates in list order, so the earliest later open today is returned, assuming
            // ascending order.
            for (session in dayTradeSessions){
                // A session already open at the current minute is not returned; only later opens
                // count.
                if (minutesOfDay < session.fromMin) {
                    instrumentCalendar.setTimeFromDayMinutes(session.fromMin)
                    return instrumentCalendar.timeInMillis
                }
            }
        }else if ( !dayTradeSessions.isNullOrEmpty()
            && (dayTradeSessions.first().fromMin != 0
            || dayTradeSessions.first().toMin != 0)
        ){
            //opening of a non-zero-length session
            instrumentCalendar.setTimeFromDayMinutes(dayTradeSessions.first().fromMin)
            return instrumentCalendar.timeInMillis
        }
        return findNearestRightOpenTimeMills(tradeSessions,daysOffset+1)
    }

    /**
     * getErrorMessageMT5 compares incoming codes against these values. Values below 100 are
     * general errors; 10001 and up are trade-request results.
     */
    companion object{
        //MT5 errors block
        const val MT_RET_ERROR              = 2 // general error
        const val MT_RET_ERR_PARAMS         = 3 // invalid parameters
        const val MT_RET_ERR_DATA           = 4 // invalid data from server
        const val MT_RET_ERR_DISK           = 5 // some disk problem
        const val MT_RET_ERR_MEM            = 6 // not enough memory
        const val MT_RET_ERR_NETWORK        = 7 // network error
        const val MT_RET_ERR_PERMISSIONS    = 8 // permissions
        const val MT_RET_ERR_FREQUENT       = 9 // too frequent requests
        const val MT_RET_ERR_TIMEOUT        = 10 // "Client", "Request timed out"
        const val MT_RET_ERR_CONNECTION     = 11 // no connection
        const val MT_RET_ERR_NOSERVICE      = 12 // server cannot service request
        const val MT_RET_ERR_NOTFOUND       = 13 // something is not found
        const val MT_RET_ERR_PARTIAL        = 14 // partial result
        const val MT_RET_ERR_SHUTDOWN       = 15 // server is shutting down
        const val MT_RET_ERR_CANCEL         = 16 // request cancelled
        const val MT_RET_ERR_DUPLICATE      = 17 // duplicate request

        //MT5 request errors block
        const val MT_RET_REQUEST_INAWAY             = 10001 // Trade server is busy
        const val MT_RET_REQUEST_REQUOTE            = 10004 // Requote

        const val MT_RET_REQUEST_REJECTED           = 10006 // Request rejected
        const val MT_RET_REQUEST_CANCEL             = 10007 // Request canceled by trader

        const val MT_RET_REQUEST_ERROR              = 10011 // Some error in request params

        const val MT_RET_REQUEST_PRICES             = 10005
        const val MT_RET_REQUEST_INVALID_PRICE      = 10015 // Invalid price
        const val MT_RET_REQUEST_INVALID_STOPS      = 10016 // Invalid stops
        const val MT_RET_REQUEST_TRADE_DISABLED     = 10017 // Trade disabled
        const val MT_RET_REQUEST_MARKET_CLOSED      = 10018 // Market is closed
        const val MT_RET_REQUEST_NO_MONEY           = 10019 // There is not enough money to complete the request
        const val MT_RET_REQUEST_PRICE_OFF          = 10021 // No quotes to process the request for such instrument!\nПробуйте позже.

        const val MT_RET_REQUEST_PROCESS            = 10003 // Request is being processed
        const val MT_RET_REQUEST_CONNECTION         = 10031 // Request is rejected, because the client terminal is not connected to the trade server
        const val MT_RET_REQUEST_ONLY_REAL          = 10032 // Request is rejected, because trading is allowed on real accounts only

        const val MT_RET_REQUEST_LIMIT_ORDERS       = 10033 // Number of open and pending orders has reached the limit set by the broker
        const val MT_RET_REQUEST_LIMIT_VOLUME       = 10034 // Volume of all orders and positions for the current instrument has reached the limit set by the broker


        const val MT_RET_REQUEST_INVALID_VOLUME     = 10014 // Invalid volume



        const val MT_RET_REQUEST_INVALID            = 10013

        const val MT_RET_REQUEST_POSITION_CLOSED    = 10036 // Position with the specified POSITION_IDENTIFIER has already been closed"

        const val MT_RET_REQUEST_TIMEOUT            = 10012 // Общее таймаут запроса или ответная таймаут с сервера
        const val MT_RET_REQUEST_TOO_MANY           = 10024

        const val MT_RET_REQUEST_REJECT_CANCEL      = 10041 // Order is in process of removal from pending
        const val MT_RET_REQUEST_LONG_ONLY          = 10042 // Trading is allowed only for Buy positions
        const val MT_RET_REQUEST_SHORT_ONLY         = 10043 // Trading is allowed only for Sell positions
        const val MT_RET_REQUEST_CLOSE_ONLY         = 10044 // Trading is allowed only for close position operations
        const val MT_RET_REQUEST_PROHIBITED_BY_FIFO = 10045 // Trading is denied by the «First in, First out» (FIFO) rule
        const val MT_RET_REQUEST_HEDGE_PROHIBITED   = 10046 // Opposite positions on the same instrument are disabled (hedge is prohibited)

        const val MT_RET_REQUEST_ACCEPTED           = 10002 // Request accepted

        //MT5 errors block end
    }
}
