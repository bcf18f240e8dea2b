/*
 * Binds the single @TodayScope presenter for the other section to its interface; it has no
 * dependencies, so Dagger creates it once per scoped component.
 */
package ru.alrevo.mobile.di.application.sub.today.module

import dagger.Module
import dagger.Provides

import ru.alrevo.mobile.content.pages.today.sections.other.PresenterSectionOther
import ru.alrevo.mobile.content.pages.today.sections.other.SectionOtherPresenter
import ru.alrevo.mobile.di.application.sub.today.TodayScope

@Module
class OtherModule {

    @TodayScope
    @Provides
    internal fun providePresenterSectionOther(): PresenterSectionOther =
        SectionOtherPresenter()

}
