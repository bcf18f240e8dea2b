/*
 * Constant key strings, mostly prefixed "ft_", that name entries in a remote configuration; a
 * constant's name does not always echo its value, so compare values when adding a key.
 */
package remote_config

const val INTRO_SCREENS_CONTENT = "ft_intro_screens_content"
const val BACKEND_URLS = "backend_urls"
const val PAYMENT_METHODS_SCREENS = "ft_payment_methods_screens"
const val PAYMENT_METHODS_UPLOAD_ENABLED = "ft_payment_methods_upload_enabled"
/**
 * The constant and its value order their words differently here, as several stock keys below also
 * do.
 */
const val FT_STOCKS_TODAY_CHANGE = "ft_is_stocks_today_change_displayed"
const val FT_DOCUMENT_CENTER_UPLOAD = "ft_new_document_upload"
const val FT_ANDROID_NEW_ACCOUNT_SCREENS = "ft_android_new_account_screens"
const val TODAY_SECTION = "ft_today_section"
const val FT_TRADING_CHART_SPREAD = "ft_trading_chart_spread"
/**
 * Lacks the "ft_" prefix, like BACKEND_URLS and DEALS_REQUEST_PERIOD_IN_SEC.
 */
const val RELEASE_NEW_TRADER_GROUP = "release_new_trader"
const val DEALS_REQUEST_PERIOD_IN_SEC = "deals_request_period_in_sec"
const val CONTENT_CARD_SECTION = "ft_contentcard_section"
const val FT_IS_MT5_NETTING_TRADING_ENABLED = "ft_is_mt5_netting_trading_enabled"
/**
 * A separate key from CHANGE_PASSWORD_LINK below.
 */
const val FT_CHANGE_TRADING_PASSWORD = "ft_change_trading_password"
const val FT_CHANGE_TRADING_LEVERAGE = "ft_change_trading_leverage"
const val ALLOWS_MT5_TRADING = "ft_allows_mt5_trading"
const val FT_PROFILE_CURRENT_FEATURE_ENABLED = "ft_profile_current_feature_enabled"
const val FT_PROFILE_TIN = "ft_profile_tin"
const val FT_STOCKS_GAINERS_LOSERS_SORTING = "ft_is_stocks_gainers_losers_sorting_enabled"
const val FT_STOCKS_VOLATILITY_SORTING = "ft_is_stocks_volatility_sorting_enabled"
const val FT_STOCKS_POPULARITY_SORTING = "ft_is_stocks_popularity_sorting_enabled"
/**
 * Separate keys from the FT_STOCKS_*_SORTING entries above, though their names also mention
 * volatility and popularity sorting.
 */
const val SORT_VOLATILITY = "ft_volatility_sort"
const val SORT_POPULARITY = "ft_popularity_sort"
const val FT_NEW_INSTRUMENT_SCREEN_WITH_SEARCH = "ft_new_instrument_screen_with_search"
const val NOTIFICATION_FOR_AUTHORIZED_IS_ENABLED = "ft_notification_section_for_authorized_user"
const val NOTIFICATION_FOR_UNAUTHORIZED_IS_ENABLED = "ft_notification_section_for_not_authorized_user"
const val FT_IS_MT5_STOP_LIMIT_ORDERS_ENABLED = "ft_is_mt5_stop_limit_orders_enabled"
const val FT_DEAL_HISTORY = "ft_deal_history"
const val FT_IS_DEAL_HISTORY_DETAIL_DISPLAYED = "ft_is_deals_history_detail_displayed"
/**
 * The multiform keys below share the "ft_multiform" stem, with suffixes for deposit, transfer,
 * withdrawal and payment systems.
 */
const val MULTIFORM_IS_ENABLED = "ft_multiform"
const val MULTIFORM_DEPOSIT_IS_ENABLED = "ft_multiform_deposit"
const val MULTIFORM_TRANSFER_IS_ENABLED = "ft_multiform_transfer"
const val MULTIFORM_WITHDRAWAL_IS_ENABLED = "ft_multiform_withdrawal"
const val MULTIFORM_WITHDRAWAL_PAYMENT_SYSTEMS = "ft_multiform_withdrawal_payment_systems"
const val MULTIFORM_DEPOSIT_PAYMENT_SYSTEMS = "ft_multiform_deposit_payment_systems"
const val FT_IS_STOCKS_NATIVE_SUBSCRIPTIONS_ENABLED = "ft_is_stocks_native_subscriptions_enabled"
/**
 * Carries an FT_ name, but its value has no "ft_" prefix.
 */
const val FT_SHOW_CHANGE_PRICE = "show_change_price_today"
const val FT_MT5_HISTORY_TIME_SPANS = "ft_is_all_mt5_history_time_spans_displayed"
const val FT_IS_MT5_ORDERS_DISPLAYED = "ft_is_mt5_orders_displayed"
/**
 * The value speaks of a live chat, not the words in the constant name.
 */
const val ZENDESK_SMOOCH_CHAT_IS_ENABLED = "ft_new_live_chat_enabled"
const val MT5_STOCKS = "ft_is_mt5_stocks_displayed"
const val STORIES_IS_ENABLED = "ft_stories"
const val CHANGE_PASSWORD_LINK = "ft_change_password_link"
/**
 * Distinct from FT_CHANGE_TRADING_LEVERAGE above, and the "_FT" suffix does not appear in the
 * value.
 */
const val CHANGE_LEVERAGE_FT = "change_leverage"
/**
 * The last key; the file holds only top-level constants, with no type grouping them.
 */
const val FT_NATIVE_STOCKS_QUESTIONNAIRE = "ft_native_stocks_questionnaire"
