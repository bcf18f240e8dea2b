/*
 * Implements the sign-in, second-step and registration use case on top of the authorization and
 * registration services. It moves every network call onto Dispatchers.IO and turns each raw
 * response into a sealed result for the screen. Login stores the display name in
 * AuthorizationPrefs and, on full success, saves the client data and marks the account manager as
 * signed in. A SECOND_STEP answer leads instead to request2FACode and loginVia2FA, which end with
 * the same signed-in steps. Registration is split into getForm, getGeoIpData, requestRegisterCode
 * and register, and of these only register stores anything; the build flavour and app locale
 * choose which request form is sent and which name pattern isLanguageValid applies.
 */
package ru.alrevo.new_compose_screens.authorization.domain

import extensions.isFxtmBuild
import extensions.isForChinaBuild

import java.util.regex.Pattern

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.alrevo.AlrevoSdk
import ru.alrevo.AppConfig
import ru.alrevo.common.injection.components_sdk.localeIsRuCh
import ru.alrevo.common.injection.components_sdk.localeIsUa
import ru.alrevo.common.preference.Key
import ru.alrevo.common.utils.stringOf
import ru.alrevo.common.utils.toSha1
import ru.alrevo.new_compose_screens.authorization.data.AuthorizationPrefs
import ru.alrevo.new_compose_screens.authorization.data.AuthorizationService
import ru.alrevo.new_compose_screens.authorization.data.RegistrationService
import ru.alrevo.new_compose_screens.authorization.domain.LoginRegisterUseCase.LoginResult
import ru.alrevo.new_compose_screens.authorization.domain.LoginRegisterUseCase.LoginVia2FAResult
import ru.alrevo.new_compose_screens.authorization.domain.LoginRegisterUseCase.RegisterResult
import ru.alrevo.new_compose_screens.authorization.domain.LoginRegisterUseCase.Request2FACodeResult
import ru.alrevo.new_compose_screens.authorization.domain.LoginRegisterUseCase.RequestRegisterCodeResult
import ru.alrevo.personal_account.common.state_observer.AuthState
import ru.alrevo.personal_account.components.authorization.common.network.AuthError
import ru.alrevo.personal_account.components.geetest.models.GeeTestChallenge
import ru.alrevo.personal_account.components.registration.common.network.response.FormResponse
import ru.alrevo.personal_account.components.registration.common.network.response.GeoIPResponse
import ru.alrevo.personal_account.components.registration.reg_code.RegCodeThrough
import ru.alrevo.personal_account.components.registration.widget.user_credential.flon.FLOnValidator

/**
 * Keeps no mutable state of its own: what survives between calls lives in AuthorizationPrefs and
 * in the SDK's preference repository and account manager.
 */
