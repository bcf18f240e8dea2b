/*
 * Dagger subcomponent for the Today section that merges ten modules: events calendar, RateApp,
 * analytics, BecomeClient, both news kinds, CB and interest rates, other bindings and networking.
 * It performs member injection for the section's fragments and its two filter activities. Bindings
 * marked @TodayScope are created once per built component, so screens injected from the same
 * instance share them, while a newly built component starts fresh. Each screen must call its
 * inject overload before reading any injected member.
 */
package ru.alrevo.mobile.di.application.sub.today

import dagger.Subcomponent
import ru.alrevo.mobile.content.pages.today.TodayFragment
import ru.alrevo.mobile.content.pages.today.analytics.detail.AnalyticsDetailFragment
import ru.alrevo.mobile.content.pages.today.analytics.vp.AnalyticsVpFragment
import ru.alrevo.mobile.content.pages.today.analytics.vp.item.AnalyticsVpItemFragment
import ru.alrevo.mobile.content.pages.today.cb_rates.CbRatesFragment
import ru.alrevo.mobile.content.pages.today.cb_rates.detail.CbRatesDetailFragment
import ru.alrevo.mobile.content.pages.today.cb_rates.detail.vp.CbRatesDetailVpItemFragment
import ru.alrevo.mobile.content.pages.today.company_news.detail.CompanyNewsDetailFragment
import ru.alrevo.mobile.content.pages.today.company_news.vp.CompanyNewsVpFragment
import ru.alrevo.mobile.content.pages.today.company_news.vp.item.CompanyNewsVpItemFragment
import ru.alrevo.mobile.content.pages.today.events_calendar.detail.ECDetailFragment
import ru.alrevo.mobile.content.pages.today.events_calendar.vp.ECVpFragment
import ru.alrevo.mobile.content.pages.today.events_calendar.vp.filter.ECFilterActivity
import ru.alrevo.mobile.content.pages.today.events_calendar.vp.item.ECVpItemFragment
import ru.alrevo.mobile.content.pages.today.fin_news.FinNewsFragment
import ru.alrevo.mobile.content.pages.today.fin_news.detail.FinNewsDetailFragment
import ru.alrevo.mobile.content.pages.today.fin_news.filter.FinNewsFilterActivity
import ru.alrevo.mobile.content.pages.today.interest_rates.detail.InterestRatesDetailFragment
import ru.alrevo.mobile.content.pages.today.interest_rates.vp.InterestRatesFragment
import ru.alrevo.mobile.content.pages.today.interest_rates.vp.item.InterestRatesVpItemFragment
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

/**
 * Module order in this list has no effect on resolution. A type bound by two of these modules
 * fails at compile time as a duplicate binding.
 */
@TodayScope
@Subcomponent(
    modules = [
        ECModule::class,
        RateAppModule::class,
        AnalyticsModule::class,
        BecomeClientModule::class,
        FinNewsModule::class,
        CbRatesModule::class,
        InterestRateModule::class,
        CompanyNewsModule::class,
        OtherModule::class,
        TodayNetworkModule::class,
    ],
)
interface TodayComponent {

    /**
     * Each setter replaces the module instance Dagger would otherwise create. A module without a
     * usable no-argument constructor must be set before build(), or build() throws
     * IllegalStateException.
     */
    @Subcomponent.Builder
    interface Builder {
        fun build(): TodayComponent

        fun rateAppModule(rateAppModule: RateAppModule): Builder
        fun analyticsModule(analyticsModule: AnalyticsModule): Builder
        fun becomeClientModule(becomeClientModule: BecomeClientModule): Builder
        fun finNewsModule(finNewsModule: FinNewsModule): Builder
        fun companyNewsModule(companyNewsModule: CompanyNewsModule): Builder
        /**
         * The setter name differs from the module type; Dagger matches setters by parameter type,
         * so the name is free.
         */
        fun eventsCalendarModule(ecModule: ECModule): Builder
        fun cbRatesModule(cbRatesModule: CbRatesModule): Builder
        fun interestRateModule(interestRate: InterestRateModule): Builder
        fun otherModule(interestRate: OtherModule): Builder
        fun networkModule(networkModule: TodayNetworkModule): Builder
    }

    fun inject(todayFragment: TodayFragment)
    fun inject(analyticsDetailFragment: AnalyticsDetailFragment)
    fun inject(analyticsFragment: AnalyticsVpFragment)
    fun inject(analyticsVpItemFragment: AnalyticsVpItemFragment)
    fun inject(cbRatesFragment: CbRatesFragment)
    fun inject(cbRatesDetailFragment: CbRatesDetailFragment)
    fun inject(cbRatesDetailVpItemFragment: CbRatesDetailVpItemFragment)
    fun inject(companyNewsDetailFragment: CompanyNewsDetailFragment)
    fun inject(companyNewsVpFragment: CompanyNewsVpFragment)
    fun inject(companyNewsVpItemFragment: CompanyNewsVpItemFragment)
    fun inject(ecDetailFragment: ECDetailFragment)
    fun inject(ecVpFragment: ECVpFragment)
    /**
     * Activities are injected through the same component as fragments, so they share any
     * TodayScope instances held by that component.
     */
    fun inject(ecFilterActivity: ECFilterActivity)
    fun inject(ecVpItemFragment: ECVpItemFragment)
    fun inject(finNewsFragment: FinNewsFragment)
    fun inject(finNewsDetailFragment: FinNewsDetailFragment)
    fun inject(finNewsFilterActivity: FinNewsFilterActivity)
    fun inject(interestRatesDetailFragment: InterestRatesDetailFragment)
    fun inject(interestRatesFragment: InterestRatesFragment)
    fun inject(interestRatesVpItemFragment: InterestRatesVpItemFragment)
}
