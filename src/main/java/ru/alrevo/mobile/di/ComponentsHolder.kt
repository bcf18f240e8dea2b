/*
 * Keeps the app's Dagger graph as process-wide state. initAppComponent builds the pre-launch,
 * common and trading components first, then the AppComponent on top of them. The today, rates and
 * personal-account subcomponents are built from the current AppComponent on first access and stay
 * cached until they are released. initAppComponent has to run before any subcomponent getter: with
 * a null appComponent the getters build nothing and then throw on !!. restartAppComponent drops
 * every cached component, so later accesses rebuild them all from a fresh graph.
 */
package ru.alrevo.mobile.di

import android.app.Application

import ru.alrevo.mobile.di.application.AppComponent
import ru.alrevo.mobile.di.application.AppModule
import ru.alrevo.mobile.di.application.DaggerAppComponent
import ru.alrevo.mobile.di.application.RepositoryModule
import ru.alrevo.mobile.di.application.RetrofitModule
import ru.alrevo.mobile.di.application.sub.rates.RatesComponent
import ru.alrevo.mobile.di.application.sub.rates.module.RatesModule
import ru.alrevo.mobile.di.application.sub.rates.module.RatesNetworkModule
import ru.alrevo.mobile.di.application.sub.rates.module.RatesRepositoryModule
import ru.alrevo.mobile.di.application.sub.today.TodayComponent
import ru.alrevo.mobile.di.application.sub.today.module.AnalyticsModule
import ru.alrevo.mobile.di.application.sub.today.module.BecomeClientModule
import ru.alrevo.mobile.di.application.sub.today.module.CbRatesModule
import ru.alrevo.mobile.di.application.sub.today.module.CompanyNewsModule
import ru.alrevo.mobile.di.application.sub.today.module.ECModule
import ru.alrevo.mobile.di.application.sub.today.module.FinNewsModule
import ru.alrevo.mobile.di.application.sub.today.module.InterestRateModule
import ru.alrevo.mobile.di.application.sub.today.module.OtherModule
import ru.alrevo.mobile.di.application.sub.today.module.RateAppModule
import ru.alrevo.mobile.di.application.sub.today.module.TodayNetworkModule
import ru.alrevo.mobile.di.common.CommonComponentManager
import ru.alrevo.mobile.di.personalAcc.PersonalAccComponent
import ru.alrevo.mobile.di.personalAcc.PersonalAccModule
import ru.alrevo.mobile.di.personalAcc.PersonalNetworkModule
import ru.alrevo.mobile.di.personalAcc.PersonalRepoModule
import ru.alrevo.mobile.di.personalAcc.PersonalVmManagerModule
import ru.alrevo.mobile.di.preLaunch.DaggerPreLaunchComponent
import ru.alrevo.mobile.di.preLaunch.PreLaunchComponent
import ru.alrevo.mobile.di.preLaunch.PreLaunchModule
import ru.alrevo.mobile.tradingplatform.di.TradingComponentsHolder

import timber.log.Timber

object ComponentsHolder {

    /**
     * Set only by createAppComponent and cleared by restartAppComponent, so it stays null until
     * initAppComponent has run.
     */
    var appComponent: AppComponent? = null

    private var _personalAccComponent: PersonalAccComponent? = null
    /**
     * Builds the subcomponent only when nothing is cached, so repeated reads share one instance
     * until destroyPersonalAccComponent clears it.
     */
    val personalAccComponent: PersonalAccComponent
        get() = _personalAccComponent ?: personalAccComponent()

    private var _todayComponent: TodayComponent? = null
    val todayComponent: TodayComponent
        get() {
            // When appComponent is still null the let block is skipped, _todayComponent stays null
            // and the !! below throws NullPointerException.
            if (_todayComponent == null)
                appComponent?.let {
                    _todayComponent = it
                        .todayComponentBuilder()
                        .eventsCalendarModule(ECModule())
                        .rateAppModule(RateAppModule())
                        .analyticsModule(AnalyticsModule())
                        .becomeClientModule(BecomeClientModule())
                        .finNewsModule(FinNewsModule())
                        .cbRatesModule(CbRatesModule())
                        .interestRateModule(InterestRateModule())
                        .companyNewsModule(CompanyNewsModule())
                        .otherModule(OtherModule())
                        .networkModule(TodayNetworkModule())
                        .build()
                }
            return _todayComponent!!
        }

