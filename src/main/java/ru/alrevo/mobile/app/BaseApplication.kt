/*
 * Starts the app process. It sets the locale and device ID in every process, but the rest runs
 * only in the main process. There it configures logging, RxJava errors and Firebase, starts the
 * remote config fetch, and blocks onCreate until a reachable backend host is found. Only then does
 * it build and inject the DI components. Remote config results for backend URLs are posted to
 * FindFastestHostService's LiveData, and executed orders and relayed push messages are turned into
 * system notifications. Process lifecycle callbacks track foreground state and attach the chat
 * listener only while the app is resumed.
 */
package ru.alrevo.mobile.app

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import base.Event
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.gojuno.koptional.None
import com.gojuno.koptional.rxjava2.filterSome
import com.gojuno.koptional.toOptional
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.jakewharton.processphoenix.ProcessPhoenix
import extensions.initAppLocale
import extensions.initDeviceID
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import ru.alrevo.AlrevoSdk
import ru.alrevo.analytics.app_performance.AppPerformance
import ru.alrevo.analytics.app_performance.BaseAppPerformance
import ru.alrevo.analytics.app_performance.ON_START_FIND_STABLE_NEAREST_CLIENT_API_ENDPOINT
import ru.alrevo.common.log.Log
import ru.alrevo.common.network.ErrorHandler
import ru.alrevo.common.network.SessionExpiredHandler
import ru.alrevo.common.toolsFragments.fragments.contacts.NotificationConstructor
import ru.alrevo.common.toolsFragments.fragments.contacts.chat.SmoochChatManager
import ru.alrevo.mobile.commons.LocaleManager
import ru.alrevo.mobile.commons.model.RequestModifierInfo
import ru.alrevo.mobile.commons.storage.RequestModifierInfoRepositoryImpl
import ru.alrevo.mobile.content.a_splash.FindFastestHostService
import ru.alrevo.mobile.content.a_splash.RemoteBackendUrls
import ru.alrevo.mobile.content.a_splash.findAliveGateway
import ru.alrevo.mobile.content.pages.personalAccount.environments.EnvironmentManager
import ru.alrevo.mobile.di.ComponentsHolder
import ru.alrevo.mobile.extensions.notificationManager
import ru.alrevo.mobile.logging.FirebaseNonCriticalLoggingTree
import ru.alrevo.mobile.promotion.tracker.TrackerInitializer
import ru.alrevo.mobile.push.PushMessagesRelay
import ru.alrevo.mobile.push.buildNotification
import ru.alrevo.mobile.push.createNotificationChannel
import ru.alrevo.mobile.push.entity.PushMessage
import ru.alrevo.mobile.push.mapper.toPushMessageModel
import ru.alrevo.mobile.remoteconfig.BACKEND_URLS
import ru.alrevo.mobile.tradingplatform.core.locale.LocaleProvider
import ru.alrevo.mobile.tradingplatform.di.TradingComponentsHolder
import ru.alrevo.mobile.tradingplatform.repository.TradingService
import ru.alrevo.mobile.tradingplatform.repository.entity.order.ExecutedRegularOrder
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.AppRemoteConfig
import ru.alrevo.mobile.tradingplatform.ui.main.TradingEventMediator
import timber.log.Timber

/**
 * Registered as a process-wide lifecycle observer and used as Coil's image loader factory.
 */
class BaseApplication : MultiDexApplication(), LifecycleObserver, ImageLoaderFactory {

    @Inject
    lateinit var notificationConstructor: NotificationConstructor
    @Inject
    lateinit var alrevoSdk: AlrevoSdk
    @Inject
    lateinit var pushMessagesRelay: PushMessagesRelay
    @Inject
    lateinit var tradingEventMediator: TradingEventMediator
    @Inject
    lateinit var localeProvider: LocaleProvider
    @Inject
    lateinit var errorHandler: ErrorHandler
    @Inject
    lateinit var appPerformance: BaseAppPerformance
    @Inject
    lateinit var sessionExpiredHandler: SessionExpiredHandler

    /**
     * Written only by the ON_START and ON_STOP callbacks below, so it reflects the whole process
     * rather than a single activity.
     */
    private var isForeground = false


    /**
     * First created inside initializeRemoteConfig; the host search and the trading component then
     * reuse this same instance.
     */
    val remoteConfig: AppRemoteConfig by lazy { createRemoteConfig() }

