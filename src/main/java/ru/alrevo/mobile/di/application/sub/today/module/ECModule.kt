/*
 * Wires the EC presenters around a single ECFiltersManager built from SharedPreferencesUtil.
 * Because that manager is @TodayScope, the filter, item and section presenters all receive the
 * same manager instance within the scope. The Vp, filter and detail presenters are scoped as well.
 * The item and section presenters are rebuilt on each injection.
 */
package ru.alrevo.mobile.di.application.sub.today.module

import dagger.Module
import dagger.Provides

import ru.alrevo.mobile.commons.SharedPreferencesUtil
import ru.alrevo.mobile.commons.network.TodayNetworkService
import ru.alrevo.mobile.content.pages.today.events_calendar.detail.ECDetailPresenter
import ru.alrevo.mobile.content.pages.today.events_calendar.detail.PresenterDetailEC
import ru.alrevo.mobile.content.pages.today.events_calendar.vp.ECVpPresenter
import ru.alrevo.mobile.content.pages.today.events_calendar.vp.PresenterVpEC
import ru.alrevo.mobile.content.pages.today.events_calendar.vp.filter.ECFilterPresenter
import ru.alrevo.mobile.content.pages.today.events_calendar.vp.filter.ECFiltersManager
import ru.alrevo.mobile.content.pages.today.events_calendar.vp.filter.PresenterFilterEC
import ru.alrevo.mobile.content.pages.today.events_calendar.vp.item.ECVpItemPresenter
import ru.alrevo.mobile.content.pages.today.events_calendar.vp.item.PresenterVpItemEC
import ru.alrevo.mobile.content.pages.today.sections.events_calendar.PresenterSectionEC
import ru.alrevo.mobile.content.pages.today.sections.events_calendar.SectionECPresenter
import ru.alrevo.mobile.di.application.sub.today.TodayScope

@Module
class ECModule {

    @TodayScope
    @Provides
    internal fun providePresenterVpEc(): PresenterVpEC = ECVpPresenter()

    @Provides
    internal fun providePresenterVpItemEc(service: TodayNetworkService, filterManager: ECFiltersManager)
            : PresenterVpItemEC =
        ECVpItemPresenter(service, filterManager)

    @Provides
    internal fun providePresenterSectionItemEc(service: TodayNetworkService, filterManager: ECFiltersManager)
            : PresenterSectionEC =
        SectionECPresenter(service, filterManager)

    /**
     * The cast sets the provider's return type. Without it Kotlin would infer ECFilterPresenter,
     * and Dagger would bind the concrete class, leaving PresenterFilterEC unbound.
     */
    @TodayScope
    @Provides
    internal fun providePreseenterFilterEc(filterManager: ECFiltersManager) =
        ECFilterPresenter(filterManager) as PresenterFilterEC

    @Provides
    @TodayScope
    internal fun providePresenterDetailEc(): PresenterDetailEC = ECDetailPresenter()

    /**
     * The return type is inferred as ECFiltersManager, which is the key the other providers here
     * inject.
     */
    @TodayScope
    @Provides
    internal fun provideFiltersHolder(preferences: SharedPreferencesUtil) = ECFiltersManager(preferences)

}
