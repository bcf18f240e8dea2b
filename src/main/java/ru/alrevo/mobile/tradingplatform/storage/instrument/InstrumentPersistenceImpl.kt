package ru.alrevo.mobile.tradingplatform.storage.instrument

/**
 * Renaming these keys loses the values already stored under the old names.
 */
private const val PREF_KEY_SELECTED_INSTRUMENT_IDS = "trading_selected_instrument_ids"
private const val PREF_KEY_FAVORITES_INSTRUMENT_IDS = "trading_favorites_instrument_ids"
private const val PREF_KEY_ACTIVE_INSTRUMENT_ID = "trading_active_instrument_id"
private const val DEFAULT_ACTIVE_INSTRUMENT_ID = "EURUSD"
