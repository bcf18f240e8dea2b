/*
 * Holds app-wide device, build and install identifiers, and the environment flags other layers
 * read. Build and package facts are captured when the object is constructed. The installation ID,
 * client token and install time are loaded from the PreferenceRepository, or created and saved
 * there, once attachPrefRepository is called. Vendor and advertising IDs are fetched on demand,
 * and any found before the repository is attached wait in lazyVars until readVars flushes them.
 * Several setters and initVersionName copy values into the companion object so code without an
 * instance can read them.
 */
package ru.alrevo

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.lang.ref.SoftReference
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import ru.alrevo.common.injection.components.packageInfo
import ru.alrevo.common.preference.Key
import ru.alrevo.common.preference.PreferenceRepository
import ru.alrevo.common.utils.isFXTM
import ru.alrevo.money_transaction_form.repository.account.entity.Account

private const val ALREVO_USER_AGENT = "Alrevo Mobile Android App"

const val FXTM_USER_AGENT = "FXTM Trader Android App"

/**
 * определеляет общие параметры приложения, доступные во всех слоях
 * должен содержать только общие или платформенные зависимые данные, но не код.
 */
class AppConfig(context: Context) {

    lateinit var appName: String
    lateinit var operatorCountryCode: String
    lateinit var phoneCountryCode: String
    lateinit var localeDevice: Locale
    lateinit var localeApp: String

    private var prefs: PreferenceRepository? = null
    /**
     * A soft reference, so each get() may return null; initVersionName then falls back to "-1",
     * and appsFlyerId becomes null.
     */
    private val refAppContext = SoftReference(context.applicationContext)
    private var advertisingId: String? = null
    private var vendorId: String? = null
    var appInstallationId: String? = null
    var firebaseToken: String? = null
    var clientToken: String? = null
    internal val deviceName = Build.MODEL
    internal val devicePlatform = "android"
    internal fun getVersionName(): String = instanceVersionNameValue
    internal val platformVersion = Build.VERSION.RELEASE

    /**
     * Property initializers run in declaration order, so refAppContext is already set when
     * initVersionName runs; getVersionName returns this cached value.
     */
    private val instanceVersionNameValue = initVersionName()
    internal val versionCode = packageInfo(context, "-1") { packageInfo -> packageInfo.versionCode.toString() }
    internal val timezone = TimeZone.getDefault().id

    internal val appsFlyerId =
            refAppContext.get()?.let { AppsFlyerLib.getInstance().getAppsFlyerUID(it) }

    var mobileAppId: Int = -1
    var theme: Int = -1
    /**
     * -1 marks "not yet read"; readVars replaces it only while it still holds -1.
     */
    var installTime: Long? = -1

    // Also updates the shared companion value
    var isDebug: Boolean = true
        set(value) {
            Companion.isDebug = value
            field = value
        }

    var environment: Environment = Environment.TRUNK
        set(value) {
            field = value
            Companion.environment = field
        }

    var chatApplicationId: String = ""

    /**
     * Chosen once from the build flavor; it cannot change at runtime.
     */
    val userAgent: String =
            if (isFXTM(BuildConfig.FLAVOR))
                FXTM_USER_AGENT
            else
                ALREVO_USER_AGENT

    var isForgotPasswordEnabled: Boolean = true
        set(value) {
            field = value
            Companion.isForgotPasswordEnabled = field
        }

    /**
     * Holds IDs discovered before a repository is attached, keyed by preference key.
     */
    private val lazyVars = mutableMapOf<String, String>()

    /**
     * Must run before the stored IDs are available; until then appInstallationId and clientToken
     * stay null.
     */
    internal fun attachPrefRepository(prefRepo: PreferenceRepository) {

        prefs = prefRepo
        readVars(prefs!!)
    }

    private fun initVersionName(): String {
        val versionName = refAppContext.get()?.let {
            packageInfo(it, "-1") { packageInfo -> packageInfo.versionName }
        } ?: "-1"
        versionName.also { AppConfig.versionName = it }
        return versionName
    }

