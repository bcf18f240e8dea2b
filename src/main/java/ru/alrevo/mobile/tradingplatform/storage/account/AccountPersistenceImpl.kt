/*
 * Keeps trading accounts and the active account id in in-memory stores, and saves one last
 * successfully authorized account and a last-switch id in the default SharedPreferences. Memory
 * queries come in a sync form (select) and a live form (selectLive observables), filtered by id,
 * demo flag or platform. The saved account is written field by field under the companion keys,
 * removed with the same keys and rebuilt by getLastSuccessfullyAuthorizedAccountSync. Each write
 * or clear pushes onto preferencesWriteTrigger, so getLastSuccessfullyAuthorizedAccount re-reads
 * and emits the current value. getByIdIncludingLastAuthorizedSync looks in memory first and then
 * at the saved account.
 */
package ru.alrevo.mobile.tradingplatform.storage.account

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import javax.inject.Inject
import ru.alrevo.mobile.tradingplatform.di.ApplicationContext
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.ALLOWS_MT5_TRADING
import ru.alrevo.mobile.tradingplatform.storage.MemoryStore
import ru.alrevo.mobile.tradingplatform.storage.entity.Account
import ru.alrevo.mobile.tradingplatform.util.resources.getDouble
import ru.alrevo.mobile.tradingplatform.util.resources.putDouble

class AccountPersistenceImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val featureToggles: FeatureToggles
) : AccountPersistence {

    /**
     * The lambda supplies each account's id as the key for the store's unique constraint.
     */
    private val accountListStore = MemoryStore.createWithUniqueConstraint<Account> { it.id }
    /**
     * Holds the active account id; saveActiveId keeps it to a single entry.
     */
    private val activeAccountStore = MemoryStore.create<String>()

    override fun replace(account: Account) = accountListStore.insertOrReplace(account)

    override fun insertOrReplace(accounts: List<Account>) {
        // An empty list fails here with IllegalArgumentException before the store is touched.
        require(!accounts.isNullOrEmpty())
        accountListStore.insertOrReplace(accounts)
    }

    override fun deleteAll() = accountListStore.deleteAll()

    override fun getByIdSync(id: String): Account? = accountListStore.select { it.id == id }
        .firstOrNull()

    /**
     * Emits Optional.None while no account with this id is stored, and emits again as the store
     * changes.
     */
    override fun getById(id: String): Observable<Optional<Account>> =
        accountListStore.selectLive { it.id == id }
            .map { it.firstOrNull().toOptional() }

    override fun getAll(): Observable<List<Account>> = accountListStore.selectLive()

    override fun getAllSync(): List<Account> = accountListStore.select()

    /**
     * && binds tighter than ||, so an account is tradable if tradingIsEnabled is set, or if its
     * platformType contains "mt5" and the toggle check is true. contains is a substring test, so
     * any platform name holding "mt5" qualifies. A null platformTypes applies no platform filter,
     * while an empty list matches nothing. Example: a non-demo "mt5" account with tradingIsEnabled
     * false, includeDemo false and the toggle on passes every check.
     */
    override fun getByPlatform(
        includeDemo: Boolean,
        platformTypes: List<String>?
    ): Observable<List<Account>> = accountListStore.selectLive {
        // MT5 accounts count as tradable when the feature toggle allows MT5 trading
        val isTradingEnabled = it.tradingIsEnabled || it.platformType.contains("mt5") &&
                featureToggles.isFeatureEnabled(ALLOWS_MT5_TRADING) == true
        (includeDemo || !it.isDemo) && (platformTypes == null || platformTypes.contains(
            it.platformType
        )) && isTradingEnabled
    }

    override fun getAllDemo(): Observable<List<Account>> = accountListStore.selectLive { it.isDemo }

    override fun getAllReal(): Observable<List<Account>> = accountListStore.selectLive { !it.isDemo }

    /**
     * Clearing before inserting leaves one id, which getActiveIdSync and getActiveId read as the
     * first element. Both steps run within one inTransaction block.
     */
    override fun saveActiveId(id: String) {
        activeAccountStore.inTransaction {
            deleteAll()
            insertOrReplace(id)
        }
    }

    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * The default Unit gives each new subscriber an immediate emission, so it reads the current
     * preferences at once. toSerialized lets accept be called from several threads.
     */
    private val preferencesWriteTrigger = BehaviorRelay.createDefault(Unit).toSerialized()

    /**
     * Leverages are stored as strings because SharedPreferences only holds string sets, and a set
     * keeps no order, so duplicates collapse.
     */
    private fun toStringSortedSet(list: List<Int>): Set<String> {
        return list.map {
            it.toString()
        }
            .toSet()
    }

    /**
     * Restores ascending order lost in the string set, e.g. {"100", "50"} becomes [50, 100]. toInt
     * throws NumberFormatException on a non-integer entry.
     */
    private fun toSortedIntList(set: Set<String>): List<Int> {
        return set.map {
            it.toInt()
        }
            .sortedBy { it }
    }

    override fun setLastSuccessfullyAuthorizedAccount(account: Account) {
        // The first apply is Kotlin's scope function on the editor. The trailing apply() commits
        // it, updating the in-memory preferences at once and writing to disk asynchronously.
        preferences.edit().apply {
            putString(KEY_ACCOUNT_ID, account.id)
            putString(KEY_ACCOUNT_NUMBER, account.number)
            putString(KEY_ACCOUNT_SERVER_NAME, account.serverDisplayName)
            putBoolean(KEY_ACCOUNT_IS_FAVORITE, account.isFavorite)
            putBoolean(KEY_ACCOUNT_IS_DEMO, account.isDemo)
            putString(KEY_ACCOUNT_PLATFORM_TYPE, account.platformType)
            putBoolean(KEY_ACCOUNT_TRADING_IS_ENABLED, account.tradingIsEnabled)
            putString(KEY_ACCOUNT_CURRENCY_CODE, account.currencyCode)
            putDouble(KEY_ACCOUNT_BALANCE, account.balance)
            putString(KEY_ACCOUNT_EQUITY, account.equity)
            // a missing leverage is stored as 0
            putLong(KEY_ACCOUNT_LEVERAGE, account.leverage ?: 0L)
            putStringSet(KEY_ACCOUNT_AVAILABLE_LEVERAGES, toStringSortedSet(account.availableLeverages))
            putString(KEY_ACCOUNT_TYPE_DISPLAY_NAME, account.accountTypeName)
        }.apply()
        // Fires after the commit so the re-read in getLastSuccessfullyAuthorizedAccount already
        // sees the new values.
        preferencesWriteTrigger.accept(Unit)
    }

    /**
     * Removes exactly the keys that setLastSuccessfullyAuthorizedAccount writes; the last-switch
     * id is left in place.
     */
    override fun clearLastSuccessfullyAuthorizedAccount() {
        preferences.edit().apply {
            remove(KEY_ACCOUNT_ID)
            remove(KEY_ACCOUNT_NUMBER)
            remove(KEY_ACCOUNT_SERVER_NAME)
            remove(KEY_ACCOUNT_IS_FAVORITE)
            remove(KEY_ACCOUNT_IS_DEMO)
            remove(KEY_ACCOUNT_PLATFORM_TYPE)
            remove(KEY_ACCOUNT_TRADING_IS_ENABLED)
            remove(KEY_ACCOUNT_CURRENCY_CODE)
            remove(KEY_ACCOUNT_BALANCE)
            remove(KEY_ACCOUNT_EQUITY)
            remove(KEY_ACCOUNT_LEVERAGE)
            remove(KEY_ACCOUNT_AVAILABLE_LEVERAGES)
            remove(KEY_ACCOUNT_TYPE_DISPLAY_NAME)
        }.apply()
        // Subscribers re-read and receive Optional.None, because the id key is gone.
        preferencesWriteTrigger.accept(Unit)
    }

    /**
     * Returns null when no id is saved. If the id is present but number, server name, platform,
     * currency or equity is missing, error throws IllegalStateException.
     */
    override fun getLastSuccessfullyAuthorizedAccountSync(): Account? =
        preferences.getString(KEY_ACCOUNT_ID, null)?.let { accountId ->
            val number =
                preferences.getString(KEY_ACCOUNT_NUMBER, null) ?: error("missing account field")
            val serverName =
                preferences.getString(KEY_ACCOUNT_SERVER_NAME, null) ?: error("missing account field")
            // Booleans fall back to false, so a missing flag reads as not favorite, not demo and
            // trading disabled.
            val isFavorite = preferences.getBoolean(KEY_ACCOUNT_IS_FAVORITE, false)
            val isDemo = preferences.getBoolean(KEY_ACCOUNT_IS_DEMO, false)
            val platformType =
                preferences.getString(KEY_ACCOUNT_PLATFORM_TYPE, null) ?: error("missing account field")
            val currencyCode =
                preferences.getString(KEY_ACCOUNT_CURRENCY_CODE, null) ?: error("missing account field")
            val balance = preferences.getDouble(KEY_ACCOUNT_BALANCE, 0.0)
            val equity = preferences.getString(KEY_ACCOUNT_EQUITY, null) ?: error("missing account field")
            val tradingIsEnabled = preferences.getBoolean(KEY_ACCOUNT_TRADING_IS_ENABLED, false)
            // A missing leverage reads back as 0 rather than null, matching what the setter stores
            // for a null leverage.
            val leverage = preferences.getLong(KEY_ACCOUNT_LEVERAGE, 0L)
            // The set is converted through toSortedIntList, so the list comes back ascending.
            val availableLeverages =
                preferences.getStringSet(KEY_ACCOUNT_AVAILABLE_LEVERAGES, emptySet())
                    ?.let { toSortedIntList(it) }
                    ?: emptyList()
            val accountTypeDisplayName = preferences.getString(KEY_ACCOUNT_TYPE_DISPLAY_NAME, "")
            return@let Account(
                id = accountId,
                number = number,
                serverDisplayName = serverName,
                isFavorite = isFavorite,
                isDemo = isDemo,
                platformType = platformType,
                tradingIsEnabled = tradingIsEnabled,
                balance = balance,
                equity = equity,
                currencyCode = currencyCode,
                leverage = leverage,
                availableLeverages = availableLeverages,
                accountTypeName = accountTypeDisplayName
            )
        }

    /**
     * map runs on whichever thread called accept, since no scheduler is applied here.
     */
    override fun getLastSuccessfullyAuthorizedAccount(): Observable<Optional<Account>> {
        return preferencesWriteTrigger
            .map { getLastSuccessfullyAuthorizedAccountSync().toOptional() }
    }

    /**
     * Falls back to the saved account only when its id matches. Example: asking for "42" with no
     * "42" in memory and "42" saved returns the saved account; if "7" is saved, it returns null.
     */
    override fun getByIdIncludingLastAuthorizedSync(accountId: String): Account? {
        return getByIdSync(accountId) ?: getLastSuccessfullyAuthorizedAccountSync()
            ?.takeIf { account -> account.id == accountId }
    }

    override fun deleteActiveId() {
        activeAccountStore.deleteAll()
    }

    override fun getActiveIdSync(): String? = activeAccountStore.select().firstOrNull()

    override fun getActiveId(): Observable<Optional<String>> = activeAccountStore.selectLive()
        .map { it.firstOrNull().toOptional() }

    /**
     * Passing null to putString removes the key, so getLastSwitchAccountIdSync then returns null.
     * This write does not fire preferencesWriteTrigger, because that observable never reads this
     * key.
     */
    override fun setLastSwitchAccountId(accountId: String?) {
        preferences.edit().apply {
            putString(KEY_LAST_SWITCH_ACCOUNT_ID, accountId)
        }.apply()
    }

    override fun getLastSwitchAccountIdSync(): String? {
        return preferences.getString(KEY_LAST_SWITCH_ACCOUNT_ID, null)
    }

    /**
     * The keys used by set, clear and read must stay identical; a new saved field needs a put, a
     * remove and a get under the same key.
     */
    private companion object {
        private const val KEY_ACCOUNT_ID = "key_last_account_id"
        private const val KEY_ACCOUNT_NUMBER = "key_last_account_number"
        private const val KEY_ACCOUNT_SERVER_NAME = "key_last_account_server_name"
        private const val KEY_ACCOUNT_IS_FAVORITE = "key_last_account_favorite"
        private const val KEY_ACCOUNT_IS_DEMO = "key_last_account_demo"
        private const val KEY_ACCOUNT_PLATFORM_TYPE = "key_last_account_platform"
        private const val KEY_ACCOUNT_TRADING_IS_ENABLED = "key_last_account_trading_is_enabled"
        private const val KEY_ACCOUNT_CURRENCY_CODE = "key_last_account_currency"
        private const val KEY_ACCOUNT_BALANCE = "key_last_account_balance"
        private const val KEY_ACCOUNT_EQUITY = "key_last_account_equity"
        private const val KEY_ACCOUNT_LEVERAGE = "key_last_account_leverage"
        private const val KEY_ACCOUNT_AVAILABLE_LEVERAGES = "key_last_account_available_leverages"
        private const val KEY_ACCOUNT_TYPE_DISPLAY_NAME = "key_account_type_display_name"
        private const val KEY_LAST_SWITCH_ACCOUNT_ID = "key_last_switch_account_id"
    }
}

