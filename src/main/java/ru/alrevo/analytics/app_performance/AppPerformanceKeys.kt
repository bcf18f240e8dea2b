/*
 * Trace name constants for the performance tracker: finding the client API endpoint at start,
 * picking the fastest pay, www and my web view URLs, opening the deposit/withdraw web view, and
 * timing each trading screen stage up to total rendering.
 */
package ru.alrevo.analytics.app_performance

const val ON_START_FIND_STABLE_NEAREST_CLIENT_API_ENDPOINT = "on_start_find_stable_nearest_client_api_endpoint"

/**
 * Unlike the other constants, these three values carry an on_start_ prefix that their names lack,
 * so searching by name and by value gives different text.
 */
const val FIND_STABLE_FASTEST_WEB_VIEW_PAY_URL = "on_start_find_stable_fastest_web_view_pay_url"
const val FIND_STABLE_FASTEST_WEB_VIEW_WWW_URL = "on_start_find_stable_fastest_web_view_www_url"
const val FIND_STABLE_FASTEST_WEB_VIEW_MY_URL = "on_start_find_stable_fastest_web_view_my_url"

const val CLIENT_OPEN_DEPOSIT_WITHDRAW_INTERNAL_WEBVIEW =
    "client_open_deposit_withdraw_internal_webview"

const val TRADING_SCREEN_GETTING_TOKEN = "trading_screen_getting_token"
const val TRADING_SCREEN_GETTING_SYMBOLS_FROM_SOCKET = "trading_screen_getting_symbols_from_socket"
const val TRADING_SCREEN_GETTING_CLIENT_ACCOUNTS = "trading_screen_getting_client_accounts"
const val TRADING_SCREEN_GETTING_SYMBOL_INFO_FROM_CLIENT_API =
    "trading_screen_getting_symbol_info_from_client_api"
const val TRADING_SCREEN_GETTING_ORDERS_SOCKET = "trading_screen_getting_orders_socket"
const val TRADING_SCREEN_AUTH_NEAREST_SOCKET = "trading_screen_auth_nearest_socket"
const val TRADING_SCREEN_LEVEL_INFO = "trading_screen_level_info"
const val TRADING_SCREEN_GETTING_BARS = "trading_screen_getting_bars"
const val TRADING_SCREEN_RENDERING_TOTAL = "trading_screen_rendering_total"