    override fun attachBaseContext(base: Context) {
        // AppSingleton gets its LocaleManager before the base context is attached, so the
        // AppSingleton.localeManager read later in onCreate finds it set.
        AppSingleton.init(LocaleManager(base, LocaleManager.availableTranslations))
        super.attachBaseContext(localeManager.attachBaseContext(base))
    }

    override fun onCreate() {
        super.onCreate()
        initAppLocale(this)
        initDeviceID()

        // Locale and device ID are still set in every process; all setup below is skipped in
        // secondary processes and in the ProcessPhoenix restart process.
        if (!isMainProcess() || ProcessPhoenix.isPhoenixProcess(this)) {
            return
        }

        // Wires this class's @OnLifecycleEvent methods to app-wide start, stop, resume and pause
        // events.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Set before anything else uses RxJava, so undeliverable errors are logged instead of
        // reaching the thread's uncaught exception handler.
        rxErrorHandle()
        configureLogging()

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // Forces the light theme whatever the system night mode is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        FirebaseApp.initializeApp(this)
        initDebugBuild()

        // This local shadows the injected appPerformance field, which is still unset at this
        // point; the trading component later receives the injected one through
        // this.appPerformance.
        val appPerformance = AppPerformance()

        val repositoryImpl = RequestModifierInfoRepositoryImpl(this.applicationContext)
        val requestModifierInfo = repositoryImpl.requestModifierInfo
        val langForMobileVersion = AppSingleton.localeManager.langForMobileVersion
        val environmentManager = EnvironmentManager(this.applicationContext)
        val clientData = repositoryImpl.geClientData()

        TrackerInitializer.init(this, clientData)
        appPerformance.setEnvironment(environmentManager.currentEnvironment.name)

        // Must come before the host search, which reads remoteConfig and the backend URLs this
        // fetch posts.
        initializeRemoteConfig(environmentManager)

        // The trace measures only the blocking host search.
        appPerformance.startTrace(ON_START_FIND_STABLE_NEAREST_CLIENT_API_ENDPOINT)
        runBlocking {
            onCreateTask(langForMobileVersion, requestModifierInfo, environmentManager, this@BaseApplication)
        }
        appPerformance.stopTrace(ON_START_FIND_STABLE_NEAREST_CLIENT_API_ENDPOINT)

        // Injection only happens here, after runBlocking returns.
        ComponentsHolder.initAppComponent(this).inject(this)

        TradingComponentsHolder.initTradingComponent(
            this,
            alrevoSdk,
            tradingEventMediator,
            remoteConfig,
            this.appPerformance,
            this.localeProvider,
            this.errorHandler,
            this.sessionExpiredHandler
        )

        // If the trading component or its service is missing, startup fails with an exception and
        // no notification stream or chat is set up.
        TradingComponentsHolder.tradingComponent
            ?.tradingService()
            ?.let {
                configurePushNotificationsBuilding(it)
                SmoochChatManager.initZendeskSmoochChat(this, alrevoSdk.getAppConfig())
            }
            ?: run {
                throw IllegalStateException("trading service is null!")
            }
    }

    /**
     * The pre-launch component keeps one config, so the trading component built later reads the
     * same instance.
     */
    private fun createRemoteConfig(): AppRemoteConfig =
        ComponentsHolder.createPreLaunchComponent().provideAppRemoteConfig()

    /**
     * Starts the search for a live backend host; runBlocking in onCreate waits until the first
     * host answers or every ping has failed.
     */
    private fun CoroutineScope.onCreateTask(
        locale: String,
        requestModifierInfo: RequestModifierInfo,
        environmentManager: EnvironmentManager,
        context: Context
    ) {
        findAliveGateway(
            requestModifierInfo,
            context,
            environmentManager,
            locale,
            remoteConfig,
            FindFastestHostService.getAppInstallSourceDetails(context)
        )
    }

    /**
     * A null process name counts as not the main process, so onCreate then returns early.
     */
    private fun isMainProcess() = packageName == getCurrentProcessName()

