/*
 * Drives the confirmation-code step of sign-in: it requests a code, runs a countdown before
 * another request is allowed, and submits the typed code. getCode and sendCode each wrap an
 * interactor call with RxUtils.rxWrap. They react to the returned RoutePrediction by updating the
 * view, restarting the timer, starting a GeeTest captcha or routing onward. codeWasSent is shared
 * state: it blocks duplicate code requests and gates the login button, and it is cleared on
 * failure, on captcha routing or when the countdown ends.
 */
package ru.alrevo.personal_account.components.authorization.second_step

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.Locale
import java.util.concurrent.TimeUnit

import ru.alrevo.accountComponent.R
import ru.alrevo.common.preference.Key
import ru.alrevo.common.preference.PreferenceRepository
import ru.alrevo.common.utils.RxUtils
import ru.alrevo.personal_account.common.mvpir.BaseAccountPresenter
import ru.alrevo.personal_account.common.mvpir.EnterPoint
import ru.alrevo.personal_account.common.router.IPersonalAccountRouter
import ru.alrevo.personal_account.common.state_observer.AuthState
import ru.alrevo.personal_account.components.authorization.common.RoutePrediction
import ru.alrevo.personal_account.components.authorization.common.network.convertToTimer
import ru.alrevo.personal_account.components.authorization.common.network.auth.response.Timer
import ru.alrevo.personal_account.components.authorization.common.network.response.AuthResponse
import ru.alrevo.personal_account.components.geetest.GeeTestInteractor
import ru.alrevo.personal_account.components.geetest.models.GeeTestChallenge

import timber.log.Timber

class SecondStepPresenter(router: IPersonalAccountRouter, preferenceRepository: PreferenceRepository, val interactor: SecondStepInteractor, private val geeTestInteractor: GeeTestInteractor) : BaseAccountPresenter<SecondStepView>(router, preferenceRepository), ISecondStepPresenter, GeeTestInteractor.GeeTestCaptchaResultListener {

    /**
     * Set when a code request starts; while true, getCode returns at once and typed input can
     * enable login.
     */
    private var codeWasSent = false
    private var timerDisposable: Disposable? = null
    /**
     * Latest text from the code field; sendCode submits this value.
     */
    private var code = ""
    /**
     * Server text with a {{timeout}} placeholder that each countdown tick fills with the remaining
     * time.
     */
    private var delayMessage = ""

    override fun didAttachView() {
        // A Timer in params means the previous step already sent a code, so the countdown resumes
        // here; the key is removed so a later attach does not restart it.
        codeWasSent = params.containsKey(Key.TIMER)
        if (codeWasSent) {
            val timer = params.get(Key.TIMER) as Timer
            prepareTimer(timer)
            params.remove(Key.TIMER)
        }
        if (geeTestInteractor.isNewCaptchaAvailable()) {
            // Captcha setup needs a Context, so it is skipped when the view or its context is
            // null.
            view?.getContext()?.let { geeTestInteractor.initCaptcha(it) }
        }
        // Login stays off until onCodeTextChanged sees a requested code and enough digits.
        view?.enableLoginButton(false)
    }

    override fun getCode(captcha: GeeTestChallenge?) {
        if (codeWasSent) return

        // Set before the request goes out, so a second tap during loading is ignored.
        codeWasSent = true
        view?.showLoadingView(true)
        disposable =
                RxUtils.rxWrap(interactor.getCode(captcha))
                        .subscribe({ prediction: RoutePrediction<AuthResponse> ->
                            run {
                                view?.showLoadingView(false)
                                val response = prediction.response
                                if (response.success) {
                                    response.timer?.let { prepareTimer(it) }
                                } else {
                                    // TIMER_ERROR means a code is still pending: the countdown is
                                    // rebuilt from params.leftSeconds and text, or from
                                    // response.timer, and codeWasSent stays true. Any other error
                                    // clears the flag so the user can retry.
                                    when (response.error.uppercase()) {
                                        "TIMER_ERROR" -> {
                                            if (response.params != null) {
                                                prepareTimer(convertToTimer(response.params!!.leftSeconds, response.text))
                                            } else {
                                                response.timer?.let { prepareTimer(it) }
                                            }
                                        }
                                        else -> {
                                            codeWasSent = false
                                            view?.showMessage(response.text)
                                        }
                                    }
                                    // Captcha routing clears the flag so that
                                    // onGeeTestCaptchaCompleted can call getCode again; other
                                    // targets are routed with the current params.
                                    prediction.routeTo?.let {
                                        if (it == EnterPoint.AUTH_CAPTCHA) {
                                            codeWasSent = false
                                            showCaptcha()
                                        } else router.routeTo(it, params)
                                    }
                                }
                            }
                        }, { throwable ->
                            codeWasSent = false
                            // The flag is reset first so a failed request does not lock the
                            // receive button.
                            handleException(throwable)
                        })

    }

