/*
 * Supplies the SDK-wide singletons: the AlrevoSdk instance, the Context passed to the module's
 * constructor, AppConfig, two Gson variants, the preference store and handlers built from them.
 * Most providers take Context or AlrevoSdk from this same module, so the module instance given to
 * the component decides which context every one of them sees.
 */
package ru.alrevo.di

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import ru.alrevo.AlrevoSdk
import ru.alrevo.AppConfig
import ru.alrevo.analytics.app_performance.AppPerformance
import ru.alrevo.analytics.app_performance.BaseAppPerformance
import ru.alrevo.common.incomingAction.SdkActionHandler
import ru.alrevo.common.network.SessionExpiredHandler
import ru.alrevo.common.network.proxy.ProxyManager
import ru.alrevo.common.preference.GsonEntityConverter
import ru.alrevo.common.preference.PreferenceRepository
import ru.alrevo.common.toolsFragments.fragments.contacts.chat.SmoochChatManager
import ru.alrevo.new_compose_screens.authorization.data.AuthorizationPrefs
import ru.alrevo.new_compose_screens.authorization.data.AuthorizationPrefsImpl
import ru.alrevo.personal_account.components.authorization.common.network.NullableStringJsonAdapter

@Module
class SdkModule(private val context: Context) {

    @Provides
    @Singleton
    @JvmName("provideSdk\$sdk_alrevoRelease")
    internal fun provideSdk(): AlrevoSdk = AlrevoSdk.getInstance()

    @Provides
    @Singleton
    @JvmName("provideContext\$sdk_alrevoRelease")
    internal fun provideContext(): Context = context

    @Provides
    @Singleton
    fun provideAppInfo(sdk: AlrevoSdk): AppConfig = sdk.appConfig

    @Provides
    @Singleton
    @JvmName("provideGson\$sdk_alrevoRelease")
    internal fun provideGson(): Gson {
        // Unqualified Gson, injected wherever no name is given, including the Retrofit converters
        // and PreferenceRepository; lenient mode accepts loosely formed JSON such as unquoted
        // names or single-quoted strings.
        val b = GsonBuilder()
        b.setLenient()
        return b.create()
    }

    @Provides
    @Singleton
    @Named("NullToDefaultValueAdapter")
    @JvmName("provideCustomGson\$sdk_alrevoRelease")
    internal fun provideCustomGson(): Gson {
        val b = GsonBuilder()
        b.setLenient()
        // Same lenient setup, plus NullableStringJsonAdapter for every String value; consumers
        // must ask for it by the NullToDefaultValueAdapter name.
        b.registerTypeAdapter(String::class.java, NullableStringJsonAdapter())
        return b.create()
    }

    @Provides
    @Singleton
    @JvmName("providePreferenceRepository\$sdk_alrevoRelease")
    internal fun providePreferenceRepository(context: Context, gson: Gson): PreferenceRepository {
        // One private SharedPreferences file named after the app package; entities are stored
        // through GsonEntityConverter using the unqualified Gson.
        val prefs =
            context.getSharedPreferences(context.applicationInfo.packageName, Context.MODE_PRIVATE)
        val converter = GsonEntityConverter(gson)
        return PreferenceRepository(prefs, converter)
    }

    /**
     * The environment name from AppConfig is set once, when the singleton is first created.
     */
    @Provides
    @Singleton
    fun provideAppPerformance(appConfig: AppConfig): BaseAppPerformance =
        AppPerformance().apply { setEnvironment(appConfig.environment.name) }

    @Provides
    @Singleton
    @JvmName("provideIncomingActionHandler\$sdk_alrevoRelease")
    internal fun provideIncomingActionHandler(
        sdk: AlrevoSdk,
        context: Context,
        repo: PreferenceRepository
    ): SdkActionHandler {
        return SdkActionHandler(sdk, context, repo)
    }

    @Provides
    @Singleton
    fun provideAuthorizationPrefs(context: Context): AuthorizationPrefs =
        AuthorizationPrefsImpl(context)

    @Provides
    @Singleton
    @JvmName("provideProxyManager\$sdk_alrevoRelease")
    internal fun provideProxyManager(context: Context) = ProxyManager(context)

    @Provides
    @Singleton
    @JvmName("provideSmoochChatManager\$sdk_alrevoRelease")
    internal fun provideSmoochChatManager() = SmoochChatManager()

    /**
     * Passes the application context rather than the injected one, so this long-lived singleton
     * does not keep whatever context was handed to the module.
     */
    @Provides
    @Singleton
    @JvmName("provideSessionExpiredHandler\$sdk_alrevoRelease")
    internal fun provideSessionExpiredHandler(context: Context, sdk: AlrevoSdk) =
        SessionExpiredHandler(context.applicationContext, sdk.accountManager)

}