    private fun getCurrentProcessName(): String? {
        // From API 28 the public getProcessName is used; older versions call a hidden
        // ActivityThread method by reflection, using currentPackageName below JELLY_BEAN_MR2. Any
        // reflection failure yields null.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getProcessName()
        } else try {
            val activityThread = Class.forName("android.app.ActivityThread")
            val methodName =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) "currentProcessName" else "currentPackageName"
            val getProcessName = activityThread.getDeclaredMethod(methodName)
            getProcessName.invoke(null) as String?
        } catch (ignored: Exception) {
            null
        }
    }

    /**
     * Reapplies the app's chosen language so that a system locale change does not override it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        localeManager.changeAppLanguage(localeManager.appLocale.language)
    }

    private fun initDebugBuild() {
    }

    private fun configureLogging() {
        Timber.plant(FirebaseNonCriticalLoggingTree())
    }

    private fun rxErrorHandle() {
        // Only the message is logged, at debug level; the stack trace is dropped.
        RxJavaPlugins.setErrorHandler {
            Log.d(this, "RxJavaPlugins.handler :: " + it.message)
        }
    }


    private fun initializeRemoteConfig(environmentManager: EnvironmentManager) {
        // Backend URLs are parsed only when the prod environment is selected. In other
        // environments a successful fetch posts nothing.
        val resultHandler = if (environmentManager.isProdEnvSelected) {
            {
                try {
                    val backendUrls = Gson().fromJson(remoteConfig.string(BACKEND_URLS), RemoteBackendUrls::class.java)
                    FindFastestHostService.remoteBackendUrlsLiveData.postValue(Event(Result.success(backendUrls)))
                } catch (e: JsonSyntaxException) {
                    FindFastestHostService.remoteBackendUrlsLiveData.postValue(Event(Result.failure(e)))
                }
                Unit
            }
        } else {
            {}
        }

        // Both handlers are assigned before initialize, so a fetch that finishes right away still
        // finds them.
        remoteConfig.onFetchSuccessResult = resultHandler
        remoteConfig.onFetchFailureResult = onFetchFailureResult()
        remoteConfig.initialize()
    }

    /**
     * A failed fetch is passed on like malformed JSON, so SplashActivity waiting for backend_urls
     * goes on to its retry.
     */
    private fun onFetchFailureResult(): (Throwable?) -> Unit = { error ->
        FindFastestHostService.remoteBackendUrlsLiveData.postValue(
            Event(Result.failure(error ?: IllegalStateException("remote config fetch failed")))
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    internal fun onAppBackgrounded() {
        isForeground = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    internal fun onAppForegrounded() {
        isForeground = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    internal fun onResumed() {
        // The chat listener is attached only while some activity is resumed, so
        // notificationConstructor gets chat events only in that window.
        alrevoSdk.contactsManager.addChatEventsListener(notificationConstructor)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    internal fun onPaused() {
        alrevoSdk.contactsManager.removeChatEventsListener()
    }

    /**
     * Reports the state from the last ON_START or ON_STOP; it is false until the first ON_START.
     */
    fun appIsForeground(): Boolean {
        return isForeground
    }

    private fun configurePushNotificationsBuilding(tradingService: TradingService) {
        // Consecutive duplicate executed orders are dropped before they are mapped. They are then
        // merged with relayed push messages, and the merged stream is observed on the io thread.
        // An upstream error becomes None, which filterSome drops, and the stream then completes.
        Observable.merge(
            tradingService.executedRegularOrder()
                .distinctUntilChanged()
                .map { executedOrder: ExecutedRegularOrder -> executedOrder.toPushMessageModel(0, this) },
            pushMessagesRelay.messages()
        )
            .map { maybeMessage: PushMessage -> maybeMessage.toOptional() }
            .observeOn(Schedulers.io())
            .onErrorReturnItem(None)
            .filterSome()
            .subscribe(
                { message -> showNotification(message) },
                { throwable -> Timber.e(throwable, "push message error") }
            )
    }

    /**
     * When createNotificationChannel returns null, only an error is logged, and notify still runs
     * with the message id.
     */
    private fun showNotification(message: PushMessage) {
        createNotificationChannel(message.channelId)
            ?.let(notificationManager::createNotificationChannel)
            ?: run { Timber.e("channel creation not supported for id = ${message.channelId}") }
        notificationManager.notify(message.id, buildNotification(this, message))
    }


    /**
     * Because the Application implements ImageLoaderFactory, Coil calls this to build its shared
     * image loader.
     */
    override fun newImageLoader(): ImageLoader {
        // Uses the platform's default certificate and hostname checks
        val client = OkHttpClient.Builder()
            .build()

        return ImageLoader.Builder(this)
            .okHttpClient(client)
            .build()
    }
}
