/*
 * Builds one scoped RateAppHelper from the Context and two fixed integers, then hands it to a
 * section presenter that is recreated on each injection.
 */
package ru.alrevo.mobile.di.application.sub.today.module

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.alrevo.mobile.commons.RateAppHelper
import ru.alrevo.mobile.content.pages.today.sections.rate_app.PresenterSectionRateApp
import ru.alrevo.mobile.content.pages.today.sections.rate_app.SectionRateAppPresenter
import ru.alrevo.mobile.di.application.sub.today.TodayScope

@Module
class RateAppModule {

    /**
     * The two integers are fixed here, so every consumer in this scope shares one helper with the
     * same settings.
     */
    @Provides
    @TodayScope
    internal fun provideRateAppReminder(context: Context): RateAppHelper =
        RateAppHelper(context, 4, 20)

    @Provides
    internal fun providePresenterRateApp(rateAppHelper: RateAppHelper): PresenterSectionRateApp =
        SectionRateAppPresenter(rateAppHelper)

}
