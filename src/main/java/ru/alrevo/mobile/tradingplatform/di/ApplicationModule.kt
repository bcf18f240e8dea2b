/*
 * Binds interfaces to their implementations for the trading graph; because each binding is
 * TradingScope, one instance is shared per TradingComponent.
 */
package ru.alrevo.mobile.tradingplatform.di

import android.app.Application
import android.content.Context
import dagger.Binds
import dagger.Module
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureTogglesImpl
import ru.alrevo.mobile.tradingplatform.util.resources.AndroidResourceReader
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

@Module
abstract class ApplicationModule {

    /**
     * The Application given to the component builder is exposed as a Context under the
     * ApplicationContext qualifier.
     */
    @Binds
    @TradingScope
    @ApplicationContext
    abstract fun bindApplicationContext(application: Application): Context

    @Binds
    @TradingScope
    abstract fun bindFeatureToggles(featureToggles: FeatureTogglesImpl): FeatureToggles

    @Binds
    @TradingScope
    abstract fun bindResourceReader(resourceReader: AndroidResourceReader): ResourceReader
}
