/*
 * String keys naming performance traces, usable as the traceName argument of BaseAppPerformance;
 * each value is its constant's name in lower case.
 */
package ru.alrevo.mobile.tradingplatform.repository.app_performance

/**
 * The only key here without the trading_screen prefix.
 */
const val ON_START_FIND_STABLE_NEAREST_CLIENT_API_ENDPOINT = "on_start_find_stable_nearest_client_api_endpoint"
const val TRADING_SCREEN_GETTING_TOKEN = "trading_screen_getting_token"
const val TRADING_SCREEN_GETTING_CLIENT_ACCOUNTS = "trading_screen_getting_client_accounts"

const val TRADING_SCREEN_AUTH_NEAREST_SOCKET = "trading_screen_auth_nearest_socket"
const val TRADING_SCREEN_GETTING_SYMBOLS_FROM_SOCKET = "trading_screen_getting_symbols_from_socket"
const val TRADING_SCREEN_GETTING_BARS = "trading_screen_getting_bars"
const val TRADING_SCREEN_RENDERING_TOTAL = "trading_screen_rendering_total"
const val TRADING_SCREEN_GETTING_SYMBOL_INFO_FROM_CLIENT_API = "trading_screen_getting_symbol_info_from_client_api"