    /**
     * Drops only the today subcomponent; the next read of todayComponent builds a new one from the
     * current appComponent.
     */
    fun releaseAnalyticComponent() {
        _todayComponent = null
    }

    private var _ratesComponent: RatesComponent? = null
    val ratesComponent: RatesComponent
        get() {
            if (_ratesComponent == null)
                appComponent?.let {
                    _ratesComponent = it
                        .ratesComponentBuilder()
                        .ratesModule(RatesModule())
                        .ratesRepositoryModule(RatesRepositoryModule())
                        .ratesNetworkModule(RatesNetworkModule())
                        .build()
                }
            return _ratesComponent!!
        }

    fun releaseRatesComponent() {
        _ratesComponent = null
    }

    /**
     * Shared by createPreLaunchComponent and createAppComponent, so the trading component and the
     * AppComponent get the same pre-launch instance and its remote config.
     */
    private var preLaunchComponent: PreLaunchComponent? = null

    fun initAppComponent(application: Application): AppComponent {
        // Double-checked creation: the fast path returns an existing component without locking,
        // and the second check inside the lock stops two threads that both saw null from building
        // two graphs.
        return appComponent ?: synchronized(this) {
            appComponent ?: createAppComponent(application)
        }
    }

    private fun createAppComponent(application: Application): AppComponent {
        // Pre-launch is created first because its remote config is passed to the trading
        // component. createPreLaunchComponent locks on this same object, which the calling thread
        // already holds; JVM monitors are reentrant, so this does not block.
        val preLaunch = createPreLaunchComponent()
        val commonComponent = CommonComponentManager.createComponent(application)
        // This call comes before the builder below, which reads
        // TradingComponentsHolder.tradingComponent with !!, so the trading component has to exist
        // by then.
        TradingComponentsHolder.initTradingComponent(
            application = application,
            alrevoSdk = commonComponent.provideAlrevoSdk(),
            localeProvider = commonComponent.provideLocaleProvider(),
            tradingEventMediator = commonComponent.provideTradingEventMediator(),
            remoteConfig = preLaunch.provideAppRemoteConfig(),
            appPerformance = commonComponent.provideAppPerformance(),
            errorHandler = commonComponent.provideErrorHandler(),
            sessionExpiredHandler = commonComponent.provideSessionExpiredHandler()
        )

        return DaggerAppComponent.builder()
            .appModule(AppModule(application))
            .repositoryModule(RepositoryModule())
            .retrofitModule(RetrofitModule())
            .commonComponent(commonComponent)
            .tradingComponent(TradingComponentsHolder.tradingComponent!!)
            .preLaunchComponent(preLaunch)
            .build()
            .also {
                Timber.d("DaggerAppComponent created")
                // Stored while the lock is still held, so a later initAppComponent call returns
                // this instance instead of building another.
                appComponent = it
            }
    }

    fun restartAppComponent(application: Application) {
        Timber.d("restartAppComponent")
        // Clears every cached component, pre-launch included, so nothing from the old graph
        // survives; subcomponents are rebuilt lazily from the new appComponent on their next
        // access.
        appComponent = null
        preLaunchComponent = null
        _personalAccComponent = null
        _todayComponent = null
        _ratesComponent = null
        initAppComponent(application)
    }

    private fun personalAccComponent(): PersonalAccComponent {
        // Builds unconditionally whenever appComponent is set, so it relies on the
        // personalAccComponent getter to check the cache first; with a null appComponent the !!
        // below throws.
        appComponent?.let {
            _personalAccComponent = it.personalAccComponentBuilder()
                .personalVmManagerModule(PersonalVmManagerModule())
                .personalAccModule(PersonalAccModule())
                .personalNetworkModule(PersonalNetworkModule())
                .personalRepoModule(PersonalRepoModule())
                .build()
        }
        return _personalAccComponent!!
    }

    fun destroyPersonalAccComponent() {
        _personalAccComponent = null
    }

    /**
     * PreLaunch Comp creates synchronously
     * */
    fun createPreLaunchComponent(): PreLaunchComponent {
        // Uses the same double-checked pattern and the same monitor as initAppComponent; after
        // restartAppComponent the next call builds a new instance.
        return preLaunchComponent ?: synchronized(this) {
            preLaunchComponent ?: initPreLaunchComponent()
        }
    }

    private fun initPreLaunchComponent(): PreLaunchComponent {
        return DaggerPreLaunchComponent.builder()
            .preLaunchModule(PreLaunchModule())
            .build().also {
                preLaunchComponent = it
            }
    }
}
