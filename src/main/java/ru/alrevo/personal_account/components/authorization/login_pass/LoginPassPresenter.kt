/*
 * Drives a login screen. It collects login and password from view callbacks, enables the button
 * only when both are non-blank, and submits them through the interactor along with any pending
 * captcha answer. On attach it resets the captcha state, prefills the login from shared params,
 * emits CLEAR_AUTH if a client is already authorized, and auto-submits when both login and
 * password params are present. The server result picks the next step: success routes to PIN entry,
 * a captcha demand opens either the GeeTest flow or the older captcha screen, and any other route
 * leaves this screen.
 */
package ru.alrevo.personal_account.components.authorization.login_pass

import com.mparticle.MParticle
import com.mparticle.identity.IdentityApiRequest

import ru.alrevo.AppConfig
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.preference.Key
import ru.alrevo.common.preference.PreferenceRepository
import ru.alrevo.common.utils.RxUtils
import ru.alrevo.personal_account.common.manager.AccountManager
import ru.alrevo.personal_account.common.mvpir.BaseAccountPresenter
import ru.alrevo.personal_account.common.mvpir.EnterPoint
import ru.alrevo.personal_account.common.router.IPersonalAccountRouter
import ru.alrevo.personal_account.common.state_observer.AuthState
import ru.alrevo.personal_account.components.authorization.analytics.AuthEvent
import ru.alrevo.personal_account.components.authorization.captcha.OnSubmitListener
import ru.alrevo.personal_account.components.authorization.common.network.response.ClientData
import ru.alrevo.personal_account.components.geetest.GeeTestInteractor
import ru.alrevo.personal_account.components.geetest.models.GeeTestChallenge

import timber.log.Timber

