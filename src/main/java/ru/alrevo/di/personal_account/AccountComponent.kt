/*
 * Declares the account-scoped child graph that serves login, password change and reset, and
 * registration. It draws bindings from the auth, registration and their network modules. Its
 * inject methods fill the @Inject fields of the SDK object, the account manager, the account
 * activity, each registration widget and each authorization and registration controller. Callers
 * obtain it through the Builder, then call inject on each object once it exists and before its
 * injected fields are read.
 */
package ru.alrevo.di.personal_account

import dagger.Subcomponent

import ru.alrevo.AlrevoSdk
import ru.alrevo.personal_account.common.AccountActivity
import ru.alrevo.personal_account.common.manager.AccountManager
import ru.alrevo.personal_account.components.authorization.captcha.CaptchaController
import ru.alrevo.personal_account.components.authorization.change_pass.forced.change.ChPassController
import ru.alrevo.personal_account.components.authorization.change_pass.forced.code.ChPassCodeController
import ru.alrevo.personal_account.components.authorization.change_pass.reset.ResetPassController
import ru.alrevo.personal_account.components.authorization.change_pass.reset.code.ResetPassCodeController
import ru.alrevo.personal_account.components.authorization.end_auth.EndController
import ru.alrevo.personal_account.components.authorization.login_pass.LoginPassController
import ru.alrevo.personal_account.components.authorization.pin_finger.PinFingerController
import ru.alrevo.personal_account.components.authorization.second_step.SecondStepController
import ru.alrevo.personal_account.components.registration.flon_dialog.FlonDialogController
import ru.alrevo.personal_account.components.registration.reg_code.RegistrationCodeController
import ru.alrevo.personal_account.components.registration.reg_complete.RegSuccessController
import ru.alrevo.personal_account.components.registration.user_credential.UCredentialController
import ru.alrevo.personal_account.components.registration.widget.user_credential.agreement.AgreementWidget
import ru.alrevo.personal_account.components.registration.widget.user_credential.birthdate.BirthDateWidget
import ru.alrevo.personal_account.components.registration.widget.user_credential.country_city.CountryCityWidget
import ru.alrevo.personal_account.components.registration.widget.user_credential.email.EmailWidget
import ru.alrevo.personal_account.components.registration.widget.user_credential.flon.FLOnWidget
import ru.alrevo.personal_account.components.registration.widget.user_credential.partner_id.PartnerIdWidget
import ru.alrevo.personal_account.components.registration.widget.user_credential.password.PasswordWidget
import ru.alrevo.personal_account.components.registration.widget.user_credential.phone.PhoneWidget

@AccountScope
@Subcomponent(modules = [AuthModule::class, AuthNetworkModule::class, RegModule::class,
    RegNetworkModule::class])
interface AccountComponent {

    /**
     * Members injection works on the declared parameter type, so a subclass of any of these types
     * gets only the fields of the listed class and its supertypes unless it has its own inject
     * overload.
     */
    fun inject(alrevoSdk: AlrevoSdk)
    fun inject(accountManager: AccountManager)
    fun inject(accountActivity: AccountActivity)

    fun inject(agreementWidget: AgreementWidget)
    fun inject(birthDateWidget: BirthDateWidget)
    fun inject(countryCityWidget: CountryCityWidget)
    fun inject(phoneEmailWidget: EmailWidget)
    fun inject(flonWidget: FLOnWidget)
    fun inject(partnerIdWidget: PartnerIdWidget)
    fun inject(passwordWidget: PasswordWidget)
    fun inject(phoneEmailWidget: PhoneWidget)

    fun inject(pinCodeController: PinFingerController)
    fun inject(loginPassController: LoginPassController)
    fun inject(captchaDialogController: CaptchaController)
    fun inject(secondStepController: SecondStepController)
    fun inject(endAuthController: EndController)
    fun inject(resetPassController: ResetPassController)
    fun inject(resetPassCodeController: ResetPassCodeController)
    fun inject(chPassCodeController: ChPassCodeController)
    fun inject(chPassController: ChPassController)

    fun inject(uCredentialController: UCredentialController)
    fun inject(flonConfirmDialogController: FlonDialogController)
    fun inject(regSuccessController: RegSuccessController)
    fun inject(registrationCodeController: RegistrationCodeController)

    /**
     * Only AuthModule and AuthNetworkModule can be supplied. Dagger creates any module not passed
     * here itself, which works when the module has a no-argument constructor, as both of these do,
     * so calling the two setters is optional.
     */
    @Subcomponent.Builder
    interface Builder {
        fun authModule(authModule: AuthModule): Builder
        fun networkModule(networkModule: AuthNetworkModule): Builder
        fun build(): AccountComponent
    }
}
