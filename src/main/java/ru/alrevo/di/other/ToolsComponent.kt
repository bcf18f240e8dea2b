/*
 * Dagger subcomponent that builds the tools-screen graph from ToolsModule and ToolsNetworkModule.
 * Within one ToolsComponent, every ToolsScope binding is created once and shared. Callers either
 * inject the two fragments and ClientDetailsManager, or pull the confirmation-code presenter and
 * view-model providers from it directly.
 */
package ru.alrevo.di.other

import dagger.Subcomponent
import javax.inject.Provider
import ru.alrevo.ClientDetailsManager
import ru.alrevo.common.toolsFragments.fragments.confirmationCode.ConfirmationCodeFragment
import ru.alrevo.common.toolsFragments.fragments.confirmationCode.IConfirmationCodePresenter
import ru.alrevo.common.toolsFragments.fragments.contacts.AlrevoContactsFragment
import ru.alrevo.common.toolsFragments.fragments.contacts.ContactsViewModel
import ru.alrevo.common.toolsFragments.fragments.verificationCode.VerificationCodeViewModel

@Subcomponent(modules = [ToolsModule::class, ToolsNetworkModule::class])
@ToolsScope
interface ToolsComponent {
    fun inject(code: ConfirmationCodeFragment)
    fun inject(clientInfoManager: ClientDetailsManager)
    fun inject(contacts: AlrevoContactsFragment)

    fun provideConfirmationCodePresenter(): IConfirmationCodePresenter

    /**
     * A Provider defers building the view model until get() is called.
     */
    fun contactsViewModel(): Provider<ContactsViewModel>

    fun verificationCodeViewModel(): Provider<VerificationCodeViewModel>

    /**
     * Both modules have no-argument constructors, so Dagger creates them itself when the matching
     * setter is not called before build().
     */
    @Subcomponent.Builder
    interface Builder {
        fun build(): ToolsComponent
        fun toolsModule(toolsModule: ToolsModule): Builder
        fun networkModule(networkModule: ToolsNetworkModule): Builder
    }
}
