/*
 * Holds the string constants for trading analytics: Category gives event groups, Name gives event
 * identifiers and short option tokens, and Params gives parameter keys along with some parameter
 * values. Nothing here holds state or logic; the nested objects only group related literals. Each
 * entry is a const val, so its literal is inlined into every use site. What gets reported is
 * therefore the literal rather than the constant name: renaming a constant changes no emitted
 * string, while editing a literal does.
 */
package ru.alrevo.mobile.tradingplatform.ui.analytics

/**
 * Groups the three constant sets under one name so call sites read as TradingEvent.Name.X; it has
 * no members of its own besides the nested objects.
 */
object TradingEvent {

    /**
     * Category values are capitalised and differ from the lowercase Name.TRADING and Name.ORDERS;
     * string comparison is case-sensitive, so "Trading" and "trading" are distinct values, and
     * Category.ORDERS holds "Trades", not "Orders".
     */
    object Category {
        const val TRADING = "Trading"
        const val ORDERS = "Trades"
    }

    /**
     * Name mixes three styles: prefixed snake_case identifiers such as "app_trades_tab_clicked",
     * plain sentences such as "Buy button pressed", and short tokens such as "line", "1h" or
     * "week" that name a chosen option. Keep the existing literal when touching an entry, because
     * a second spelling for the same action would be a separate string.
     */
    object Name {
        const val SCREEN = "Screen"

        // Trading main screen
        const val TRADING_MAIN_OPENED = "app_trading_tab_clicked"
        const val ACCOUNT_SELECTION_CLICKED = "app_trading_another_account_selected"
        const val INSTRUMENT_INFO_CLICKED = "app_trading_instrument_info_clicked"
        const val INSTRUMENT_TYPE_SELECTOR_CLICKED = "app_trading_instrument_type_selector_clicked"
        const val QUOTES_PAGE_SECOND_FILTER_CHANGED = "app_trading_instrument_filter_selector_clicked"
        const val QUOTES_ADD_TO_FAVORITES = "app_trading_instrument_add_favorites_clicked"
        /**
         * This literal is identical to BUY_PENDING_ORDER_SET below, and
         * PENDING_ORDER_OPENED_TO_SELL matches SELL_PENDING_ORDER_SET, so either constant of a
         * pair yields the same string; editing only one of them would split a pair into two names.
         */
        const val PENDING_ORDER_OPENED_TO_BUY = "app_trades_buy_pending_order_set"
        const val PENDING_ORDER_OPENED_TO_SELL = "app_trading_sell_pending_order_set"
        const val TRADES_TOOLTIP_OPENED = "app_trades_tooltip_opened"

        // Chart
        const val PLOT_VARIANT_LINE_CLICKED = "line"
        const val PLOT_VARIANT_BAR_CLICKED = "bar"
        const val PLOT_VARIANT_MOUNTAIN_CLICKED = "area"
        const val PLOT_VARIANT_CANDLES_CLICKED = "candles"
        const val SWITCH_ON_ASK_CLICKED = "ask"
        const val SWITCH_ON_BID_CLICKED = "bid"

        /**
         * "1m" is already used by TIME_FRAME_1_MONTH_CLICKED, so the one-minute value must stay
         * "1min" to keep the two timeframes distinct.
         */
        const val TIME_FRAME_1_MINUTE_CLICKED = "1min"
        const val TIME_FRAME_5_MINUTES_CLICKED = "5m"
        const val TIME_FRAME_15_MINUTES_CLICKED = "15m"
        const val TIME_FRAME_30_MINUTES_CLICKED = "30m"
        const val TIME_FRAME_1_HOUR_CLICKED = "1h"
        const val TIME_FRAME_4_HOURS_CLICKED = "4h"
        const val TIME_FRAME_1_DAY_CLICKED = "1d"
        const val TIME_FRAME_1_MONTH_CLICKED = "1m"
        const val TIME_FRAME_1_WEEK_CLICKED = "1w"

        //Chart Indicators
        const val INDICATOR_RSI_EVENT_NAME = "rsi_strategy_indicator"
        const val INDICATOR_ADX_EVENT_NAME = "adx"
        const val INDICATOR_AWESOME_OSCILLATOR_EVENT_NAME = "awesome_oscillator"
        const val INDICATOR_BOLLINGER_BANDS_EVENT_NAME = "bollinger-bands"
        const val INDICATOR_ICHIMOKU_EVENT_NAME = "ishimoku"
        const val INDICATOR_FIBONACCI_RETRACEMENT_EVENT_NAME = "fibonacci_retracement"
        const val INDICATOR_FIBONACCI_EXPANSION_EVENT_NAME = "fibonacci_expansion"
        const val INDICATOR_VOLUMES_EVENT_NAME = "volumes"
        const val INDICATOR_MOVING_AVERAGE_EVENT_NAME = "moving_average"
        const val INDICATOR_PARABOLIC_EVENT_NAME = "parabola"
        const val LANDSCAPE_ORIENTATION_SET = "app_horizontal_orientation"

        // Trading order screen
        const val PENDING_ORDER_CANCELED = "app_trades_order_close_trade_clicked"
        const val PENDING_VALUE_INPUT_CLICKED = "Pending order popup is open"
        const val TAKE_PROFIT_INPUT_CLICKED = "TP popup is open"
        const val STOP_LOSS_INPUT_CLICKED = "SL popup is open"
        const val NEW_ORDER_CLICKED = "app_make_new_order_clicked"
        const val BUY_ORDER_CLICKED = "Buy button pressed"

