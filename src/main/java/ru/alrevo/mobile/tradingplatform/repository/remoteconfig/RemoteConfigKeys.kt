/*
 * Declares the string keys used to read feature flags and settings from remote config. Each
 * constant pairs a name used in code with the exact key text, which does not always follow from
 * that name.
 */
package ru.alrevo.mobile.tradingplatform.repository.remoteconfig

const val FT_SHOW_CHANGE_PRICE = "show_change_price_today"
const val MULTIFORM_DEPOSIT_PAYMENT_SYSTEMS = "ft_multiform_deposit_payment_systems"
const val MULTIFORM_DEPOSIT_IS_ENABLED = "ft_multiform_deposit"
const val MULTIFORM_WITHDRAWAL_IS_ENABLED = "ft_multiform_withdrawal"
const val MULTIFORM_TRANSFER_IS_ENABLED = "ft_multiform_transfer"
const val FT_SHOW_REG_SUCCESS_SCREEN = "ft_show_complete_reg_screen"
const val FT_ANDROID_NEW_ACCOUNT_SCREENS = "ft_android_new_account_screens"
const val MT5_STOCKS = "ft_is_mt5_stocks_displayed"
const val RELEASE_NEW_TRADER_GROUP = "release_new_trader"
const val MULTIFORM_IS_ENABLED="ft_multiform"
const val SORT_POPULARITY = "ft_popularity_sort"
const val SORT_VOLATILITY = "ft_volatility_sort"
const val CHANGE_PASSWORD_LINK = "ft_change_password_link"
/**
 * This key and the ones for show_change_price_today and release_new_trader lack the ft_ prefix
 * that most keys here carry.
 */
const val CHANGE_LEVERAGE_FT = "change_leverage"
const val FT_DEEPLINK_ON_MT5 = "ft_deeplinkOn_MT5_app"
const val SHOW_ORDER_PROPERTIES_ANNOTATIONS_ON_CHART = "ft_sl_tp_pp_annotation_on_chart"
const val SHOW_ACTIVE_ORDER_ANNOTATIONS_ON_CHART = "ft_active_order_on_chart"
const val CONTENT_CARD_SECTION = "ft_contentcard_section"
const val ALLOWS_MT5_TRADING = "ft_allows_mt5_trading"
const val FT_TRADING_CHART_SPREAD = "ft_trading_chart_spread"
const val FT_TRADING_CHART_SESSION_TIME = "ft_trading_chart_session_time"

/**
 * The key text is ft_crosshair, so it cannot be found by searching for the constant's name.
 */
const val CROSS_OVER_MODIFIER = "ft_crosshair"

/**
 * The per-indicator keys below share the ft_indicators_ prefix, while the group key itself does
 * not.
 */
const val TECHNICAL_ANALYSIS_IS_ENABLED = "ft_technical_analysis"
const val TECHNICAL_ANALYSIS_FIBONACCI_EXPANSION = "ft_indicators_fibonacci_expansion"
const val TECHNICAL_ANALYSIS_ADX = "ft_indicators_adx"
const val TECHNICAL_ANALYSIS_RSI = "ft_indicators_rsi"
const val TECHNICAL_ANALYSIS_VOLUMES = "ft_indicators_volumes"
const val TECHNICAL_ANALYSIS_FIBONACCI_RETRACEMENT = "ft_indicators_fibonacci_retracement"
const val TECHNICAL_ANALYSIS_AWESOME_OSCILLATOR = "ft_indicators_awesome_oscillator"
/**
 * The key ends in just parabolic, without sar.
 */
const val TECHNICAL_ANALYSIS_PARABOLIC_SAR = "ft_indicators_parabolic"
