/*
 * Drives the screen where a user requests a confirmation code and then submits it to change a
 * forgotten password. didAttachView loads login and password from params. receiveCode asks the
 * interactor for a code and, on success, starts a once-per-second countdown that blocks another
 * request until it ends. changePass then sends the entered code. The codeWasSent flag is shared by
 * these paths: it blocks duplicate requests and, together with a non-empty code, enables the
 * change button. Failures either route elsewhere or map by error name to view actions, and solved
 * captchas feed back into receiveCode.
 */
package ru.alrevo.personal_account.components.authorization.change_pass.reset.code

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.Locale
import java.util.concurrent.TimeUnit
import ru.alrevo.accountComponent.R
import ru.alrevo.common.preference.Key
import ru.alrevo.common.preference.PreferenceRepository
import ru.alrevo.common.utils.RxUtils
import ru.alrevo.common.utils.stringOf
import ru.alrevo.personal_account.common.mvpir.BaseAccountPresenter
import ru.alrevo.personal_account.common.mvpir.EnterPoint
import ru.alrevo.personal_account.common.router.IPersonalAccountRouter
import ru.alrevo.personal_account.components.authorization.common.AuthCodeThrough
import ru.alrevo.personal_account.components.authorization.common.network.convertToTimer
import ru.alrevo.personal_account.components.authorization.common.network.auth.response.Timer
import ru.alrevo.personal_account.components.authorization.common.network.response.AuthResponse
import ru.alrevo.personal_account.components.geetest.GeeTestInteractor
import ru.alrevo.personal_account.components.geetest.models.GeeTestChallenge
import timber.log.Timber

