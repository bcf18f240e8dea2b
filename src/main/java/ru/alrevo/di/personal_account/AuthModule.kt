/*
 * Builds the account-scoped objects behind the authorization screens. The network config and
 * account manager come from the SDK, and one AccountRouter is created and handed to both the
 * account manager and every presenter. Each interactor wraps IAuthService with the app config and,
 * for some flows, the network config. Presenters combine the router, the preference repository and
 * their interactor, and a few also take the GeeTest interactor. Since every binding is
 * @AccountScope, presenters that ask for the same interactor type share one instance, such as
 * LoginPassInteractor between the login and captcha presenters and ChPassInteractor between both
 * forced-change presenters.
 */
package ru.alrevo.di.personal_account

import dagger.Module
import dagger.Provides

import ru.alrevo.AlrevoSdk
import ru.alrevo.AppConfig
import ru.alrevo.common.preference.PreferenceRepository
import ru.alrevo.personal_account.common.manager.AccountManager
import ru.alrevo.personal_account.common.network.AccountNetConfig
import ru.alrevo.personal_account.common.router.AccountRouter
import ru.alrevo.personal_account.common.router.IPersonalAccountRouter
import ru.alrevo.personal_account.components.authorization.captcha.CaptchaPresenter
import ru.alrevo.personal_account.components.authorization.captcha.ICaptchaPresenter
import ru.alrevo.personal_account.components.authorization.change_pass.forced.ChPassInteractor
import ru.alrevo.personal_account.components.authorization.change_pass.forced.change.ChPassPresenter
import ru.alrevo.personal_account.components.authorization.change_pass.forced.change.IChPassPresenter
import ru.alrevo.personal_account.components.authorization.change_pass.forced.code.ChPassCodePresenter
import ru.alrevo.personal_account.components.authorization.change_pass.forced.code.IChPassCodePresenter
import ru.alrevo.personal_account.components.authorization.change_pass.reset.IResetPassPresenter
import ru.alrevo.personal_account.components.authorization.change_pass.reset.ResetPassPresenter
import ru.alrevo.personal_account.components.authorization.change_pass.reset.code.IResetPassCodePresenter
import ru.alrevo.personal_account.components.authorization.change_pass.reset.code.ResetPassCodeInteractor
import ru.alrevo.personal_account.components.authorization.change_pass.reset.code.ResetPassCodePresenter
import ru.alrevo.personal_account.components.authorization.common.network.IAuthService
import ru.alrevo.personal_account.components.authorization.login_pass.ILoginPassPresenter
import ru.alrevo.personal_account.components.authorization.login_pass.LoginPassInteractor
import ru.alrevo.personal_account.components.authorization.login_pass.LoginPassPresenter
import ru.alrevo.personal_account.components.authorization.pin_finger.IPincodePresenter
import ru.alrevo.personal_account.components.authorization.pin_finger.PinFingerInteractor
import ru.alrevo.personal_account.components.authorization.pin_finger.PinFingerPresenter
import ru.alrevo.personal_account.components.authorization.second_step.ISecondStepPresenter
import ru.alrevo.personal_account.components.authorization.second_step.SecondStepInteractor
import ru.alrevo.personal_account.components.authorization.second_step.SecondStepPresenter
import ru.alrevo.personal_account.components.geetest.GeeTestInteractor
import ru.alrevo.personal_account.components.registration.reg_complete.RegSuccessPresenter
import ru.alrevo.personal_account.components.registration.reg_complete.RegSuccessPresenterImpl

@Module
class AuthModule {

    /**
     * Reads the SDK's network config; AuthNetworkModule takes its base URL from it, and three
     * interactors below receive it directly.
     */
    @Provides
    @AccountScope
    fun provideNetworkInfo(sdk: AlrevoSdk): AccountNetConfig = sdk.accountNetConfig

    /**
     * Scoped, so this one router is what the account manager and all presenters below navigate
     * through for the life of the component.
     */
    @Provides
    @AccountScope
    fun provideAuthRouter(): IPersonalAccountRouter = AccountRouter()

    /**
     * Has a side effect on the SDK's manager: the scoped router is assigned when AccountManager is
     * first requested in this component, for example while building the login presenter. A later
     * component that requests the manager assigns its own router to whatever sdk.accountManager
     * returns then.
     */
    @Provides
    @AccountScope
    fun providePersonalAccountManager(sdk: AlrevoSdk, router: IPersonalAccountRouter): AccountManager {
        val accountManager = sdk.accountManager
        accountManager.personalAccountRouter = router
        return accountManager
    }