/**
 * These top-level keys hold the same strings as the companion keys and so name the same preference
 * entries; changing a string in one place only would make them point to different entries.
 */
private const val PREF_KEY_LAST_SWITCH_ACCOUNT_ID = "key_last_switch_account_id"
private const val PREF_KEY_LAST_SUCCESSFULLY_AUTH_ACCOUNT_ID = "key_last_account_id"
private const val PREF_KEY_LAST_SUCCESSFULLY_AUTH_ACCOUNT_NUMBER = "key_last_account_number"
private const val PREF_KEY_LAST_SUCCESSFULLY_AUTH_ACCOUNT_LEVERAGE = "key_last_account_leverage"
private const val PREF_KEY_LAST_SUCCESSFULLY_AUTH_ACCOUNT_EQUITY = "key_last_account_equity"
private const val PREF_KEY_LAST_SUCCESSFULLY_AUTH_ACCOUNT_BALANCE = "key_last_account_balance"
private const val PREF_KEY_LAST_SUCCESSFULLY_AUTH_ACCOUNT_CURRENCY = "key_last_account_currency"
private const val PREF_KEY_LAST_SUCCESSFULLY_AUTH_ACCOUNT_DEMO = "key_last_account_demo"
private const val PREF_KEY_ACCOUNT_TYPE_DISPLAY_NAME = "key_account_type_display_name"
private const val PREF_KEY_LAST_SUCCESSFULLY_AUTH_ACCOUNT_PLATFORM = "key_last_account_platform"
private const val PREF_KEY_LAST_SUCCESSFULLY_AUTH_ACCOUNT_SERVER_NAME = "key_last_account_server_name"
private const val PREF_KEY_LAST_SUCCESSFULLY_AUTH_ACCOUNT_TRADING_IS_ENABLED = "key_last_account_trading_is_enabled"
private const val PREF_KEY_LAST_SUCCESSFULLY_AUTH_ACCOUNT_FAVORITE = "key_last_account_favorite"
private const val PREF_KEY_LAST_SUCCESSFULLY_AUTH_ACCOUNT_AVAILABLE_LEVERAGES =
    "key_last_account_available_leverages"
