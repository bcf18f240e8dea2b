/*
 * Keeps the trading Dagger graph in process-wide mutable properties and creates it on demand.
 * initTradingComponent must run first: it sets up the IxveVio charting library, builds
 * TradingComponent from the passed objects, stores it and starts the connectivity watcher.
 * initTradingFlowComponent then builds the child flow graph from the stored component. The
 * Context.tradingComponent extension reads the same property and fails while it is still null.
 */
package ru.alrevo.mobile.tradingplatform.di

import android.app.Application
import com.ixvevio.charting.visuals.IxveVioSurface
import com.ixvevio.extensions.builders.IxveVioBuilder
import ru.alrevo.AlrevoSdk
import ru.alrevo.analytics.app_performance.BaseAppPerformance
import ru.alrevo.common.network.ErrorHandler
import ru.alrevo.common.network.SessionExpiredHandler
import ru.alrevo.common.utils.decrypt
import ru.alrevo.mobile.tradingplatform.core.locale.LocaleProvider
import ru.alrevo.mobile.tradingplatform.domain.connectivity.TradingServiceConnectivityWatcher
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.AppRemoteConfig
import ru.alrevo.mobile.tradingplatform.ui.di.TradingFlowComponent
import ru.alrevo.mobile.tradingplatform.ui.main.TradingEventMediator
import timber.log.Timber

/** Trading components Holder */
object TradingComponentsHolder {

    /**
     * Stays null until initTradingComponent builds the graph.
     */
    var tradingComponent: TradingComponent? = null

    /**
     * Replaced with a new instance on every initTradingFlowComponent call.
     */
    var tradingFlowComponent: TradingFlowComponent? = null

    @Suppress(
        "LongParameterList"
    )
    fun initTradingComponent(
        application: Application,
        alrevoSdk: AlrevoSdk,
        tradingEventMediator: TradingEventMediator,
        remoteConfig: AppRemoteConfig,
        appPerformance: BaseAppPerformance,
        localeProvider: LocaleProvider,
        errorHandler: ErrorHandler,
        sessionExpiredHandler: SessionExpiredHandler,
    ) {
        // Only the first call does anything: later arguments are ignored and IxveVio is not
        // configured again.
        if (tradingComponent == null) {
            configureIxveVio(application)
            val component = DaggerTradingComponent
                .builder()
                .application(application)
                .sdk(alrevoSdk)
                .accountMediator(tradingEventMediator)
                .remoteConfig(remoteConfig)
                .appPerformance(appPerformance)
                .localeProvider(localeProvider)
                .errorHandler(errorHandler)
                .sessionExpiredHandler(sessionExpiredHandler)
                .build()
            // The component is stored before the watcher starts. If start throws, the exception
            // leaves this method but the component is kept, so later calls skip initialization and
            // the watcher is not started again.
            tradingComponent = component
            configureConnectivityWatcher(component.tradingServiceConnectivityWatcher())
        }
    }

    /**
     * Throws IllegalStateException if initTradingComponent has not run; otherwise it builds a new
     * flow component and overwrites any earlier one.
     */
    fun initTradingFlowComponent() {
        checkNotNull(tradingComponent) { "trading component not initialized" }.also { tradingComponent ->
            tradingFlowComponent = tradingComponent.tradingFlowComponent().build()
        }
    }

    private fun configureIxveVio(application: Application) {
        // Licensing or IxveVio init failures are logged and swallowed, so the component is still
        // built.
        try {
            // The license key is decrypted from the embedded string and set before
            // IxveVioBuilder.init. If either decrypt or setRuntimeLicenseKey throws, init is
            // skipped as well, because all three calls share this try block.
            IxveVioSurface.setRuntimeLicenseKey(decrypt("x6xRo8gFcj5ZyxihwED9RON6UOrvNeUJd1mQEg0x4PKPGDy68BE7FnirzRGh1owgiyhSh8fItTzCOY0TelzR8LfHNGoXVYW+BHzxdqXyCQxh0QsVECiy5Hcl447m3BClQsCSUAmbHrgPqbeZCmSFlG2K06Y9jXIIoNYMT7rILYACjZxTBh/6DNgU1Pf4wp2E9mfDg6v25DV1zo8q5am/qh2bL5DMaDkpoiKKEXDe4KUUQ1qDRNedS14tN53IbbmUpNVT1ukC8E5vAPmKb2phZzwYOASQ7xyKVcNiRXUSJby1+FROj3PF+Ju+auQZrWLcwSda4tglqnflc4JTFKk3sc8Oi6eZtwxJqLbAM8TcTvPOSZlNemMi5jLgfUcuxA5rT3kvVswLndXhPuBjdA9IeF7YOWpkwx/8UqKt7GgG/p1NpEILXX8XGVTTzRo2Eyh8KZUpKNqePjdxbChDM3I3Shc39CzmqnCOe/Gp19Qqhl80cA+5/xtdkonfiSeXrFiHOhXPAG2gK3LMLB+b5OA/DNgL8plTL+4kErN/rUoO/9F2JLU8V+xb2qzr480AGVIBPxU0oVV2EgqQikK9beFE8yzWPUuGY76dWjsF4KVmu03Q/uKngxXAk7UAiOWxY6KGfK8JTACqKgy="))
            IxveVioBuilder.init(application)
        } catch (e: Exception) {
            // Only Exception subclasses are caught; an Error still propagates out of
            // initTradingComponent.
            Timber.e(e, "License key error")
        }
    }

    /**
     * Starts the watcher taken from the new component; it is called once, right after the
     * component is stored.
     */
    private fun configureConnectivityWatcher(watcher: TradingServiceConnectivityWatcher) {
        watcher.start()
    }
}