class LoginRegisterUseCaseImpl @Inject constructor(
    private val authorizationPrefs: AuthorizationPrefs,
    private val authorizationService: AuthorizationService,
    private val registrationService: RegistrationService,
    private val appConfig: AppConfig,
    private val alrevoSdk: AlrevoSdk,
) : LoginRegisterUseCase {

    /**
     * Requires appConfig.appInstallationId to be set, because the !! throws NullPointerException
     * before any request is made. With a null geeTestChallenge all four captcha fields are sent as
     * null, and the app locale fills both locale arguments.
     */
    override suspend fun login(login: String, password: String, geeTestChallenge: GeeTestChallenge?): LoginResult = withContext(Dispatchers.IO) {
        val resp = authorizationService.login(
            login,
            password,
            authorizationPrefs.clientToken,
            appConfig.mobileAppId,
            appConfig.appInstallationId!!,
            appConfig.localeApp,
            appConfig.localeApp,
            captchaChallenge = geeTestChallenge?.captchaChallenge,
            captchaSeccode = geeTestChallenge?.captchaSeccode,
            captchaValidate = geeTestChallenge?.captchaValidate,
            captchaHash = geeTestChallenge?.captchaHash
        )
        when {
            // Success needs both the flag and a null or empty error. A response with success true
            // but an error code falls through to the checks below, and an unknown code ends in
            // Failed with the server text.
            resp.success && resp.error.isNullOrEmpty() -> {
                // The display name prefers clientNameOriginal and falls back to clientName when
                // that is empty, so original "" and clientName "B" store "B". With no clientData
                // the stored name is an empty string.
                authorizationPrefs.userName = resp.clientData?.let { it.clientNameOriginal.ifEmpty { it.clientName } }.orEmpty()
                // The client's data where the old sign-in's end stores it, for AccountManager.provideClientData.
                resp.clientData?.let { alrevoSdk.prefRepository.save(Key.ACCOUNT, it) }
                // Signed in, as after the second step: the PIN offer that follows may be skipped.
                alrevoSdk.accountManager.isLoggedIn = true
                // isLoggedIn is set before AUTHORIZED is emitted, so subscribers reacting to the
                // event already see the flag as true.
                alrevoSdk.accountManager.authSubject.onNext(AuthState.AUTHORIZED)
                LoginResult.Success
            }
            resp.error == AuthError.SECOND_STEP.value -> {
                // The name is stored here as well, because loginVia2FA saves client data but never
                // sets userName and so keeps the value written now.
                authorizationPrefs.userName = resp.clientData?.let { it.clientNameOriginal.ifEmpty { it.clientName } }.orEmpty()
                LoginResult.ShowTwoFactorScreen
            }
            resp.error == AuthError.NEW_PASSWORD.value -> LoginResult.ShowResetPasswordScreen
            // Puts the remaining block time into the server text, so "Locked for {{time}} min"
            // with remain 15 becomes "Locked for 15 min".
            resp.error == AuthError.BLOCKED.value -> LoginResult.ShowUserTemporaryBlockedMessage(resp.text.replace("{{time}}", resp.remain.toString()))
            // A solved captcha goes back through the geeTestChallenge parameter of the next login
            // call.
            resp.error == AuthError.SHOW_CAPTCHA.value -> LoginResult.ShowCaptcha
            else -> LoginResult.Failed(resp.text)
        }
    }

    /**
     * Both locale arguments receive the same app locale, and the app's version name goes along
     * with the form request.
     */
    override suspend fun getForm(): FormResponse = withContext(Dispatchers.IO) {
        registrationService.getForm(appConfig.localeApp, appConfig.localeApp, appConfig.getVersionName())
    }

    override suspend fun getGeoIpData(): GeoIPResponse = withContext(Dispatchers.IO) {
        registrationService.getGeoIpData(appConfig.localeApp, appConfig.localeApp)
    }

    override suspend fun requestRegisterCode(
        phone: String,
        email: String,
        newCaptcha: GeeTestChallenge?
    ): RequestRegisterCodeResult = withContext(Dispatchers.IO) {
        // Non-FXTM builds send the installation id and ask for the code by SMS and email, while
        // the FXTM branch leaves applicationId out and asks for SMS only. Both branches hash the
        // installation id joined with a fixed suffix into signatureId.
        val response = if (!isFxtmBuild()) {
            registrationService.getCode(
                applicationId = appConfig.appInstallationId.orEmpty(),
                signatureId = toSha1(appConfig.appInstallationId + "todo"),
                mobilePhone = phone,
                email = email,
                sendType = arrayOf(RegCodeThrough.SMS.name.lowercase(), RegCodeThrough.EMAIL.name.lowercase()),
                useLocale = appConfig.localeApp,
                locale = appConfig.localeApp,
                captchaChallenge = newCaptcha?.captchaChallenge,
                captchaSeccode = newCaptcha?.captchaSeccode,
                captchaValidate = newCaptcha?.captchaValidate,
                captchaHash = newCaptcha?.captchaHash
            )
        } else {
            registrationService.getCode(
                signatureId = toSha1(appConfig.appInstallationId + "todo"),
                mobilePhone = phone,
                email = email,
                sendType = arrayOf(RegCodeThrough.SMS.name.lowercase()),
                useLocale = appConfig.localeApp,
                locale = appConfig.localeApp,
                captchaChallenge = newCaptcha?.captchaChallenge,
                captchaSeccode = newCaptcha?.captchaSeccode,
                captchaValidate = newCaptcha?.captchaValidate,
                captchaHash = newCaptcha?.captchaHash,
            )
        }
        when {
            // success is nullable here, so only an explicit true counts, and null or false goes on
            // to the error checks. The timer's remaining time may itself be null.
            response.success == true -> RequestRegisterCodeResult.Success(response.timer?.remainingTime)
            response.error == AuthError.SHOW_CAPTCHA.value -> RequestRegisterCodeResult.ShowCaptcha
            // leftSeconds is narrowed with toInt here, while request2FACode passes it on
            // unchanged. When no text comes back, Failed carries the fixed message "Error".
            response.error == AuthError.TIMER_ERROR.value -> RequestRegisterCodeResult.ShowTimer(response.params?.leftSeconds?.toInt())
            else -> RequestRegisterCodeResult.Failed(response.text ?: "Error")
        }
    }

    /**
     * password and isAgreeToContact are sent only by the FXTM form. originalFirstName and
     * originalLastName are sent only in the branch taken when localeIsRuCh or localeIsUa holds.
     */
    override suspend fun register(
        firstName: String,
        lastName: String,
        originalFirstName: String,
        originalLastName: String,
        birthDate: String,
        country: String,
        city: String?,
        cityId: String?,
        mobilePhone: String?,
        email: String,
        receivedCode: String?,
        isClientAgreed: Boolean,
        isNewsLetterAllowed: Boolean,
        isAgreeToContact: Boolean,
        password: String
    ): RegisterResult = withContext(Dispatchers.IO) {
        val resp = if (!isFxtmBuild()) {
            // The agreement and newsletter flags travel as the strings "on" or "off" rather than
            // as booleans.
            if (!appConfig.localeIsRuCh() && !appConfig.localeIsUa()) {
                registrationService.register(
                    firstName = firstName,
                    lastName = lastName,
                    birthDate = birthDate,
                    country = country,
                    city = city,
                    cityId = cityId,
                    mobilePhone = mobilePhone,
                    sendType = arrayOf(RegCodeThrough.SMS.name.lowercase(), RegCodeThrough.EMAIL.name.lowercase()),
                    email = email,
                    code = receivedCode,
                    isClientAgreed = if (isClientAgreed) "on" else "off",
                    isNewsletterAllowed = if (isNewsLetterAllowed) "on" else "off",
                    clientToken = authorizationPrefs.clientToken,
                    mobileApplicationId = stringOf(appConfig.mobileAppId),
                    useLocale = appConfig.localeApp,
                    locale = appConfig.localeApp,
                )
            } else {
                // Same request as the branch above, with the original-script first and last names
                // added.
                registrationService.register(
                    firstName = firstName,
                    lastName = lastName,
                    firstNameOriginal = originalFirstName,
                    lastNameOriginal = originalLastName,
                    birthDate = birthDate,
                    country = country,
                    city = city,
                    cityId = cityId,
                    mobilePhone = mobilePhone,
                    sendType = arrayOf(RegCodeThrough.SMS.name.lowercase(), RegCodeThrough.EMAIL.name.lowercase()),
                    email = email,
                    code = receivedCode,
                    isClientAgreed = if (isClientAgreed) "on" else "off",
                    isNewsletterAllowed = if (isNewsLetterAllowed) "on" else "off",
                    clientToken = authorizationPrefs.clientToken,
                    mobileApplicationId = stringOf(appConfig.mobileAppId),
                    useLocale = appConfig.localeApp,
                    locale = appConfig.localeApp,
                )
            }
        } else {
            // The FXTM flavour posts a different form. It has a fixed company "FTG", a password, and
            // the client token as osFullId. It uses isAgreeToContact instead of the agreement and
            // newsletter flags.
            registrationService.register(
                firstName = firstName,
                lastName = lastName,
                country = country,
                company = "FTG",
                phone = mobilePhone,
                email = email,
                pinCode = receivedCode,
                agreeToContract = if (isAgreeToContact) "true" else "false",
                password = password,
                clientToken = authorizationPrefs.clientToken,
                locale = appConfig.localeApp
            )
        }
        when {
            // Registration success stores the display name the way login does. It neither marks
            // the account as signed in nor saves client data under Key.ACCOUNT.
            resp.success -> {
                authorizationPrefs.userName = resp.clientData?.let { it.clientNameOriginal.ifEmpty { it.clientName } }.orEmpty()
                RegisterResult.Success
            }
            // The error code is compared in upper case, so both "already_client" and
            // "ALREADY_CLIENT" give AlreadyClient with the server text.
            resp.error.uppercase() == "ALREADY_CLIENT" -> RegisterResult.AlreadyClient(resp.text)
            else -> RegisterResult.Failed(resp.text)
        }
    }

    /**
     * The request carries only locale and captcha fields. Unlike requestRegisterCode, its success
     * result holds no timer value.
     */
    override suspend fun request2FACode(newCaptcha: GeeTestChallenge?): Request2FACodeResult = withContext(Dispatchers.IO) {
        val response = authorizationService.secondStepCode(
            useLocale = appConfig.localeApp,
            locale = appConfig.localeApp,
            captchaChallenge = newCaptcha?.captchaChallenge,
            captchaSeccode = newCaptcha?.captchaSeccode,
            captchaValidate = newCaptcha?.captchaValidate,
            captchaHash = newCaptcha?.captchaHash
        )
        when {
            response.success -> Request2FACodeResult.Success
            response.error == AuthError.SHOW_CAPTCHA.value -> Request2FACodeResult.ShowCaptcha
            // leftSeconds is passed on unconverted and is null when params is missing.
            response.error == AuthError.TIMER_ERROR.value -> Request2FACodeResult.ShowTimer(response.params?.leftSeconds)
            else -> Request2FACodeResult.Failed(response.text)
        }
    }

    /**
     * On success it repeats the end of a full login: it saves the client data under Key.ACCOUNT,
     * sets isLoggedIn and then emits AUTHORIZED. On failure it only returns the server text and
     * changes no state.
     */
    override suspend fun loginVia2FA(code: String): LoginVia2FAResult = withContext(Dispatchers.IO) {
        val response = authorizationService.secondStepComplete(
            confirmCode = code,
            useLocale = appConfig.localeApp,
            locale = appConfig.localeApp
        )
        if (response.success) {
            response.clientData?.let { alrevoSdk.prefRepository.save(Key.ACCOUNT, it) }
            alrevoSdk.accountManager.isLoggedIn = true
            alrevoSdk.accountManager.authSubject.onNext(AuthState.AUTHORIZED)
            LoginVia2FAResult.Success
        } else {
            LoginVia2FAResult.Failed(response.text)
        }
    }

    /**
     * FXTM builds check against latinPattern, and also accept cnzhPattern when isFxtmChina holds.
     * Other builds pick one pattern by localeApp, so "ru" uses ruPattern and an unlisted locale
     * such as "de" falls back to latinPattern.
     */
    override fun isLanguageValid(value: String): Boolean = if (isFxtmBuild()) {
        if (isFxtmChina()) {
            match(value, FLOnValidator.latinPattern) || match(value, FLOnValidator.cnzhPattern)
        } else {
            match(value, FLOnValidator.latinPattern)
        }
    } else {
        // Only the "uk"/"ua" case matches case-insensitively with Unicode case folding; every
        // other case uses the plain, case-sensitive match.
        when (appConfig.localeApp) {
            "zh-hans", "zh", "cn" -> match(value, FLOnValidator.cnzhPattern)
            "uk", "ua" -> matchWithUnicode(inputValue = value, pattern = FLOnValidator.uaPattern)
            "ru" -> match(value, FLOnValidator.ruPattern)
            else -> match(value, FLOnValidator.latinPattern)
        }
    }

    /**
     * True for China builds or when the locale is "hk" or "zh". The "zh-hans" and "cn" locales,
     * which pick cnzhPattern in non-FXTM builds, do not count here.
     */
    private fun isFxtmChina(): Boolean = isForChinaBuild() || listOf("hk", "zh").contains(appConfig.localeApp)

    /**
     * Compiles the pattern on every call. CASE_INSENSITIVE on its own folds only ASCII letters, so
     * UNICODE_CASE is added to fold case outside ASCII too.
     */
    private fun matchWithUnicode(inputValue: String, pattern: String) =
        Pattern.compile(pattern, Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE).matcher(inputValue).matches()

    /**
     * matches() must cover the whole text, so a valid prefix followed by any other character
     * fails. The pattern is compiled anew on each call.
     */
    override fun match(text: String, pattern: String): Boolean = Pattern.compile(pattern).matcher(text).matches()
}
