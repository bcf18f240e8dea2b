/*
 * Declares the authorization domain contract: password login, a text language check, geo-IP
 * lookup, two-factor code request and verification, and registration with its form and code
 * request. Every operation except isLanguageValid and match is a suspend function, so it must be
 * called from a coroutine. Login, the code requests, 2FA login and registration each return a
 * sealed interface, so a `when` over the result is exhaustive and adding a variant makes every
 * such `when` handle it.
 */
package ru.alrevo.new_compose_screens.authorization.domain

import ru.alrevo.personal_account.components.geetest.models.GeeTestChallenge
import ru.alrevo.personal_account.components.registration.common.network.response.FormResponse
import ru.alrevo.personal_account.components.registration.common.network.response.GeoIPResponse

interface LoginRegisterUseCase {

    /**
     * geeTestChallenge defaults to null, so a first attempt can leave it out.
     */
    suspend fun login(
        login: String,
        password: String,
        geeTestChallenge: GeeTestChallenge? = null
    ): LoginResult
    //region Text languages

    fun isLanguageValid(
        value: String
    ): Boolean

    //endregion

    //region Geocode
    suspend fun getGeoIpData(): GeoIPResponse?
    //endregion

    //region Login
    sealed interface LoginResult {

        // Object variants carry no data and are single instances, while data-class variants carry
        // the text or count that the caller receives.
        object ShowCaptcha : LoginResult

        object Success : LoginResult

        object ShowTwoFactorScreen : LoginResult

        object ShowResetPasswordScreen : LoginResult

        data class ShowUserTemporaryBlockedMessage(
            val message: String
        ) : LoginResult

        data class Failed(
            val errorText: String
        ) : LoginResult

    }
    //endregion

    //region Two-Factor Authorization (2FA)
    suspend fun requestRegisterCode(
        phone: String,
        email: String,
        newCaptcha: GeeTestChallenge? = null
    ): RequestRegisterCodeResult

    /**
     * secondsLeft is nullable in both ShowTimer and Success, so callers must handle a missing
     * count in either branch.
     */
    sealed interface RequestRegisterCodeResult {

        object ShowCaptcha : RequestRegisterCodeResult

        data class ShowTimer(
            val secondsLeft: Int?
        ) : RequestRegisterCodeResult

        data class Failed(
            val errorText: String
        ) : RequestRegisterCodeResult

        data class Success(
            val secondsLeft: Int?
        ) : RequestRegisterCodeResult
    }

    /**
     * Unlike login and requestRegisterCode, newCaptcha has no default here, so every caller passes
     * a challenge or an explicit null.
     */
    suspend fun request2FACode(
        newCaptcha: GeeTestChallenge?
    ): Request2FACodeResult

    sealed interface Request2FACodeResult {

        object Success : Request2FACodeResult

        data class Failed(
            val errorText: String
        ) : Request2FACodeResult

        object ShowCaptcha : Request2FACodeResult

        data class ShowTimer(
            val secondsLeft: Int?
        ) : Request2FACodeResult
    }

    suspend fun loginVia2FA(
        code: String
    ): LoginVia2FAResult

    sealed interface LoginVia2FAResult {

        object Success : LoginVia2FAResult

        data class Failed(
            val errorText: String
        ) : LoginVia2FAResult
    }
    //endregion

    //region Registration
    fun match(
        text: String,
        pattern: String
    ): Boolean

    /**
     * The nullable return means callers must handle an absent form.
     */
    suspend fun getForm(): FormResponse?

    suspend fun register(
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
    ): RegisterResult


    /**
     * AlreadyClient is kept apart from Failed, so callers can tell an existing client from a
     * general failure.
     */
    sealed interface RegisterResult {

        object Success : RegisterResult

        data class AlreadyClient(
            val text: String
        ) : RegisterResult

        data class Failed(
            val errorText: String
        ) : RegisterResult
    }
    //endregion
}
