/*
 * Stores the selected trading account's settings in a private SharedPreferences file, with every
 * property read straight from its stored key and no in-memory copy. Setters and
 * saveTradingAccountParams write synchronously with commit, so a read right after a write sees the
 * new value. clearTradingAccountPrefs uses the default asynchronous apply instead. Reads fall back
 * to defaults when a key is absent: empty strings, MT4 as the type, demo as true and an empty set.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data

import android.content.Context
import androidx.core.content.edit
import javax.inject.Inject
import ru.alrevo.mobile.tradingplatform.di.ApplicationContext
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType

class TradingAccountPrefsImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : TradingAccountPrefs {

    private val preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    override var accountNumberForAuthorization: String?
        get() = preferences.getString(PREF_ACCOUNT_NUMBER_FOR_AUTHORIZATION, null)
        set(value) {
            // Passing null removes the key, so the getter then returns null again.
            preferences.edit(commit = true) { putString(PREF_ACCOUNT_NUMBER_FOR_AUTHORIZATION, value) }
        }

    /**
     * The stored name goes through valueOf, which throws IllegalArgumentException if it names no
     * TradingAccountType constant; a missing key reads as the "MT4" default.
     */
    override var accountType: TradingAccountType
        get() =
            preferences.getString(PREF_TYPE, "MT4")
                ?.let { accountType ->
                    TradingAccountType.valueOf(accountType)
                }
                ?: TradingAccountType.MT4
        set(value) {
            preferences.edit(commit = true) { putString(PREF_TYPE, value.name) }
        }

    override fun saveTradingAccountParams(
        accountType: TradingAccountType,
        accountName: String,
        accountNumber: String,
        accountCurrencyCode: String,
        isDemo: Boolean,
        tradingAccountNumberForAuthorization: String?,
    ) {
        // All six keys go into one edit and are committed together, so a reader never sees a mix
        // of old and new account values; a null authorization number removes that key.
        preferences.edit(commit = true) {
            putString(PREF_TYPE, accountType.name)
            putString(PREF_ACCOUNT_NAME, accountName)
            putString(PREF_ACCOUNT_NUMBER, accountNumber)
            putString(PREF_ACCOUNT_CURRENCY_CODE, accountCurrencyCode)
            putBoolean(PREF_IS_DEMO, isDemo)
            putString(PREF_ACCOUNT_NUMBER_FOR_AUTHORIZATION, tradingAccountNumberForAuthorization)
        }
    }

    override val accountName: String
        get() = preferences.getString(PREF_ACCOUNT_NAME, "").orEmpty()

    override val accountNumber: String
        get() = preferences.getString(PREF_ACCOUNT_NUMBER, "").orEmpty()

    override val accountCurrencyCode: String
        get() = preferences.getString(PREF_ACCOUNT_CURRENCY_CODE, "").orEmpty()

    /**
     * Defaults to true, so an account that was never saved reads as demo.
     */
    override val isDemo: Boolean
        get() = preferences.getBoolean(PREF_IS_DEMO, true)

    /**
     * A missing key yields an empty set rather than null.
     */
    override var additionalInstrumentIds: Set<String>
        get() = preferences.getStringSet(PREF_ADDITIONAL_INSTRUMENT_IDS, setOf()).orEmpty()
        set(value) {
            preferences.edit(commit = true) { putStringSet(PREF_ADDITIONAL_INSTRUMENT_IDS, value) }
        }

    override fun clearTradingAccountPrefs() {
        // Clears every key in this file, including the additional instrument IDs, and applies
        // asynchronously, unlike the committed setters.
        preferences.edit { clear() }
    }

    private companion object {
        const val PREFS_NAME = "TradingAccountPrefs"

        const val PREF_TYPE = "PREF_TYPE"
        const val PREF_ACCOUNT_NAME = "PREF_ACCOUNT_NAME"
        const val PREF_ACCOUNT_NUMBER = "PREF_ACCOUNT_NUMBER"
        const val PREF_ACCOUNT_CURRENCY_CODE = "PREF_ACCOUNT_CURRENCY_CODE"
        const val PREF_IS_DEMO = "PREF_IS_DEMO"
        const val PREF_ADDITIONAL_INSTRUMENT_IDS = "PREF_ADDITIONAL_INSTRUMENT_IDS"

        // account number used for trading account authorization
        const val PREF_ACCOUNT_NUMBER_FOR_AUTHORIZATION = "PREF_ACCOUNT_NUMBER_FOR_AUTHORIZATION"

    }
}
