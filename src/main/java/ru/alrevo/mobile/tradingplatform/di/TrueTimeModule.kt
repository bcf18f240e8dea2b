/*
 * Provides one TrueTime instance per TradingComponent, created with TrueTime.build().
 */
package ru.alrevo.mobile.tradingplatform.di

import com.instacart.library.truetime.TrueTime
import dagger.Module
import dagger.Provides

@Module
class TrueTimeModule {

    @Provides
    @TradingScope
    fun provideTrueTime(): TrueTime = TrueTime.build()
}