class LoginPassPresenter(router: IPersonalAccountRouter, prefRepository: PreferenceRepository,
                         val personalAccountManager: AccountManager, val appConfig: AppConfig,
                         val interactor: LoginPassInteractor, private val geeTestInteractor: GeeTestInteractor)
    : BaseAccountPresenter<ILoginPassView>(router, prefRepository), ILoginPassPresenter,
        OnSubmitListener, GeeTestInteractor.GeeTestCaptchaResultListener {

    companion object {
        /**
         * required is set when the server routes to AUTH_CAPTCHA. alreadyRequested is used only by
         * the older captcha screen. oldCaptchaValue and geeTestChallenge each hold an answer that
         * is sent with the next login request.
         */
        class CaptchaState(
                var required: Boolean = false,
                var alreadyRequested: Boolean = false,
                var oldCaptchaValue: String? = null,
                var geeTestChallenge: GeeTestChallenge? = null)
    }

    /**
     * Assigned in didAttachView, so calling login or a captcha callback before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var captcha: CaptchaState
    private var login: String = ""
    private var pass: String = ""

    override fun didAttachView() {
        super.didAttachView()
        if (geeTestInteractor.isNewCaptchaAvailable()) {
            view?.getContext()?.let {
                geeTestInteractor.initCaptcha(it)
            }
        }
        captcha = CaptchaState()

        readParams(Key.ACCOUNT, ClientData::class.java)

        // An EMAIL param wins over the stored account's clientId and is removed so it is applied
        // once; forgotPassword puts it back before leaving.
        if (params.containsKey(Key.EMAIL)) {
            login = params[Key.EMAIL] as? String ?: ""
            params.remove(Key.EMAIL)
        } else {
            login = (params[Key.ACCOUNT] as? ClientData)?.clientId ?: ""
        }
        if (login.isNotEmpty()) {
            view?.setLoginText(login)
        }
        if (personalAccountManager.clientIsAuthorized()) {
            personalAccountManager.authSubject.onNext(AuthState.CLEAR_AUTH)
        }
        // Starts disabled even when the login is prefilled, because pass is still empty; the text
        // callbacks re-evaluate it.
        view?.enableLoginButton(false)

        if (params.containsKey(Key.PASSWORD) && params.containsKey(Key.LOGIN)) {
            autoLogin()
        }

        handleForgotPasswordVisible()
    }

    private fun autoLogin() {
        // Hard casts throw if either param is not a String. Only PASSWORD is removed, so LOGIN
        // stays in params.
        login = params[Key.LOGIN] as String
        pass = params[Key.PASSWORD] as String
        params.remove(Key.PASSWORD)
        fillLoginAndPassword()
        login()
    }

    private fun fillLoginAndPassword() {
        view?.setLoginText(login)
        view?.setPasswordText(pass)
        view?.enableLoginButton(true)
    }

    override fun onLoginTextChanged(text: String) {
        login = text
        enableLoginButton()
    }

    override fun onPasswordTextChanged(text: String) {
        pass = text
        enableLoginButton()
    }

    private fun enableLoginButton() {
        // isNotBlank rejects whitespace, so login "a" with pass " " keeps the button disabled.
        userInputIsCorrect = login.isNotBlank() && pass.isNotBlank()
        view?.enableLoginButton(userInputIsCorrect)
    }

    override fun login() {
        // Show the captcha first if it is required but not solved yet
        if (geeTestInteractor.isNewCaptchaAvailable()) {
            // In the older flow, required is never reset and the answer is cleared after each
            // response, so once a captcha is demanded, every later login asks for a fresh one
            // first.
            if (captcha.geeTestChallenge == null && captcha.required) {
                showCaptcha()
                return
            }
        } else {
            if (captcha.oldCaptchaValue == null && captcha.required) {
                showCaptcha()
                return
            }
        }
        view?.showLoadingView(true)
        disposable = RxUtils.rxWrap(interactor.login(login, pass, captcha.oldCaptchaValue, captcha.geeTestChallenge))
                .subscribe({
                    view?.showLoadingView(false)
                    // Both answers are cleared on any server response, so a solved captcha is used
                    // for only one request.
                    captcha.oldCaptchaValue = null
                    captcha.geeTestChallenge = null
                    val response = it.response
                    if (it.routeTo == EnterPoint.CLIENT_EXISTS_IN_RABBIT) {
                        // Shows a dialog and stays on this screen; a null loginUrl becomes an
                        // empty link.
                        view?.showDialogWithWebLink(response.text, response.loginUrl ?: "")
                        return@subscribe
                    }

                    if (response.success) {
                        ATrack.track(TrackerEvent(AuthEvent.KEY,
                            AuthEvent.LOGGED_IN, EPriority.HIGH))

                        val mParticleRequest = IdentityApiRequest
                                .withEmptyUser()
                                .customerId(response.clientData?.clientId)
                                .email(response.clientData?.email)
                                .userIdentity(MParticle.IdentityType.Other, response.clientData?.clientId)
                                .build()

                        // If getInstance returns null, the identity login is skipped without
                        // error.
                        MParticle.getInstance()?.Identity()?.login(mParticleRequest)

                        params[Key.AUTH_STATE] = AuthState.AUTHORIZED
                        personalAccountManager.currentLogin = login
                        response.clientData?.let { clientData -> params[Key.ACCOUNT] = clientData }
                        // After success, the persisted account preference is dropped; the fresh
                        // clientData travels in params instead.
                        prefRepository.remove(Key.ACCOUNT)
                        routeTo(EnterPoint.AUTH_PIN_CODE)
                        return@subscribe
                    }

                    // onError runs for every unsuccessful response, so the null-route case below
                    // reports the text twice, once here and once through showMessage.
                    view?.onError(response.text)

                    // Account, timer and code-required values are copied into params only when the
                    // response names a next screen.
                    if (it.routeTo != null) {
                        response.clientData?.let { clientData -> params[Key.ACCOUNT] = clientData }
                        response.timer?.let { timerValue -> params[Key.TIMER] = timerValue }
                        response.codeRequired?.let { codeRequiredValue -> params[Key.CODE_REQUIRED] = codeRequiredValue }
                    }

                    when (it.routeTo) {
                        null -> view?.showMessage(response.text)
                        EnterPoint.AUTH_CAPTCHA -> {
                            captcha.required = true
                            showCaptcha(response.text)
                        }
                        else -> {
                            // Clears the password field before routing away.
                            view?.setPasswordText("")
                            routeTo(it.routeTo)
                        }
                    }

                }, { error ->
                    handleException(error)
                })
    }

    private fun showCaptcha(text: String = "") {
        if (geeTestInteractor.isNewCaptchaAvailable()) {
            // Re-registers this presenter before each GeeTest flow, so the completion and failure
            // callbacks below are the ones that receive the result.
            val cb: GeeTestInteractor.GeeTestCaptchaResultListener = this@LoginPassPresenter
            geeTestInteractor.setGeeTestCaptchaResultListener(cb)
            geeTestInteractor.startCaptchaFlow()
        } else {
            // The first request opens the screen silently; each later one also shows the server
            // text as an error and a message.
            if (captcha.alreadyRequested) {
                view?.onError(text)
                view?.showMessage(text)
            }
            captcha.alreadyRequested = true
            // Passes this presenter as the submit listener, so the entered value comes back
            // through onPositive.
            params[Key.CAPTCHA_URL] = interactor.getCaptchaUrl()
            router.routeTo(EnterPoint.AUTH_CAPTCHA, params, this)
        }
    }

    override fun registration() {
        ATrack.track(TrackerEvent(AuthEvent.KEY,
            AuthEvent.REGISTER_BUTTON_PRESSED, EPriority.HIGH))

        routeTo(EnterPoint.REG_CREDENTIAL)
    }

    private fun handleForgotPasswordVisible() {
        view?.setForgotPasswordVisibility(appConfig.isForgotPasswordEnabled )
    }

    override fun forgotPassword() {
        ATrack.track(TrackerEvent(
            AuthEvent.KEY,
            AuthEvent.FORGOT_PASSWORD_BUTTON_PRESSED,
            EPriority.HIGH
        ))

        // Hands the current login text to the reset screen as EMAIL; didAttachView reads it back
        // if this screen is attached again.
        params[Key.EMAIL] = login
        routeTo(EnterPoint.AUTH_RESET_PASSWORD)
    }

    override fun onPositive(value: String) {
        // Stores the typed answer and retries immediately; login sends it with the credentials.
        captcha.oldCaptchaValue = value

        view?.setLoginText(login)
        login()
    }

    /**
     * Dismissing the captcha does nothing, so the answer stays null and the next login reopens the
     * captcha.
     */
    override fun onNegative() {}

    override fun onGeeTestCaptchaCompleted(captchaChallenge: GeeTestChallenge) {
        captcha.geeTestChallenge = captchaChallenge
        // Only the GeeTest path clears required, so a later demand must come from the server
        // again.
        captcha.required = false

        view?.setLoginText(login)
        login()
    }

    override fun onGeeTestCaptchaFailure(error: String?) {
        Timber.i("onGeeTestCaptchaFailure")
        // A null error is only logged, with no message shown.
        error?.let {
            view?.showMessage(it)
        }
    }

}
