/*
 * Binds the registration screens' presenters and the interactors behind them for Dagger. Most
 * bindings carry @AccountScope, so within one scoped component a single RegistrationInteractor is
 * built and shared by the credential and code presenters, and a single GeeTestInteractor feeds the
 * code presenter. The interactors take IRegService and GeeTestNetworkService, the types
 * RegNetworkModule provides. Dagger works out the order of construction from the parameter lists,
 * so no call order has to be kept by hand.
 */
package ru.alrevo.di.personal_account

import dagger.Module
import dagger.Provides
import ru.alrevo.AppConfig
import ru.alrevo.common.preference.PreferenceRepository
import ru.alrevo.personal_account.common.manager.AccountManager
import ru.alrevo.personal_account.common.network.AccountNetConfig
import ru.alrevo.personal_account.common.router.IPersonalAccountRouter
import ru.alrevo.personal_account.components.geetest.GeeTestInteractor
import ru.alrevo.personal_account.components.geetest.GeeTestNetworkService
import ru.alrevo.personal_account.components.registration.common.RegistrationInteractor
import ru.alrevo.personal_account.components.registration.common.network.IRegService
import ru.alrevo.personal_account.components.registration.flon_dialog.FlonDialogPresenter
import ru.alrevo.personal_account.components.registration.reg_code.IRegistrationCodePresenter
import ru.alrevo.personal_account.components.registration.reg_code.RegistrationCodePresenter
import ru.alrevo.personal_account.components.registration.user_credential.IUCredentialPresenter
import ru.alrevo.personal_account.components.registration.user_credential.UCredentialPresenter
import ru.alrevo.personal_account.components.registration.widget.pdf_documents.widget.IPdfDocumentPresenter
import ru.alrevo.personal_account.components.registration.widget.pdf_documents.widget.PdfDocumentPresenter

@Module
class RegModule {
    /**
     * Returned as the IUCredentialPresenter interface, so injection sites must ask for that type;
     * a request for UCredentialPresenter itself finds no binding here.
     */
    @Provides
    @AccountScope
    fun userCredentialPresenter(
        router: IPersonalAccountRouter,
        preferenceRepository: PreferenceRepository,
        appConfig: AppConfig,
        interactor: RegistrationInteractor,
    ): IUCredentialPresenter {
        return UCredentialPresenter(
            router,
            preferenceRepository,
            appConfig,
            interactor,
        )
    }

    /**
     * Scoped so that the credential and code presenters receive the same interactor, and whatever
     * state it holds, rather than one each.
     */
    @Provides
    @AccountScope
    fun provideCredentialInteractor(
        service: IRegService,
        appConfig: AppConfig,
        accountNetConfig: AccountNetConfig,
    ): RegistrationInteractor {
        return RegistrationInteractor(service, appConfig, accountNetConfig)
    }

    /**
     * Exposed as the concrete FlonDialogPresenter, unlike the other presenters, which are bound by
     * interface.
     */
    @Provides
    @AccountScope
    fun provideFlonDialogPresenter(
        router: IPersonalAccountRouter,
        prefRepository: PreferenceRepository,
        appConfig: AppConfig,
    ): FlonDialogPresenter {
        return FlonDialogPresenter(router, prefRepository, appConfig)
    }

    @Provides
    @AccountScope
    fun provideGeeTestInteractor(
        service: GeeTestNetworkService,
        appConfig: AppConfig,
    ): GeeTestInteractor {
        return GeeTestInteractor(
            service,
            appConfig
        )
    }

    /**
     * Needs both interactors, so it is the only binding here that depends on two other provides
     * methods of this module.
     */
    @Provides
    @AccountScope
    fun provideRegistrationCodePresenter(
        router: IPersonalAccountRouter,
        preferenceRepository: PreferenceRepository,
        interactor: RegistrationInteractor,
        accountManager: AccountManager,
        geetestInteractor: GeeTestInteractor,
        appConfig: AppConfig,
    ): IRegistrationCodePresenter {
        return RegistrationCodePresenter(
            router,
            preferenceRepository,
            interactor,
            accountManager,
            geetestInteractor,
            appConfig
        )
    }

    /**
     * Carries no scope, so every injection of IPdfDocumentPresenter gets a fresh
     * PdfDocumentPresenter.
     */
    @Provides
    fun providePdfPresenter(
        appConfig: AppConfig
    ): IPdfDocumentPresenter {
        return PdfDocumentPresenter(
            appConfig
        )
    }
}