        // Orders main screen
        const val ORDER_CLICKED = "app_trading_order_clicked"
        const val OPEN_ORDER_LIST_OPENED = "Switched tab active orders"
        const val ORDER_LIST_MAIN_OPENED = "app_trades_tab_clicked"
        /**
         * These period tokens for the orders list are whole words, so they cannot collide with
         * timeframe tokens such as "1w" or "1m" above.
         */
        const val ORDERS_PER_WEEK_CLICKED = "week"
        const val ORDERS_PER_MONTH_CLICKED = "month"
        const val ORDERS_PER_QUARTER_CLICKED = "quarter"
        const val ORDERS_PER_YEAR_CLICKED = "year"
        const val ORDERS_AT_ANY_TIME_CLICKED = "all_time"
        const val CANCEL_PENDING_ORDER_CLICKED = "app_trades_order_close_clicked"
        const val BUY_PENDING_ORDER_SET = "app_trades_buy_pending_order_set"
        const val SELL_PENDING_ORDER_SET = "app_trading_sell_pending_order_set"
        const val ORDER_PARTIALLY_CLOSED = "app_trades_order_partially_closed"
        const val ORDER_COMPLETELY_CLOSED = "app_trades_order_completely_closed"
        const val TRADES_DATA_LOAD_ERROR = "app_trades_data_load_error"
        const val TRADES_ACCOUNT_SELECTION_CLICKED = "app_trades_account_selection_clicked"
        const val SWITCH_TRADE_DIRECTION_CLICKED = "app_trading_direction_switch_clicked"
        const val CHART_ERROR_SHOWN = "app_screen_could_not_display_graph"

        // Trades event
        const val ORDERS = "orders"
        const val TRADING = "trading"
        const val OPEN_ACCOUNT_CLICKED = "Clicked button Open account"
        const val FIRST_ACCOUNT = "First account"
        const val TRADES_ORDER_CONFIRMED = "app_trades_order_confirmed"
        const val ORDER_VOLUME_ENTERED = "app_trades_order_volume_entered"
        const val TRADES_DEVIATION_VOLUME_ENTERED = "app_trades_deviation_volume_entered"
        const val TRADES_ORDER_DECREASE_CLICKED = "app_trades_order_descrease_clicked"
        const val TRADES_ORDER_SUBMITTED = "app_trades_order_submitted"
        const val TRADES_TAB_FILTER_CLICKED = "app_trades_tab_filter_clicked"
        const val TRADES_REFRESH_SWIPE_DOWN = "app_trades_refresh_swipe_down"

        // Chart
        const val TECHNICAL_ANALYSIS_PAGE_OPEN = "app_trading_tech_analysis_page_clicked"
        const val TECH_INDICATOR_PLUS_CLICKED = "app_trading_tech_analysis_graphicals"
        const val ADD_INSTRUMENT_CLICKED = "app_trading_add_currency_clicked"
        const val TECH_INDICATOR_SETTINGS_APPLY = "app_trading_tech_analysis_settings_apply"
        const val TECH_INDICATOR_SETTINGS_DROP = "app_trading_tech_analysis_settings_drop"
        const val TECH_INDICATOR_SETTINGS_SWITCH = "app_trading_tech_analysis_settings_switch"
        const val ADD_INSTRUMENT_ON_TRADING_MAIN_CLICKED = "app_trading_instrument_add_chart_clicked"
        const val TRADES_CLOSED_FILTER_SET = "app_trades_closed_order_filter_set"
        const val CHART_TIMEFRAME_SELECTED = "app_trading_timeframe_selected"
        const val CHART_TYPE_SELECTED = "app_trading_chart_type_selected"
        const val CHART_PRICE_SELECTED = "app_trading_price_selected"
    }

    /**
     * Params holds keys, such as "direction", "filter" or "price", and values for them, such as
     * "buy", "sell", "increase", "decrease" or "closed", in one flat object; nothing here ties a
     * value to its key, so that pairing exists only where the constants are used.
     */
    object Params {
        /**
         * "af_currency" and "af_revenue" are the two keys here that carry an "af_" prefix; other
         * keys are bare words.
         */
        const val CURRENCY = "af_currency"
        const val TOOLTIP = "tooltip"
        const val ACTIVE = "active"
        const val SL = "SL"
        const val TP = "TP"
        const val LOT = "lot"
        /**
         * "Off" and "On" are capitalised while most values are lowercase; reuse the exact case,
         * since "on" would be a different string.
         */
        const val OFF = "Off"
        const val WITH_KEYBOARD = "with keyboard"

        /**
         * PENDING_TYPE is a separate key, "pending_type", not a value for this "Type" key.
         */
        const val TYPE = "Type"
        const val PENDING = "pending"
        const val BUY = "buy"
        const val SELL = "sell"
        const val PENDING_TYPE = "pending_type"

        const val INCREASE = "increase"
        const val ON = "On"
        const val VOLUME_SIZE = "volume_size"

        const val DECREASE = "decrease"
        const val DIRECTION = "direction"
        const val DEVIATION = "deviation"

        const val FILTER = "filter"
        const val CLOSED = "closed"
        const val QUOTES = "Quote"

        const val GRAPHICAL_TYPE = "graphical_type"
        const val CHART_TYPE = "chart_type"
        const val ADDED_INSTRUMENTS = "instrument_added"
        const val REVENUE = "af_revenue"

        const val TIMEFRAME = "timeframe"
        const val INSTRUMENT_TYPE = "instrument_type"
        const val INSTRUMENT_FILTER = "instrument_filter"

        const val PRICE = "price"
    }
}
