/*
 * Binds the become-client section presenter to its interface, built from the account manager in
 * the graph; being unscoped, each injection creates a new presenter.
 */
package ru.alrevo.mobile.di.application.sub.today.module

import dagger.Module
import dagger.Provides

import ru.alrevo.mobile.content.pages.today.sections.become_client.PresenterSectionBecomeClient
import ru.alrevo.mobile.content.pages.today.sections.become_client.SectionBecomeClientPresenter
import ru.alrevo.personal_account.common.manager.AccountManager

@Module
class BecomeClientModule {

    @Provides
    internal fun providePresenterBecomeClient(accountManager: AccountManager): PresenterSectionBecomeClient =
        SectionBecomeClientPresenter(accountManager)

}