    /**
     * The only presenter in this module that receives the account manager; it also gets the
     * GeeTest interactor.
     */
    @Provides
    @AccountScope
    fun provideLoginPassPresenter(router: IPersonalAccountRouter, pref: PreferenceRepository, accountManager: AccountManager,
                                  appConfig: AppConfig, interactor: LoginPassInteractor, geeTestInteractor: GeeTestInteractor): ILoginPassPresenter {
        return LoginPassPresenter(router, pref, accountManager, appConfig, interactor, geeTestInteractor)
    }

    /**
     * Also injected into the captcha presenter, so the captcha and login-password screens work on
     * one interactor instance within a component.
     */
    @Provides
    @AccountScope
    fun provideLoginPassInteractor(authService: IAuthService, appConfig: AppConfig, accountNetConfig: AccountNetConfig): LoginPassInteractor {
        return LoginPassInteractor(authService, appConfig, accountNetConfig)
    }

    @Provides
    @AccountScope
    fun providePincodePresenter(router: IPersonalAccountRouter, pref: PreferenceRepository, interactor: PinFingerInteractor): IPincodePresenter {
        return PinFingerPresenter(router, pref, interactor)
    }

    /**
     * The registration-success presenter needs only the router and preferences, with no
     * interactor.
     */
    @Provides
    @AccountScope
    fun provideRegSuccessPresenter(router: IPersonalAccountRouter, pref: PreferenceRepository): RegSuccessPresenter {
        return RegSuccessPresenterImpl(router, pref)
    }

    /**
     * Unlike the login, forced-change and reset-code interactors, this one and the second-step
     * interactor are built without the network config.
     */
    @Provides
    @AccountScope
    fun providePinCodeInteractor(authService: IAuthService, appConfig: AppConfig): PinFingerInteractor {
        return PinFingerInteractor(authService, appConfig)
    }

    @Provides
    @AccountScope
    fun provideSecondStepPresenter(router: IPersonalAccountRouter, pref: PreferenceRepository,
                                   interactor: SecondStepInteractor, geeTestInteractor: GeeTestInteractor): ISecondStepPresenter {
        return SecondStepPresenter(router, pref, interactor, geeTestInteractor)
    }

    @Provides
    @AccountScope
    fun provideSecondStepInteractor(authService: IAuthService, appConfig: AppConfig): SecondStepInteractor {
        return SecondStepInteractor(authService, appConfig)
    }

    /**
     * Reuses LoginPassInteractor instead of a captcha-specific one, so changing that interactor
     * affects both screens.
     */
    @Provides
    @AccountScope
    fun provideCaptchaPresenter(router: IPersonalAccountRouter, pref: PreferenceRepository,
                                interactor: LoginPassInteractor): ICaptchaPresenter {
        return CaptchaPresenter(router, pref, interactor)
    }

    @Provides
    @AccountScope
    fun provideChPassPresenter(router: IPersonalAccountRouter, pref: PreferenceRepository,
                                       interactor: ChPassInteractor): IChPassPresenter {
        return ChPassPresenter(router, pref, interactor)
    }

    @Provides
    @AccountScope
    fun provideChPassCodePresenter(router: IPersonalAccountRouter, pref: PreferenceRepository,
                                               interactor: ChPassInteractor): IChPassCodePresenter {
        return ChPassCodePresenter(router, pref, interactor)
    }

    /**
     * Shared by the change and code presenters above, so both forced-change steps call into one
     * instance.
     */
    @Provides
    @AccountScope
    fun provideChPassInteractor(authService: IAuthService, appConfig: AppConfig,
                                        accountNetConfig: AccountNetConfig): ChPassInteractor {
        return ChPassInteractor(authService, appConfig, accountNetConfig)
    }

    /**
     * The reset-password entry presenter gets no interactor; only the code step below receives
     * one.
     */
    @Provides
    @AccountScope
    fun provideFgPassPresenter(router: IPersonalAccountRouter, pref: PreferenceRepository): IResetPassPresenter {
        return ResetPassPresenter(router, pref)
    }

    @Provides
    @AccountScope
    fun provideFgPassCodePresenter(router: IPersonalAccountRouter, pref: PreferenceRepository,
                                           interactor: ResetPassCodeInteractor, geeTestInteractor: GeeTestInteractor): IResetPassCodePresenter {
        return ResetPassCodePresenter(router, pref, interactor, geeTestInteractor)
    }

    /**
     * Built with the network config as well as the auth service and app config, like the login and
     * forced-change interactors.
     */
    @Provides
    @AccountScope
    fun provideFgPassInteractor(authService: IAuthService, appConfig: AppConfig,
                                        accountNetConfig: AccountNetConfig): ResetPassCodeInteractor {
        return ResetPassCodeInteractor(authService, appConfig, accountNetConfig)
    }
}
