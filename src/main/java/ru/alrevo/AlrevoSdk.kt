package ru.alrevo

import android.app.Activity
import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import ru.alrevo.analytics.mobstat.MobstatPresenter
import ru.alrevo.analytics.mobstat.network.MobstatNetConfig
import ru.alrevo.common.incomingAction.SdkActionHandler
import ru.alrevo.common.incomingAction.base.IIncomingActionHandler
import ru.alrevo.common.log.Log
import ru.alrevo.common.network.SdkOkClient
import ru.alrevo.common.network.proxy.ProxyManager
import ru.alrevo.common.preference.PreferenceRepository
import ru.alrevo.common.startupDataUpdater.SdkStartupUpdater
import ru.alrevo.common.toolsFragments.fragments.contacts.ContactsManager
import ru.alrevo.common.toolsFragments.fragments.contacts.chat.ChatManager
import ru.alrevo.documents.DocumentsManager
import ru.alrevo.money_transaction_form.manager.MoneyTransactionFormManager
import ru.alrevo.new_compose_screens.authorization.data.AuthorizationPrefs
import ru.alrevo.payment.PaymentManager
import ru.alrevo.personal_account.common.manager.AccountManager
import ru.alrevo.personal_account.common.network.AccountNetConfig
import javax.inject.Inject

/**
 * The SDK: one process-wide instance, made by [Companion.Builder], that holds the account, payment,
 * money transaction, contacts and documents managers, the configs of its hosts and its HTTP client.
 *
 * Its members are read both as properties and, Java-style, through getX(), so each such property
 * has a getX() function beside it.
 */
class AlrevoSdk private constructor(
    val context: Context,
    appConfig: AppConfig,
    accountNetConfig: AccountNetConfig,
    mobstatNetConfig: MobstatNetConfig
) {

    @get:JvmName("appConfig")
    val appConfig: AppConfig = appConfig

    @get:JvmName("accountNetConfig")
    val accountNetConfig: AccountNetConfig = accountNetConfig

    val mobstatNetConfig: MobstatNetConfig = mobstatNetConfig

    @Inject
    lateinit var mobstat: MobstatPresenter

    @Inject
    lateinit var prefRepository: PreferenceRepository

    @Inject
    lateinit var authorizationPrefs: AuthorizationPrefs

    @Inject
    lateinit var actionHandler: SdkActionHandler

    @Inject
    lateinit var domainUpdater: SdkStartupUpdater

    @Inject
    lateinit var proxyManager: ProxyManager

    @get:JvmName("accountManager")
    lateinit var accountManager: AccountManager
        private set

    @get:JvmName("payManager")
    lateinit var payManager: PaymentManager
        private set

    lateinit var moneyTransactionManager: MoneyTransactionFormManager
        private set

    @get:JvmName("contactsManager")
    lateinit var contactsManager: ContactsManager
        private set

    /**
     * Made on first use; [clearDocumentsManager] drops it when the documents flow ends.
     */
    private var documentsManagerInstance: DocumentsManager? = null

    val documentsManager: DocumentsManager
        get() = documentsManagerInstance ?: DocumentsManager().also { documentsManagerInstance = it }

    /**
     * Keeps the client details; it fetches them only after [initClientDetailsManager].
     */
    val clientDetailsManager = ClientDetailsManager()

    /**
     * The client SdkOkClient holds at the moment, which changes when a proxy is set up.
     */
    @get:JvmName("okHttpClient")
    val okHttpClient: OkHttpClient
        get() = SdkOkClient.client

    val globalActionHandler: IIncomingActionHandler
        get() = actionHandler

    val startupUpdater: SdkStartupUpdater
        get() = domainUpdater

    fun getAppConfig(): AppConfig = appConfig

    fun getAccountNetConfig(): AccountNetConfig = accountNetConfig

    fun getAccountManager(): AccountManager = accountManager

    fun getPayManager(): PaymentManager = payManager

    fun getContactsManager(): ContactsManager = contactsManager

    fun getOkHttpClient(): OkHttpClient = okHttpClient

    /**
     * Called once the managers exist: the details are refreshed on every login and reset on
     * logout.
     */
    fun initClientDetailsManager() {
        ComponentHolder.getToolsComponent().inject(clientDetailsManager)
        clientDetailsManager.init(accountManager)
    }

    fun clearDocumentsManager() {
        documentsManagerInstance = null
    }

    /**
     * Opens the support chat on top of [activity].
     */
    fun startChatActivity(activity: Activity) {
        ChatManager(context, accountManager, appConfig).apply {
            initiateChat()
            openChatActivity(activity)
        }
    }

    /**
     * Turns collecting crash reports on or off; without Firebase set up this does nothing.
     */
    fun enableFirebaseLogs(enable: Boolean) {
        try {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enable)
        } catch (e: Exception) {
            Log.e(this, e)
        }
    }

    private fun initManagers() {
        appConfig.attachPrefRepository(prefRepository)
        accountManager = AccountManager(context, prefRepository, authorizationPrefs, appConfig.isDebug)
        payManager = PaymentManager(context, appConfig.isDebug)
        moneyTransactionManager = MoneyTransactionFormManager(context)
        contactsManager = ContactsManager(prefRepository)
    }

    companion object {

        private var sdk: AlrevoSdk? = null

        /**
         * The instance the last [Builder.build] made; reading it before that throws.
         */
        @get:JvmName("instance")
        val instance: AlrevoSdk
            get() = checkNotNull(sdk) { "AlrevoSdk is not built yet" }

        @JvmStatic
        fun getInstance(): AlrevoSdk = instance

        /**
         * Collects the configs of the SDK; [build] makes the SDK from them.
         */
        class Builder(private val context: Context) {

            lateinit var appConfig: AppConfig

            lateinit var accountNetConfig: AccountNetConfig

            lateinit var mobstatNetConfig: MobstatNetConfig

            var networkInterceptors: MutableList<Interceptor>? = null

            var disableSSlCheck: Boolean = false

            /**
             * The instance is published first, because the SDK's Dagger graph hands it out while
             * the managers are being made. The host domains are looked up again unless the
             * search for the fastest host has already finished.
             */
            fun build(isForChina: Boolean, isHostSearchCompleted: Boolean): AlrevoSdk {
                val appContext = context.applicationContext ?: context
                val alrevoSdk = AlrevoSdk(appContext, appConfig, accountNetConfig, mobstatNetConfig)
                sdk = alrevoSdk
                SdkOkClient.init(appContext, appConfig, networkInterceptors, disableSSlCheck)
                ComponentHolder.init(appContext)
                ComponentHolder.getSdkComponent().inject(alrevoSdk)
                alrevoSdk.initManagers()
                if (!isHostSearchCompleted) {
                    alrevoSdk.domainUpdater.updateDomains(
                        isForChina,
                        appConfig.localeApp,
                        appContext,
                        accountNetConfig
                    )
                }
                return alrevoSdk
            }
        }
    }
}