    /**
     * A stored value wins; otherwise a new one is generated and saved, so the same IDs survive
     * restarts. Fields the caller has already set are left as they are and are not written.
     */
    private fun readVars(prefs: PreferenceRepository) {

        if (appInstallationId == null) {
            if (prefs.has(Key.APP_INSTALLATION_ID))
                appInstallationId =
                        prefs.restore(Key.APP_INSTALLATION_ID, String::class.java)
            else {
                appInstallationId = UUID.randomUUID().toString()
                prefs.save(Key.APP_INSTALLATION_ID, appInstallationId)
            }
        }

        if (clientToken == null) {
            if (prefs.has(Key.CLIENT_TOKEN))
                clientToken =
                        prefs.restore(Key.CLIENT_TOKEN, String::class.java)
            else {
                clientToken = UUID.randomUUID().toString()
                prefs.save(Key.CLIENT_TOKEN, clientToken)
            }
        }

        if (installTime != null && installTime == -1L) {
            if (prefs.has(Key.INSTALL_DATE))
                installTime =
                        prefs.restore(Key.INSTALL_DATE, Long::class.java, -1L)

            else {
                installTime = System.currentTimeMillis()
                prefs.save(Key.INSTALL_DATE, installTime)
            }
        }

        // These three are only restored here, never generated; the init methods below produce
        // vendor and advertising IDs.
        if (firebaseToken == null && prefs.has(Key.FIREBASE_TOKEN))
            firebaseToken =
                    prefs.restore(Key.FIREBASE_TOKEN, String::class.java)

        if (vendorId == null && prefs.has(Key.VENDOR_ID))
            vendorId = prefs.restore(Key.VENDOR_ID, String::class.java)

        if (advertisingId == null && prefs.has(Key.ADVERT_ID))
            advertisingId = prefs.restore(Key.ADVERT_ID, String::class.java)

        // Runs after the restores, so IDs queued earlier are written even when older stored values
        // were just loaded.
        flushLazyVars(prefs)
    }

    /**
     * Returns the cached value when present. Otherwise it reads ANDROID_ID, caches it and persists
     * it through addLazyVar. On an exception it returns null and leaves vendorId unset, so the
     * next call tries again.
     */
    internal fun initAngGetVendorId(): String? {
        return if (this.vendorId != null) this.vendorId
        else try {
            this.vendorId = Settings.Secure.getString(
                    refAppContext.get()?.contentResolver,
                    Settings.Secure.ANDROID_ID
            )
            vendorId?.let { addLazyVar(Key.VENDOR_ID, it) }
            vendorId
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    //do this function on io-thread, cause ID check it multithread task
    internal fun initAngGetAdvertId(): String? {

        return if (advertisingId != null)
            advertisingId
        else
            try {
                advertisingId =
                        AdvertisingIdClient.getAdvertisingIdInfo(refAppContext.get()!!)?.id
                advertisingId?.let { addLazyVar(Key.ADVERT_ID, it) }
                advertisingId
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
    }

    /**
     * Example: with prefs still null, addLazyVar(Key.VENDOR_ID, "x") only queues the value; once
     * prefs is attached, the same call saves it straight away.
     */
    private fun addLazyVar(key: String, value: String) {

        if (prefs == null)
            lazyVars[key] = value
        prefs?.save(key, value)
    }

    /**
     * Clearing keeps later flushes from writing the same values again.
     */
    private fun flushLazyVars(prefRepo: PreferenceRepository) {

        lazyVars.forEach {
            prefRepo.save(it.key, it.value)
        }
        lazyVars.clear()
    }

    /**
     * Each constant carries a lowercase string form in value.
     */
    enum class Environment(val value: String) {
        DEBUG("debug"), TRUNK("trunk"), TRUNK2("trunk2"),
        RC("rc"), DEV("dev"), PROD("prod"), CUSTOM("custom"), STAGING("staging")
    }

    /**
     * Process-wide values readable without an AppConfig instance. Only isDebug, environment,
     * isForgotPasswordEnabled and versionName are written by this class.
     */
    companion object {
        var isDebug = false

        var realActiveAccount: Account? = null
        var environment: Environment = Environment.TRUNK
        var versionName = ""

        var isMultiformEnabled: Boolean = false
        var isMultiformDepositEnabled: Boolean = false
        var multiformDepositEnabledPaymentSystems = emptyList<String>()
        var isMultiformWithdrawalEnabled: Boolean = false
        var multiformWithdrawEnabledPaymentSystems = emptyList<String>()
        var isMultiformTransferEnabled: Boolean = false
        var isForgotPasswordEnabled: Boolean = true
        var isRegSuccessScreenEnabled: Boolean = true
        var isTransactionHistoryEnabled: Boolean = true
        var isContentCardsEnabled: Boolean = false
        var isSmoochChatEnabled: Boolean = false
        var isNewUploadDocumentsEnabled: Boolean = false
    }

}