class ResetPassCodePresenter(
    router: IPersonalAccountRouter,
    prefRepository: PreferenceRepository,
    private val interactor: ResetPassCodeInteractor,
    val geeTestInteractor: GeeTestInteractor
) : BaseAccountPresenter<ResetPassCodeView>(router, prefRepository), IResetPassCodePresenter,
    GeeTestInteractor.GeeTestCaptchaResultListener {

    private var login: String = ""
    private var pass: String = ""

    private var code: String = ""
    private var authCodeType: AuthCodeThrough = AuthCodeThrough.SMS
    private var delayMessage: String = ""
    private var timerDisposable: Disposable? = null
    /**
     * True while a code request is in flight or a countdown is running; receiveCode returns early
     * while it is set, and failures or reset clear it.
     */
    private var codeWasSent: Boolean = false

    override fun didAttachView() {
        super.didAttachView()

        login = stringOf(params[Key.LOGIN])
        pass = stringOf(params[Key.PASSWORD])

        view?.enableChangePasswordButton(false)
        view?.setChecked(AuthCodeThrough.SMS)
        // A live timerDisposable means a countdown from an earlier attachment is still running, so
        // the receive button stays off and codeWasSent is restored to true.
        val receiveButtonEnabled = timerDisposable == null || timerDisposable?.isDisposed == true
        view?.receiveButtonEnable(receiveButtonEnabled)

        codeWasSent = !receiveButtonEnabled

        if (geeTestInteractor.isNewCaptchaAvailable()) view?.context?.let {
            geeTestInteractor.initCaptcha(
                it
            )
        }
    }

    override fun setCodeSendType(authCodeType: AuthCodeThrough) {
        this.authCodeType = authCodeType
    }

    override fun receiveCode(oldCaptcha: String?, newCaptcha: GeeTestChallenge?) {

        // The flag is set before the request so that repeated taps while loading send nothing;
        // every failure path below clears it so the user can retry.
        if (codeWasSent) return

        codeWasSent = true

        view?.showLoadingView(true)

        disposable = RxUtils.rxWrap(interactor.getCode(login, authCodeType, oldCaptcha, newCaptcha))
        .subscribe({
            view?.showLoadingView(false)
            val response = it.response
            if (response.success) {
                view?.showMessage(messageId = R.string.auth_module_confirm_code_code_sent)
                response.timer?.let { sendCodeAgain -> prepareTimer(sendCodeAgain) }
            } else {
                codeWasSent = false

                view?.onError(response.text)
                // With no routing target, the error name decides what the view does, and
                // return@subscribe skips the routing below.
                val enterPoint = it.routeTo ?: run {
                    handleResponseWithoutRouting(response)
                    return@subscribe
                }

                // A captcha target is handled in place, through GeeTest or the captcha screen, and
                // a solved captcha calls receiveCode again.
                if (enterPoint == EnterPoint.AUTH_CAPTCHA) {
                    showCaptcha()
                } else {
                    view?.showMessage(response.text)
                    routeTo(enterPoint)
                }
            }
        }, {
            codeWasSent = false
            handleException(exception = it)
        })
    }

    override fun changePass() {
        view?.showLoadingView(true)

        disposable =
            RxUtils.rxWrap(interactor.changePass(login, pass, pass, code))
                .subscribe({
                    view?.showLoadingView(false)
                    val response = it.response
                    when {
                        response.success -> {
                            // On success the password is put back into params before returning to
                            // the login-and-password screen.
                            params.put(Key.PASSWORD, pass)
                            routeTo(EnterPoint.AUTH_LOGIN_PASS, null, false)
                        }
                        else -> {
                            view?.onError(response.text)
                            view?.showMessage(response.text)
                            val enterPoint = it.routeTo
                            if (enterPoint != null) {
                                routeTo(enterPoint)
                            } else {
                                handleResponseWithoutRouting(response)
                            }
                        }
                    }
                }, { handleException(it) })
    }

    private fun handleResponseWithoutRouting(response: AuthResponse) {
        // Matching is case-insensitive through uppercase(), and error names not listed here are
        // ignored.
        when (response.error.uppercase()) {
            "CODE_SEND_FAILED" ->
                view?.onError(response.text)
            "CODE_WAS_NOT_SEND" ->
                view?.codeViewClear()
            "SHOW_CAPTCHA" ->
                showCaptcha()
            "CAPTCHA_INVALID" -> {
                view?.showMessage(response.text)
                showCaptcha()
            }
            "TIMER_ERROR" ->
                response.params?.apply {
                    // leftSeconds from the response params restarts the countdown, just as a
                    // successful send would.
                    prepareTimer(convertToTimer(leftSeconds, response.text))
                }
            "INVALID_SEND_TYPE" ->
                view?.onError(response.text)
        }
    }

    override fun onCodeTextChanged(code: String) {
        this.code = code
        userInputIsCorrect = this.code.isNotEmpty()
        // The button needs both a non-empty code and a sent or pending code, so typing alone never
        // enables it.
        view?.enableChangePasswordButton(userInputIsCorrect && codeWasSent)
    }

    override fun handleBackFromController() {
        prefRepository.save(Key.LOGIN_FROM_RESET_PASS, login)
    }

    private fun reset() {
        timerDisposable?.dispose()
        codeWasSent = false
        view?.receiveButtonSetText(R.string.auth_module_confirm_code_receive_code)
        view?.timerViewSetText("")
        view?.receiveButtonEnable(true)
        view?.codeViewClear()
    }

    private fun prepareTimer(timer: Timer) {
        codeWasSent = true
        view?.receiveButtonEnable(false)
        view?.receiveButtonSetText(R.string.auth_module_confirm_code_code_sent)
        updateDelayMessage(timer.text)
        startTimer(timer.remainingTime)
    }

    private fun startTimer(leftSeconds: Int) {
        // interval emits 0, 1, 2 and so on once per second, and take keeps leftSeconds + 2 of
        // them, so left runs from leftSeconds down to -1. For leftSeconds = 3 the ticks give 3, 2,
        // 1, 0, -1, and the last one calls reset, which disposes this subscription and clears the
        // timer text.
        timerDisposable = RxUtils.rxWrap(Observable.interval(1, TimeUnit.SECONDS))
            .take((leftSeconds + 2).toLong())
            .subscribe({
                val left = leftSeconds - it
                view?.timerViewSetText(convertDelayMessage(delayMessage, left))
                if (left < 0) {
                    reset()
                }
            }, {
                handleException(it)
            })
        // The subscription is also added to compositeDisposable, while timerDisposable stays
        // readable for the check in didAttachView.
        timerDisposable?.apply { compositeDisposable.add(this) }
    }

    private fun updateDelayMessage(message: String) {
        delayMessage = message
    }

    private fun convertDelayMessage(message: String, leftSeconds: Long): String {

        // Only minutes and seconds are formatted, because % 3600 drops hours: 125 seconds gives
        // 02:05, and so does 3725.
        val min = String.format(
            Locale.US, "%02d:%02d",
            leftSeconds % 3600 / 60, leftSeconds % 60
        )
        // The delay message from the response should contain the {{timeout}} placeholder; without
        // it, the text is shown unchanged.
        return message.replace("{{timeout}}", min)
    }

    private fun showCaptcha() {
        // GeeTest reports back through onGeeTestCaptchaCompleted or onGeeTestCaptchaFailure, while
        // the fallback screen reports through onPositive with this presenter as its callback.
        if (geeTestInteractor.isNewCaptchaAvailable()) {
            geeTestInteractor.setGeeTestCaptchaResultListener(this)
            geeTestInteractor.startCaptchaFlow()
        } else {
            params[Key.CAPTCHA_URL] = interactor.getCaptchaUrl()
            router.routeTo(EnterPoint.AUTH_CAPTCHA, params, this)
        }
    }

    override fun onPositive(value: String) {
        receiveCode(oldCaptcha = value)
    }

    override fun onNegative() {
    }

    override fun onGeeTestCaptchaCompleted(captchaChallenge: GeeTestChallenge) {
        receiveCode(newCaptcha = captchaChallenge)
    }

    override fun onGeeTestCaptchaFailure(error: String?) {
        Timber.i("onGeeTestCaptchaFailure")
        error?.let { view?.showMessage(it) }
    }
}