    /**
     * Does nothing when no new captcha is available; otherwise the presenter registers as listener
     * before the flow starts so it gets the result.
     */
    private fun showCaptcha() {
        if (geeTestInteractor.isNewCaptchaAvailable()) {
            geeTestInteractor.setGeeTestCaptchaResultListener(this@SecondStepPresenter)
            geeTestInteractor.startCaptchaFlow()
        }
    }

    override fun sendCode() {
        view?.showLoadingView(true)
        disposable =
                RxUtils.rxWrap(interactor.sendCode(code))
                        .subscribe({ prediction: RoutePrediction<AuthResponse> ->
                            run {
                                val response = prediction.response
                                view?.showLoadingView(false)
                                if (response.success) {
                                    // The authorized state is put into params before routing, so
                                    // the PIN screen receives it.
                                    params[Key.AUTH_STATE] = AuthState.AUTHORIZED
                                    routeTo(EnterPoint.AUTH_PIN_CODE)
                                } else if (prediction.routeTo != null) {
                                    // For NEW_PASSWORD, codeRequired is copied into params for the
                                    // next screen; other errors that carry a route just navigate.
                                    when (response.error.uppercase()) {
                                        "NEW_PASSWORD" -> response.codeRequired?.let {
                                            params[Key.CODE_REQUIRED] = it
                                        }
                                    }
                                    router.routeTo(prediction.routeTo!!, params)
                                } else {
                                    view?.showMessage(response.text)
                                }
                            }
                        }, { throwable -> handleException(throwable) })

    }

    /**
     * Runs on the final countdown tick: it stops the timer, clears the flag and restores the
     * receive button and an empty code field for a fresh request.
     */
    fun resetAndGetCode() {
        timerDisposable?.dispose()
        codeWasSent = false
        view?.setReceiveButtonText(R.string.auth_module_confirm_code_receive_code)
        view?.setElapsedTime("")
        view?.enableReceiveButton(true)
        view?.clearCodeView()
    }

    override fun onCodeTextChanged(code: String) {
        this.code = code
        // For example, after a code was requested, "123" keeps login disabled and "1234" enables
        // it; with no request sent, it stays disabled.
        userInputIsCorrect = codeWasSent && code.length >= 4
        view?.enableLoginButton(userInputIsCorrect)
    }

    /**
     * Locks the receive button and stores the message before counting, because every tick reads
     * delayMessage.
     */
    private fun prepareTimer(timer: Timer) {
        view?.enableReceiveButton(false)
        view?.setReceiveButtonText(R.string.auth_module_confirm_code_code_sent)
        updateDelayMessage(timer.text)
        startTimer(timer.remainingTime)
    }

    private fun startTimer(leftSeconds: Int) {
        // The previous countdown is disposed so two timers never write to the view at once.
        if (timerDisposable != null && (timerDisposable?.isDisposed == false)) {
            timerDisposable?.dispose()
        }
        // Ticks past zero so the final tick resets the receive button
        timerDisposable = RxUtils.rxWrap(Observable.interval(1, TimeUnit.SECONDS))
                .take((leftSeconds + 2).toLong())
                .subscribe({ time ->
                    val diff = leftSeconds - time
                    // With leftSeconds = 60, take(62) emits time 0..61, so diff goes 60..-1; the
                    // tick at -1 calls resetAndGetCode.
                    view?.setElapsedTime(convertDelayMessage(delayMessage, diff))
                    if (diff < 0) {
                        resetAndGetCode()
                    }
                }, { throwable -> handleException(throwable) })
        timerDisposable?.apply {
            // Also kept in compositeDisposable with the presenter's other subscriptions, while
            // timerDisposable allows restarting it alone.
            compositeDisposable.add(this)
        }
    }


    private fun updateDelayMessage(message: String) {
        this.delayMessage = message
    }

    private fun convertDelayMessage(message: String, leftSeconds: Long): String {
        // Hours are dropped: 125 gives 02:05, and 3725 also gives 02:05. Locale.US keeps the
        // digits ASCII.
        val minutes = leftSeconds % 3600 / 60
        val seconds = leftSeconds % 60
        val time = String.format(Locale.US, "%02d:%02d", minutes, seconds)
        return message.replace("{{timeout}}", time)
    }

    override fun onGeeTestCaptchaCompleted(captchaChallenge: GeeTestChallenge) {
        // Retries the code request with the solved challenge; codeWasSent was cleared before the
        // captcha started, so the request proceeds.
        getCode(captchaChallenge)
    }

    override fun onGeeTestCaptchaFailure(error: String?) {
        Timber.i("onGeeTestCaptchaFailure")
        // A null error is only logged, and nothing is shown to the user.
        if (error != null) {
            view?.showMessage(error)
        }
    }

    override fun detachView() {
        // The captcha is detached only when it was available, and before the base detach.
        if (geeTestInteractor.isNewCaptchaAvailable()) geeTestInteractor.detachView()
        super.detachView()
    }
}
